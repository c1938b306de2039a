/*
 * Saves a local file as a media asset and then fans the result out: the entity row is written
 * first, then an audit event is recorded, then a sync payload is queued for the dispatcher, and
 * finally the project is updated with the current time. The entity is tied to the session from
 * getOrCreateSession, and its own id doubles as originalMediaId, so each asset saved here is
 * marked as its own original. The entity returned is the one that was written.
 */
package unnamed

import androidx.room.util.performSuspending

import com.selnora.vdrscopepro.data.local.CaptureSessionEntity
import com.selnora.vdrscopepro.data.local.MediaAssetEntity

import java.io.File

import org.json.JSONObject

/** Stores [file] as a media asset, records the audit event, queues the sync payload and touches the project. */
suspend fun FieldDataRepository.saveMediaAsset(
    projectId: String,
    siteId: String?,
    lastModifiedMillis: Long?,
    file: File,
    requestedFileName: String?,
    mediaType: String,
    mimeType: String,
    latitude: Double?,
    longitude: Double?,
    sha256: String,
    notes: String,
    tags: String,
    captureSource: String,
    sourceDetail: String?,
    locationFixAt: Long?,
    locationAccuracyMeters: Float?,
    locationProvider: String?,
    locationFixAgeMillis: Long?,
    locationPrecision: String,
    locationConfirmed: Boolean
): MediaAssetEntity {
    val session: CaptureSessionEntity = getOrCreateSession(projectId, siteId)
    // capturedAt prefers lastModifiedMillis, then the file's modification time when it is positive
    // (File.lastModified gives 0 when it cannot tell), then the current time. The same value also
    // becomes updatedAt.
    val capturedAt = lastModifiedMillis
        ?: (file.lastModified().takeIf { it > 0L } ?: System.currentTimeMillis())
    val fileName = requestedFileName ?: file.name
    val id = newId()
    val entity = MediaAssetEntity(
        id, projectId, siteId, session.id, mediaType, fileName, file.absolutePath, mimeType, file.length(),
        capturedAt, latitude, longitude, sha256, notes, tags, false, false, false, null, captureSource,
        sourceDetail, null, file.absolutePath,
        locationFixAt = locationFixAt,
        locationAccuracyMeters = locationAccuracyMeters,
        locationProvider = locationProvider,
        locationFixAgeMillis = locationFixAgeMillis,
        locationPrecision = locationPrecision,
        locationConfirmed = locationConfirmed,
        originalMediaId = id,
        originalSha256 = sha256,
        updatedAt = capturedAt
    )
    val mediaDao = mediaDao as SiteMediaDaoImpl
    // The row is written in a non-read-only transaction on the DAO's database before any audit or
    // sync step runs.
    performSuspending(mediaDao.database, false, true, EntityWrite(mediaDao, entity, 0))

    // Only captureSource "IMPORTED" yields IMPORT and the extra import keys, and every other
    // source, including unknown ones, is recorded as CAPTURE.
    val action = if (captureSource == "IMPORTED") "IMPORT" else "CAPTURE"
    val details = JSONObject().put("sha256", sha256).put("locationPrecision", locationPrecision)
    if (captureSource == "IMPORTED") {
        details.put("isImported", true)
        details.put("vdrScopeCapture", false)
        details.put("originalFileName", fileName)
    }
    recordEvidenceAudit(entity, action, details)

    // Nullable numbers are written as JSONObject.NULL so their keys stay present, while nullable
    // strings become empty strings. filePath is sent empty instead of the local path, and every
    // payload describes evidence revision 1 of an ORIGINAL with no parent.
    val payload = JSONObject().put("id", entity.id).put("projectId", entity.projectId)
        .put("siteId", entity.siteId ?: "")
        .put("sessionId", entity.sessionId ?: "")
        .put("mediaType", entity.mediaType).put("fileName", entity.fileName)
        .put("filePath", "").put("mimeType", entity.mimeType)
        .put("sizeBytes", entity.sizeBytes).put("capturedAt", entity.capturedAt)
        .put("latitude", entity.latitude ?: JSONObject.NULL)
        .put("longitude", entity.longitude ?: JSONObject.NULL)
        .put("sha256", entity.sha256).put("notes", entity.notes).put("tags", entity.tags)
        .put("isFavorite", entity.isFavorite).put("isArchived", entity.isArchived)
        .put("barcodeValue", entity.barcodeValue ?: "")
        .put("revision", entity.revision).put("updatedAt", entity.updatedAt)
        .put("locationFixAt", entity.locationFixAt ?: JSONObject.NULL)
        .put("locationAccuracyMeters", entity.locationAccuracyMeters ?: JSONObject.NULL)
        .put("locationProvider", entity.locationProvider ?: "")
        .put("locationFixAgeMillis", entity.locationFixAgeMillis ?: JSONObject.NULL)
        .put("locationPrecision", entity.locationPrecision)
        .put("locationConfirmed", entity.locationConfirmed).put("originalMediaId", entity.id)
        .put("parentMediaId", JSONObject.NULL).put("evidenceRevision", 1)
        .put("derivativeType", "ORIGINAL").put("editOperationsJson", "[]")
        .put("originalSha256", entity.sha256).put("editReason", "")
    queueDispatcherPayload(payload)

    val projects = projectDao as SiteMediaDaoImpl
    val now = System.currentTimeMillis()
    // The update on projectDao's database receives now rather than capturedAt, so saving an old
    // file still stamps the project with the current time.
    performSuspending(projects.database, false, true, TimestampUpdate(3, now, projectId))
    return entity
}
