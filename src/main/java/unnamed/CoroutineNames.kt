package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/*
 * The coroutine pieces VdrScopeApplication builds its process-wide scope from: a supervisor job
 * plus the default dispatcher; and those TripRecordingService builds its scope from: a plain job
 * plus the I/O dispatcher.
 */

/** A coroutine scope: the type of the view model's and the trip service's scopes. */
interface CoroutineScopeHandle : CoroutineScope

/** A coroutine scope over a context. */
class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScopeHandle, EditorScope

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

object JobFactory {
    /** A plain job: a failed child cancels the job and its other children. */
    @JvmStatic
    fun createJob(): JobHandle = JobHandle(Job())
}

/** The dispatcher for blocking I/O. */
object IoDispatcher : DispatcherBase(Dispatchers.IO)

object CoroutineDefaults {
    @JvmField
    val dispatcher: DispatcherBase = DispatcherBase(Dispatchers.Default)
}

object ContextCombiner {
    @JvmStatic
    fun combine(job: JobHandle, element: CoroutineContext): CoroutineContext = job.job + element
}

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope = TaskScope(context)

    /** Cancels the scope's job and with it every coroutine still running in the scope. */
    @JvmStatic
    fun cancelScope(scope: CoroutineScopeHandle, cause: CancellationException?) = scope.cancel(cause)
}
