// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Protobuf's extension registry loader under its R8 name: its class names the logger. */
public final class vq6 {
}
