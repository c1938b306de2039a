// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier under its R8 name; every value is a Modifier. */
public interface h03 {
}
