// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RectangleShape. */
public final class ShapeKey {
    public static final ShapeKey instance = new ShapeKey();
    public static final ShapeKey RECTANGLE = instance;
}
