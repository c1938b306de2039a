/*
 * Wraps the host's primary and secondary job runs as coroutine-scope suspend blocks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun primaryJobBlock(host: TaskHost): suspend CoroutineScope.() -> Unit = {
    TaskHost.runPrimaryJob(host)
}

fun secondaryJobBlock(host: TaskHost): suspend CoroutineScope.() -> Unit = {
    TaskHost.runSecondaryJob(host)
}
