// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RoundedCornerShape(dp). */
public final class PaddingDp {
    public static CornerShape a(float radius) {
        return new CornerShape(radius);
    }

    public static CornerShape rounded(float radius) {
        return a(radius);
    }

    /** The same shape as a dialog's shape. */
    public static PaddingValues of(float radius) {
        return new PaddingValues(radius);
    }
}
