// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** mutableStateOf. */
public final class MutableStates {
    public static MutableStateCell stateOf(Object value) {
        return new MutableStateCell(value);
    }
}
