// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A row measure policy. */
public interface RowPolicy {
}
