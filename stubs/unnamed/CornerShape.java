// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RoundedCornerShape. */
public final class CornerShape {
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
