// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.Vertical under its R8 name (VerticalArrangement). */
public interface um {
}
