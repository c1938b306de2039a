package unnamed

import android.content.Context
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The project's media folder for imports, and EXIF date-time parsing. */
object MediaStorage {
    private val EXIF_TIME = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")

    fun mediaDirectory(context: Context, projectId: String): File = StoragePaths.projectDirectory(context, projectId)

    /** "2024:05:01 10:30:00" in [zone] as epoch millis, or null when the text is no EXIF time. */
    fun parseExifTime(text: String, zone: ZoneId): Long? =
        runCatching { LocalDateTime.parse(text.trim().substringBefore('.'), EXIF_TIME).atZone(zone).toInstant().toEpochMilli() }.getOrNull()
}
