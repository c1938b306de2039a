// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.Horizontal under its R8 name (HorizontalArrangement). */
public interface tm {
}
