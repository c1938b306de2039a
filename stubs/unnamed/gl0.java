// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ColorScheme under its R8 name: a its primary colour. */
public interface gl0 {
    long a();
}
