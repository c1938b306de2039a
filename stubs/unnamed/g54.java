// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RoundedCornerShape(dp) under its R8 name (Shapes). */
public final class g54 {
    public static RoundedShape a(float radius) {
        return Shapes.rounded(radius);
    }

    /** CircleShape */
    public static RoundedShape b() {
        return Shapes.rounded(50f);
    }
}
