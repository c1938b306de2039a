// Stand-in for the fused location provider (Google Play services location) as LocationTracker
// calls it: the client's current-location call answers at once from FusedLocation.kt's
// LocationClientImpl (the newest last-known fix of the platform's enabled providers, or null when
// none has one); the start command's "location LAT LON" step sets that fix. Tasks, listeners and
// cancellation tokens work as Play services' do, with only the members LocationTracker calls.
package unnamed

import android.content.Context
import android.location.Location
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellableContinuation

/** A task listener: success, failure, cancellation, or a continuation (a [TaskBridge]) into [next]. */
class TaskListener(val executor: Executor, val listener: Any?, val next: PendingTask?, val kind: Int) {
    constructor(executor: Executor, listener: Any?) : this(executor, listener, null, 0)

    fun onComplete(task: PendingTask) = executor.execute { fire(task.result, task.error, task.canceled) }

    fun fire(result: Any?, error: Exception?, canceled: Boolean) {
        when (listener) {
            is SuccessListener -> if (!canceled && error == null) listener.onSuccess.invoke(result)
            is FailureListener -> if (!canceled && error != null) listener.onFailure(error)
            is CancelListener -> if (canceled) listener.cont.cancel(null)
            is BridgeContinuation -> listener.bridge.task.finish(result, error, canceled)
            is TaskBridge -> if (canceled) listener.task.finish(null, null, true)
        }
        next?.finish(result, error, canceled)
    }
}

/** The cancellation token source; token is its token. */
class CancellationTokenSource(val kind: Int) {
    val token: Any? = CancellationToken()

    fun cancel() {
        ((token as CancellationToken).task as PendingTask).finish(null, null, true)
    }
}

/** A cancellation token: task is the task that is cancelled with it. */
class CancellationToken {
    val task: Any = PendingTask()
}

/** Cancels the token source when the waiting coroutine is cancelled. */
class CancelTokenSource(val source: CancellationTokenSource, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = source.cancel()
}

/** A task that is cancelled with [token] and otherwise completes as the task continued into it (a [BridgeContinuation]). */
class TaskBridge(token: CancellationToken) {
    val task = PendingTask()

    init {
        (token.task as PendingTask).listeners.enqueue(TaskListener(ExecutorHolder.IMMEDIATE, this))
    }
}

class BridgeContinuation(val bridge: TaskBridge)

/** Resumes the waiting coroutine with the fix. */
class ResumeWithFix(val cont: CancellableContinuation<Location?>, val kind: Int) {
    fun invoke(value: Any?) = cont.resumeWith(Result.success(value as Location?))
}

class SuccessListener(val onSuccess: ResumeWithFix, val kind: Int)

class FailureListener(val cont: CancellableContinuation<Location?>, val kind: Int) {
    fun onFailure(error: Exception) = cont.resumeWith(Result.failure(error))
}

class CancelListener(val cont: CancellableContinuation<Location?>, val kind: Int)

/** A current-location request: maximum fix age, granularity, priority, duration and the rest. */
class CurrentLocationRequest(val maxUpdateAgeMillis: Long, val granularity: Int, val priority: Int, val durationMillis: Long, vararg val rest: Any?)

/** The API call builder (TaskApiCall.Builder): its auto-resolve flag, method key and remote call; build() builds it. */
class ApiCallBuilder {
    @JvmField var autoResolveMissingFeatures = false
    @JvmField var methodKey = 0
    @JvmField var remoteCall: Any? = null

    fun build(): Any? = remoteCall
}

/** The remote call: case 23 is the current-location request. */
class RemoteCall(val kind: Int, val request: Any?, val token: Any?)

/** The fused location client: LocationClientImpl, with the current-location call. */
class CurrentLocationClient(context: Context, api: Any, options: Any, settings: Any) : LocationClientImpl(context, api, options, settings) {
    /** Runs [call] (kind 0, a read) and returns its task. */
    fun doRead(kind: Int, call: Any?): PendingTask {
        val task = PendingTask()
        val fix = runCatching { currentLocation() }
        task.finish(fix.getOrNull(), fix.exceptionOrNull() as Exception?, false)
        return task
    }
}
