/*
 * Copies a list of content URIs into per-project media storage and records each copy as a photo
 * asset. Every URI goes through the same steps in order: report progress, resolve a name, choose a
 * MIME type and extension, stream the bytes into a UUID-named file, read EXIF location and capture
 * time from that copy, then pass everything to importMediaFile. Assets come back in input order. A
 * URI whose stream cannot be opened throws and ends the whole batch, and files copied for earlier
 * URIs are not removed.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import java.io.File
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.UUID

internal class MediaImportCoroutine(
    private val uris: List<Uri>,
    private val progressListener: ProgressSink,
    private val importContext: AppViewModel,
    private val projectArg: ProjectEntity,
    private val siteArg: SiteEntity?,
) {
    suspend fun run(): List<MediaAssetEntity> {
        val importedAssets = ArrayList<MediaAssetEntity>()
        val totalCount = uris.size
        val context = importContext.context
        val prefs = importContext.prefs
        val projectId = projectArg.id

        var importIndex = 0
        for (uri in uris) {
            val index = importIndex + 1
            // Progress is 1-based and sent before the item's work starts, so three URIs report
            // (1,3), (2,3) and (3,3).
            progressListener.invoke(Integer.valueOf(index), Integer.valueOf(totalCount))

            var displayName: String? = null
            if (uri.getScheme() == "content") {
                // A failing lookup only loses the display name; the path segment is used instead
                try {
                    val cursor: Cursor? = context.getContentResolver().query(
                        uri,
                        arrayOf("_display_name"),
                        null as String?,
                        null as Array<String?>?,
                        null as String?
                    )
                    if (cursor != null) {
                        cursor.use {
                            if (cursor.moveToFirst()) {
                                val nameIndex = cursor.getColumnIndex("_display_name")
                                if (nameIndex != -1) {
                                    displayName = cursor.getString(nameIndex)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    displayName = null
                }
            }

            var preferredName = displayName
            if (preferredName == null || preferredName.isBlank()) {
                var pathSegment = uri.getLastPathSegment()
                if (pathSegment != null) {
                    // When the segment has no '/', the whole segment is kept, so "b.jpg" stays
                    // "b.jpg" and "a/b.jpg" becomes "b.jpg".
                    pathSegment = pathSegment.substringAfterLast('/', pathSegment)
                } else {
                    pathSegment = null
                }
                preferredName = pathSegment
            }

            if (preferredName == null || preferredName.isBlank()) {
                // The last fallback is a timestamp-based name, which always carries a .jpg
                // extension.
                preferredName = "imported_" + System.currentTimeMillis() + ".jpg"
            }

            // A missing or blank type falls back to image/jpeg, which later makes the extension
            // guess land on jpg.
            var mimeType = context.getContentResolver().getType(uri)
            if (mimeType == null || mimeType.isBlank()) {
                mimeType = "image/jpeg"
            }

            // The extension comes from the name first and is guessed from the MIME type only when
            // the name has none: image/png gives png, image/webp gives webp, and anything else
            // gives jpg.
            var extension = File(preferredName).extension
            if (extension.isBlank()) {
                extension = "jpg"
                if (mimeType.contains("png", ignoreCase = true)) {
                    extension = "png"
                } else if (mimeType.contains("webp", ignoreCase = true)) {
                    extension = "webp"
                }
            }

            val mediaDirectory: File = MediaStorage.mediaDirectory(context, projectId)
            // The random UUID keeps two imports with the same display name from overwriting each
            // other, and the display name is passed on separately as preferredName.
            val outputFile = File(mediaDirectory, UUID.randomUUID().toString() + "." + extension)
            val inputStream = context.getContentResolver().openInputStream(uri)
                ?: throw IllegalStateException("Unable to open image stream for URI: $uri")
            inputStream.use {
                outputFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream, 8192)
                }
            }

            var latitude: Double? = null
            var longitude: Double? = null
            var hasGpsCoordinates = false
            var capturedAt: Long? = null
            // EXIF metadata is optional: a read failure keeps what was read so far and drops the capture time
            try {
                // EXIF is read from the local copy, so the URI stream is opened only once.
                val exifReader = ExifReader(outputFile)
                val latLong = exifReader.doubles()
                if (latLong != null) {
                    latitude = latLong[0]
                    longitude = latLong[1]
                    hasGpsCoordinates = true
                }

                // Tags are tried in the order DateTimeOriginal, DateTime, DateTimeDigitized, and
                // the time is read in the device's default zone.
                var exifTime = exifReader.getTag("DateTimeOriginal")
                if (exifTime == null) {
                    exifTime = exifReader.getTag("DateTime") ?: exifReader.getTag("DateTimeDigitized")
                }
                if (exifTime != null && !exifTime.isBlank()) {
                    capturedAt = MediaStorage.parseExifTime(exifTime, ZoneId.systemDefault())
                }
                if (capturedAt == null) {
                    val gpsDate = exifReader.getTag("GPSDateStamp")
                    val gpsTime = exifReader.getTag("GPSTimeStamp")
                    if (gpsDate != null && !gpsDate.isBlank() && gpsTime != null && !gpsTime.isBlank()) {
                        // GPS date and time stamps are joined with a space and parsed as UTC, and
                        // this is only tried when no other EXIF time parsed.
                        capturedAt = MediaStorage.parseExifTime("$gpsDate $gpsTime", ZoneOffset.UTC)
                    }
                }
            } catch (e: Throwable) {
                capturedAt = null
            }

            // The capture time wins, then the file's modification time when it is positive (0
            // means unknown), then the current time.
            val assetCreatedAt = capturedAt
                ?: outputFile.lastModified().takeIf { it > 0L }
                ?: System.currentTimeMillis()

            outputFile.length()

            // Location fields are filled only when EXIF gave coordinates: location time, source
            // "EXIF" and accuracy "APPROXIMATE". Without coordinates they are null and accuracy is
            // "UNAVAILABLE".
            val asset = prefs.importMediaFile(
                projectArg.id,
                siteArg?.id,
                outputFile,
                "PHOTO",
                mimeType,
                latitude,
                longitude,
                if (hasGpsCoordinates) assetCreatedAt else null,
                null,
                if (hasGpsCoordinates) "EXIF" else null,
                null,
                if (hasGpsCoordinates) "APPROXIMATE" else "UNAVAILABLE",
                hasGpsCoordinates,
                null as String?,
                "Imported from device (External image)",
                "IMPORTED",
                assetCreatedAt,
                "IMPORTED",
                preferredName,
            )
            importedAssets.add(asset)
            // The counter advances only after the asset is added, so progress numbering matches
            // the position in the result list.
            importIndex = index
        }
        return importedAssets
    }
}
