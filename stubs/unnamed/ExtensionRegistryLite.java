// Stand-in for protobuf-lite's ExtensionRegistryLite; nothing here loads one.
package unnamed;

public class ExtensionRegistryLite {
}
