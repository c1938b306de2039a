package unnamed

/**
 * Records an uncaught exception in the event log, then hands it on to the handler that was the
 * default before this one.
 */
class CrashReportingHandler(
    private val eventLogger: EventLogger,
    private val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        eventLogger.record("application_crash", error.javaClass.simpleName, 0L)
        previous?.uncaughtException(thread, error)
    }
}
