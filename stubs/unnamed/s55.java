// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Typography under its R8 name: b its body style. */
public interface s55 {
    bz4 b();
}
