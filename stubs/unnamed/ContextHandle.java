// Stand-in for kotlin.coroutines.CoroutineContext under the name UndeliveredElements uses.
package unnamed;

public interface ContextHandle extends kotlin.coroutines.CoroutineContext {
}
