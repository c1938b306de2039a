// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Protobuf's ExtensionRegistryLite under its R8 name; nothing here loads one. */
public class hs6 {
}
