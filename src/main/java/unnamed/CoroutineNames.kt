package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/*
 * The coroutine pieces VdrScopeApplication builds its process-wide scope from, under the names it
 * uses: a supervisor job plus the default dispatcher.
 */

/** A coroutine scope over a context. */
class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope

/** A job handle; a failed child of a supervisor job does not cancel the others. */
open class JobHandle(@JvmField val job: CompletableJob) {
    fun cancelWith(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

object SupervisorJobs {
    @JvmStatic
    fun create(): JobHandle = JobHandle(SupervisorJob())
}

/** A dispatcher that hands each block to the dispatcher it wraps. */
open class DispatcherBase(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}

object CoroutineDefaults {
    @JvmField
    val dispatcher: DispatcherBase = DispatcherBase(Dispatchers.Default)
}

object CoroutineElements {
    /** The element the application scope runs on: the default dispatcher. */
    @JvmField
    val appElement: CoroutineContext = CoroutineDefaults.dispatcher
}

object ContextCombiner {
    @JvmStatic
    fun combine(job: JobHandle, element: CoroutineContext): CoroutineContext = job.job + element
}

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope = TaskScope(context)
}
