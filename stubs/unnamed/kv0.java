// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope (CoroutineScope under its R8 name). */
public interface kv0 extends CoroutineScope {
}
