// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** MutableState under another name. */
public interface MutableValue extends androidx.compose.runtime.MutableState<Object>, ReadOnlyState {
}
