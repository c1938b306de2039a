// kotlinx.coroutines' Deferred under the name DelayCoroutine awaits.
package unnamed

typealias ExecutionContext = kotlinx.coroutines.Deferred<Any?>
