// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Box measure policy. */
public final class ClipBox {
    public static BoxLayoutPolicy d(Object alignment, boolean propagateMinConstraints) {
        return new BoxLayoutPolicy();
    }
}
