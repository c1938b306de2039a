// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The locals a node is given, under another name. */
public interface LocalValueMap extends CompositionLocalMap {
    LocalValueMap EMPTY = new LocalValueMap() {
    };
}
