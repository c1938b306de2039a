// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.compose.runtime.State;

/** A readable state cell. */
public interface ReadOnlyState extends State<Object> {
}
