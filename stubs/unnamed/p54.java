// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Row's measure policy under its R8 name (RowMeasurePolicy). */
public interface p54 {
}
