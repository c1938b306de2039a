// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RoundedCornerShape(radius) under another name. */
public final class RoundedShapes {
    public static RoundedShape of(float radius) {
        return Shapes.rounded(radius);
    }
}
