// Stand-in for kotlinx.coroutines.CoroutineScope under the name the editor uses.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The editor's coroutine scope. */
public interface EditorScope extends CoroutineScope {
}
