// Stand-in for the fused location provider (Google Play services location) under the R8 names
// LocationTracker uses: the client's current-location call answers at once from FusedLocation.kt's
// LocationClientImpl (the newest last-known fix of the platform's enabled providers, or null when
// none has one); the start command's "location LAT LON" step sets that fix. Tasks, listeners and
// cancellation tokens work as Play services' do, with only the members LocationTracker calls.
package unnamed

import android.content.Context
import android.location.Location
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellableContinuation

/** PendingTask under its R8 name, with the members LocationTracker calls. */
class nq8 : PendingTask() {
    /** The listener queue (the task itself). */
    val b: nq8 get() = this

    fun g(): Boolean = canceled

    fun s(listener: zi6) = listeners.enqueue(listener)

    /** Tells the queued listeners when the task is complete. */
    fun n() = flushIfComplete()

    fun d(executor: Executor, listener: ne2): nq8 = apply { s(zi6(executor, listener)); n() }

    fun c(executor: Executor, listener: ii1): nq8 = apply { s(zi6(executor, listener)); n() }
}

/** A task listener: success (ne2), failure (ii1), cancellation (l62), or a continuation (oc6) into [next]. */
class zi6(val executor: Executor, val listener: Any?, val next: nq8?, val kind: Int) {
    constructor(executor: Executor, listener: Any?) : this(executor, listener, null, 0)

    fun onComplete(task: PendingTask) = executor.execute { fire(task.result, task.error, task.canceled) }

    fun fire(result: Any?, error: Exception?, canceled: Boolean) {
        when (listener) {
            is ne2 -> if (!canceled && error == null) listener.f.invoke(result)
            is ii1 -> if (!canceled && error != null) listener.onFailure(error)
            is l62 -> if (canceled) listener.cont.cancel(null)
            is oc6 -> listener.bridge.a.finish(result, error, canceled)
            is ru4 -> if (canceled) listener.a.finish(null, null, true)
        }
        next?.finish(result, error, canceled)
    }
}

/** The cancellation token source; n is its token. */
class x44(val kind: Int) {
    val n: Any? = wm5()

    fun cancel() {
        ((n as wm5).b as nq8).finish(null, null, true)
    }
}

/** A cancellation token: b is the task that is cancelled with it. */
class wm5 {
    val b: Any = nq8()
}

/** Cancels the token source when the waiting coroutine is cancelled. */
class x00(val source: x44, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = source.cancel()
}

/** A task that is cancelled with [token] and otherwise completes as the task continued into it (oc6). */
class ru4(token: wm5) {
    val a = nq8()

    init {
        (token.b as nq8).s(zi6(tu4.a, this))
    }
}

class oc6(val bridge: ru4)

class gi1(val cont: CancellableContinuation<Location?>, val kind: Int) {
    fun invoke(value: Any?) = cont.resumeWith(Result.success(value as Location?))
}

class ne2(val f: gi1, val kind: Int)

class ii1(val cont: CancellableContinuation<Location?>, val kind: Int) {
    fun onFailure(error: Exception) = cont.resumeWith(Result.failure(error))
}

class l62(val cont: CancellableContinuation<Location?>, val kind: Int)

/** The executor that runs a listener on the calling thread. */
object tu4 {
    val a: Executor = ExecutorHolder.IMMEDIATE
}

/** PriorityCheck under its R8 name. */
object xj6 {
    fun g(priority: Int) = PriorityCheck.validate(priority)
}

/** Requirements' argument check under its R8 name. */
object kg8 {
    fun a(message: String, valid: Boolean) = Requirements.checkArgument(message, valid)
}

/** A current-location request: maximum fix age, granularity, priority, duration and the rest. */
class ew0(val maxUpdateAgeMillis: Long, val granularity: Int, val priority: Int, val durationMillis: Long, vararg val rest: Any?)

/** The API call builder (TaskApiCall.Builder): a auto-resolve, b method key, c the remote call; c() builds it. */
class ea2 {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c: Any? = null

    fun c(): Any? = c
}

/** The remote call: case 23 is the current-location request. */
class a73(val kind: Int, val request: Any?, val token: Any?)

/** The fused location client under its R8 name: LocationClientImpl, with the current-location call. */
class vm5(context: Context, api: Any, options: Any, settings: Any) : LocationClientImpl(context, api, options, settings) {
    companion object {
        val k = API
    }

    /** Runs [call] (kind 0, a read) and returns its task. */
    fun e(kind: Int, call: Any?): nq8 {
        val task = nq8()
        val fix = runCatching { currentLocation() }
        task.finish(fix.getOrNull(), fix.exceptionOrNull() as Exception?, false)
        return task
    }
}

object lh {
    val a = Any()
}

object kz1 {
    val b = Any()
}
