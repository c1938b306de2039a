// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class Shapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
