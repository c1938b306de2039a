// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The composition locals map under its R8 name (CompositionLocalMap). */
public interface uk3 {
}
