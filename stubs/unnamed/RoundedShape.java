// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
