// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name.
package unnamed;

public interface kv0 extends kotlinx.coroutines.CoroutineScope {
}
