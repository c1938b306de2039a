// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The locals a node is given; kept on the node, not read by the views. */
public interface CompositionLocalMap extends uk3 {
    CompositionLocalMap EMPTY = new CompositionLocalMap() {
    };
}
