package unnamed

/*
 * The types CoroutineLauncher's collector case takes: a tagged value and the channel it is sent to.
 * Nothing in the app constructs such a collector, so these carry only what CoroutineLauncher uses.
 */

class RequestData(val index: Int, val value: Any?)

interface LegacyReceiverAdapter {
    suspend fun send(data: RequestData)
}

interface ValueCollector {
    suspend fun emit(value: Any?)
}
