// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** TextStyle under its R8 name. */
public interface bz4 {
}
