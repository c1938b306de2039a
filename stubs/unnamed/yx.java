// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignment.Horizontal under its R8 name (HorizontalAlignment). */
public interface yx {
}
