// Stand-in for kotlinx.coroutines' MutableStateFlow factory under the name ConfigHolder uses.
package unnamed;

public final class StateFactory {
    public static Object create(Object initial) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }
}
