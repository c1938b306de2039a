package unnamed

import android.content.Context

import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A new row id. */
fun newId(): String = UUID.randomUUID().toString()

/** The file's SHA-256 as 64 lowercase hex digits, the form stored in media rows. */
fun fileSha256(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

/** Date and time used in capture session names. */
fun sessionStamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(millis))

/** The folder that holds a project's media files, under the project's own folder. */
fun mediaAssetDir(context: Context, projectId: String): File = File(File(File(context.filesDir, "projects"), projectId), "media")

/**
 * Moves a media file into its project's media folder under the asset id, keeping its extension.
 * The copy must hash to [sha256] before the old file is removed; a bad copy is deleted and fails.
 */
fun relocateMediaFile(context: Context, projectId: String, mediaId: String, file: File, sha256: String): File {
    val dir = mediaAssetDir(context, projectId)
    val target = File(dir, if (file.extension.isEmpty()) mediaId else "$mediaId.${file.extension}")
    if (target.absolutePath == file.absolutePath) return target
    dir.mkdirs()
    file.copyTo(target, overwrite = true)
    if (fileSha256(target) != sha256) {
        target.delete()
        throw IllegalStateException("Copy of ${file.name} does not match its recorded hash")
    }
    file.delete()
    return target
}
