// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignment.Vertical under its R8 name (VerticalAlignment). */
public interface zx {
}
