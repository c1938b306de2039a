// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Column's measure policy under its R8 name (ColumnMeasurePolicy). */
public interface rl0 {
}
