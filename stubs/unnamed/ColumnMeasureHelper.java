// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Box measure policy (rememberBoxMeasurePolicy) under another name. */
public final class ColumnMeasureHelper {
    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment);
    }
}
