package unnamed

import android.content.Context

import java.io.File

/**
 * The app's own event log: one line per event (time, name, status, value) appended to a file in
 * the app's private storage. The crash handler writes through it too, so a record never throws.
 */
class EventLogger(context: Context) {
    val file = File(context.filesDir, "event_log.txt")

    @Synchronized
    fun record(event: String, status: String, value: Long) {
        runCatching { file.appendText("${System.currentTimeMillis()}\t$event\t$status\t$value\n") }
    }
}
