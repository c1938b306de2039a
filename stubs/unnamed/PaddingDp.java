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
}
