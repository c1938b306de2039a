// Stand-in for Google Play services' fused location client (FusedLocationProviderClient, its
// GoogleApi registration and Tasks pieces, Preconditions) under the names TripRecordingService
// uses: called members only. A registered callback is registered for real: the platform
// LocationManager's fixes are delivered to it on the looper it was registered with.
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.util.Preconditions as CorePreconditions
import com.google.android.gms.location.LocationRequest
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/** The fused location client. */
interface FusedLocationClient

/**
 * The client's implementation: the platform LocationManager behind one call manager. The current
 * location is the newest last-known fix of the enabled providers (LocationTracker's client, CurrentLocationClient).
 */
open class LocationClientImpl(context: Context, api: Any, options: Any, settings: Any) : FusedLocationClient {
    @JvmField val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    @JvmField val apiManager = ApiCallManager()

    /** Removes the listener registered under [key]; the task's result says whether there was one. */
    fun unregisterListener(key: CallbackKey, methodKey: Int): PendingTask {
        val source = TaskSource()
        apiManager.handler.post { apiManager.unregister(key, this, source) }
        return source.task
    }

    /** The current location, or null when no enabled provider has a fix. */
    fun currentLocation(): Location? =
        locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    companion object {
        @JvmField val API = Any()
    }
}

object ApiOptionsHolder {
    @JvmField val NO_OPTIONS = Any()
}

object GoogleApiSettings {
    @JvmField val DEFAULT_SETTINGS = Any()
}

object ClientVersion {
    const val VALUE = 12451000
}

/** The location callback: receives each fix. */
abstract class LocationProviderClient {
    abstract fun onLocationResult(location: Location)
}

/** A listener's identity: the same listener object under the same tag. */
class CallbackKey(@JvmField val listener: Any, @JvmField val tag: String) {
    override fun equals(other: Any?) = other is CallbackKey && other.listener === listener && other.tag == tag

    override fun hashCode() = System.identityHashCode(listener) * 31 + tag.hashCode()
}

object ListenerKeys {
    @JvmStatic
    fun createListenerKey(listener: Any, tag: String) = CallbackKey(listener, tag)
}

/** Holds a listener and hands it fixes on its looper; once cleared it hands on nothing. */
class CallbackHolder(looper: Looper, listener: Any, tag: String) {
    private val handler = Handler(looper)
    @Volatile private var listener: Any? = listener
    @JvmField val listenerKey: CallbackKey? = CallbackKey(listener, tag)

    fun notifyListener(location: Location) {
        handler.post { (listener as? LocationProviderClient)?.onLocationResult(location) }
    }

    fun clear() {
        listener = null
    }
}

/**
 * Two roles under one name. Made with a client and a holder it is the platform listener that hands
 * each fix to the holder, and the call that unregisters it; made with a registration it is the
 * register call of that registration.
 */
class ListenerDelegate private constructor(
    private val client: LocationClientImpl?,
    @JvmField val holder: CallbackHolder,
    private val registration: RegistrationBuilder?
) : LocationListener {
    constructor(client: LocationClientImpl, holder: CallbackHolder) : this(client, holder, null)

    constructor(registration: RegistrationBuilder, holder: CallbackHolder, autoResolveMissingFeatures: Boolean, methodKey: Int) :
        this(null, holder, registration)

    override fun onLocationChanged(location: Location) = holder.notifyListener(location)

    fun accept(client: LocationClientImpl, source: TaskSource) {
        if (registration != null) {
            registration.registerMethod!!.accept(client, source)
        } else {
            client.locationManager.removeUpdates(this)
            holder.clear()
            source.setResult(true)
        }
    }
}

/** The register call: asks the platform for fixes as the request says. */
class RegistrationMethod(private val kind: Int, private val delegate: ListenerDelegate, private val request: LocationRequest) {
    fun accept(client: LocationClientImpl, source: TaskSource) {
        val provider = if (request.priority == 100) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        client.locationManager.requestLocationUpdates(provider, request.minUpdateIntervalMillis,
            request.minUpdateDistanceMeters, delegate, Looper.getMainLooper())
        source.setResult(null)
    }
}

class RegistrationBuilder {
    @JvmField var autoResolveMissingFeatures = false
    @JvmField var registerMethod: RegistrationMethod? = null
    @JvmField var unregisterMethod: ListenerDelegate? = null
    @JvmField var holder: CallbackHolder? = null
    @JvmField var methodKey = 0
}

/** The unregister call of a registration. */
class UnregisterCall(private val kind: Int, private val registration: RegistrationBuilder, @JvmField val key: CallbackKey) {
    fun accept(client: LocationClientImpl, source: TaskSource) = registration.unregisterMethod!!.accept(client, source)
}

class RegistrationMethods(@JvmField val register: ListenerDelegate, @JvmField val unregister: UnregisterCall)

class RegistrationTask(@JvmField val methods: RegistrationMethods, @JvmField val source: TaskSource)

class RegistrationMessage(@JvmField val task: RegistrationTask, @JvmField val requestCount: Int, @JvmField val client: LocationClientImpl)

/** Runs registrations on the main looper (message 8) and keeps them by listener key. */
class ApiCallManager {
    private val registrations = HashMap<CallbackKey, RegistrationMethods>()
    @JvmField val requestCounter = AtomicInteger()
    @JvmField val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 8) {
            val registration = message.obj as RegistrationMessage
            val methods = registration.task.methods
            registrations[methods.unregister.key] = methods
            methods.register.accept(registration.client, registration.task.source)
        }
        true
    }

    /** Play services counts the call for its telemetry here; there is none to keep. */
    fun attachTask(source: TaskSource, methodKey: Int, client: LocationClientImpl) {
    }

    fun unregister(key: CallbackKey, client: LocationClientImpl, source: TaskSource) {
        val methods = registrations.remove(key)
        if (methods == null) source.setResult(false) else methods.unregister.accept(client, source)
    }
}

/** Completes its task. */
class TaskSource {
    @JvmField val task = PendingTask()

    fun setResult(result: Any?) = task.complete(result)
}

/** What follows a task: IGNORE_RESULT completes with null whatever the task's result. */
class TaskContinuations private constructor() {
    fun then(task: PendingTask): Any? = null

    companion object {
        @JvmField val IGNORE_RESULT = TaskContinuations()
    }
}

/** A task's listener: once the task completes, runs the continuation on the executor into [result]. */
class TaskWrapper(private val executor: Executor, private val continuation: TaskContinuations, private val result: PendingTask, kind: Int) {
    fun onComplete(task: PendingTask) = executor.execute { result.complete(continuation.then(task)) }
}

object Requirements {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) Preconditions.throwIllegalArgument(message)
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = CorePreconditions.checkNotNull(value, message)!!
}

object PriorityCheck {
    /** High accuracy (100), balanced (102), low power (104) or passive (105). */
    @JvmStatic
    fun validate(priority: Int) {
        Requirements.checkArgument("priority $priority must be a Priority.PRIORITY_* constant", priority in intArrayOf(100, 102, 104, 105))
    }
}
