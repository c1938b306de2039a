// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ColumnScope: the receiver of a column's content. */
public interface ColumnScope {
}
