/*
 * Saves an edited file as a new derivative of an existing media asset and retires the asset it was
 * edited from. invoke works out the next evidence revision, inserts a copy of the original rebound
 * to the new file, flags the original as trashed, writes two audit entries, queues the copy's JSON
 * for dispatch and touches the project timestamp, in that order. Each database step runs in its
 * own performSuspending call, so steps before a failing one stay written.
 */
package unnamed

import androidx.room.util.performSuspending
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class DerivativeCreator(
    private val repository: FieldDataRepository,
    private val rootMediaId: String,
    private val original: MediaAssetEntity,
    private val file: File,
    private val derivativeSha256: String,
    private val derivativeType: String,
    private val operations: String,
    private val originalSha256: String,
    private val reason: String,
) {
    suspend operator fun invoke(): MediaAssetEntity {
        // One timestamp stamps the copy, the trash mark and the project touch alike.
        val now = System.currentTimeMillis()
        // Both DAOs are cast to SiteMediaDaoImpl to reach its database, so any other
        // implementation throws ClassCastException.
        val mediaDao = repository.mediaDao as SiteMediaDaoImpl
        // Highest evidence revision stored so far under the same root media (read-only, no transaction)
        val latestRevision = performSuspending(
            mediaDao.database,
            true,
            false,
            StringQuery(rootMediaId, 22),
        ) as Int?
        val nextRevision = (latestRevision ?: original.evidenceRevision) + 1
        // With no stored revision and an original at revision 2, nextRevision is 3. The copy keeps
        // the first file path of the chain in originalFilePath and starts as an unsynced local
        // record at revision 1.
        val copy = original.copy(
            id = newId(),
            sessionId = original.sessionId,
            fileName = file.name,
            filePath = file.absolutePath,
            sizeBytes = file.length(),
            capturedAt = now,
            sha256 = derivativeSha256,
            source = "LOCAL",
            originalFilePath = original.originalFilePath ?: original.filePath,
            serverObjectId = null,
            transferState = "LOCAL_ONLY",
            syncError = "",
            originalMediaId = rootMediaId,
            parentMediaId = original.id,
            evidenceRevision = nextRevision,
            derivativeType = derivativeType,
            editOperationsJson = operations,
            originalSha256 = originalSha256,
            editReason = reason.trim(),
            revision = 1L,
            updatedAt = now,
        )
        performSuspending(mediaDao.database, false, true, EntityWrite(mediaDao, copy, 0))
        // Marks the edited original as trashed
        performSuspending(
            (repository.mediaDao as SiteMediaDaoImpl).database,
            false,
            true,
            TimestampUpdate(1, now, original.id),
        )
        val trashed = original.copy(isTrashed = true, trashedAt = now)
        repository.recordEvidenceAudit(
            trashed,
            "TRASHED_ON_EDIT",
            JSONObject()
                .put("derivativeId", copy.id)
                .put("derivativeRevision", nextRevision),
        )
        // JSONArray throws if operations is not JSON array text, and by then the rows above are
        // already written.
        repository.recordEvidenceAudit(
            copy,
            "DERIVATIVE_CREATED",
            JSONObject()
                .put("rootMediaId", rootMediaId)
                .put("parentMediaId", original.id)
                .put("evidenceRevision", nextRevision)
                .put("derivativeType", derivativeType)
                .put("originalSha256", originalSha256)
                .put("derivativeSha256", derivativeSha256)
                .put("operations", JSONArray(operations))
                .put("reason", reason.trim()),
        )
        repository.queueDispatcherPayload(repository.mediaJson(copy))
        // Touches the owning project's timestamp
        performSuspending(
            (repository.projectDao as SiteMediaDaoImpl).database,
            false,
            true,
            TimestampUpdate(3, now, original.projectId),
        )
        return copy
    }
}
