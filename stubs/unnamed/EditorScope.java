// Stand-in for kotlinx.coroutines.CoroutineScope under the name the editor uses.
package unnamed;

/** The editor's coroutine scope. */
public interface EditorScope extends kv0 {
}
