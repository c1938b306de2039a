// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A column's horizontal alignment. */
public final class ComposableSpec {
}
