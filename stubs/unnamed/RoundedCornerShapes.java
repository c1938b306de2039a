// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RoundedCornerShape(dp) and CircleShape, over Shapes. */
public final class RoundedCornerShapes {
    public static RoundedShape roundedCornerShape(float radius) {
        return Shapes.rounded(radius);
    }

    /** CircleShape */
    public static RoundedShape circleShape() {
        return Shapes.rounded(50f);
    }
}
