/*
 * Runs one of several unrelated suspend blocks, chosen by index, and uses target, first and second
 * as that block's inputs. Cases 0 to 3 hand work to a block executor, run a timed action while
 * holding a lock, or update camera configuration. Cases 4, 5 and the default write media, project
 * and observation rows through Room's performSuspending on the repository's DAOs. They then record
 * an audit or queue a dispatcher payload. Each case casts its slots to the types it expects, so
 * the caller must pair the index with matching arguments or a ClassCastException is thrown.
 */
package unnamed

import android.util.Log

import androidx.room.util.performSuspending

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

import org.json.JSONObject

/**
 * Several suspend blocks merged into one class; [index] selects the block that runs.
 */
class EvidenceActionCoroutine(
    @JvmField var target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
) : suspend () -> Any? {

    /**
     * Leaves target null, which only fits indices 4, 5 and the default, because only those blocks
     * never read target.
     */
    constructor(first: Any?, second: Any?, index: Int) : this(null, first, second, index)

    override suspend fun invoke(): Any? = when (index) {
        0 -> (target as BlockExecutor).execute(
            first as ExecutionOption,
            second as suspend (Any?) -> Any?,
        )
        1 -> {
            val handle = target as LockHandle
            val action = first as TimedAction
            val modeBefore = second as InputMode
            try {
                // If the timed block runs past 1500 ms, withTimeout cancels it and throws
                // TimeoutCancellationException, and the finally clause still runs.
                withTimeout(1500L, TimedBlock(action, null, 25) as suspend CoroutineScope.() -> Any?)
            } finally {
                // The handle is released only when the mode captured beforehand was not
                // PreventUserInput. In that mode it stays held after this block, whether the
                // action completes, fails or times out.
                if (modeBefore != InputMode.PreventUserInput) {
                    handle.release()
                }
            }
            Unit
        }
        2 -> CameraUseCase.applyConfig(
            target as CameraUseCase,
            CameraMode.DEFAULT,
            first as Map<Any?, Any?>,
            second as CaptureParams,
        )
        3 -> {
            val camera = target as CameraUseCase
            // The debug line is written only when level 3 logging is enabled for this tag.
            if (DebugLog.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
            }
            val configs = camera.configs
            val builder = Builder(0)
            builder.addConfig(first as CameraConfig)
            val update = ConfigUpdate(
                builder,
                LinkedHashMap(second as Map<Any?, Any?>),
                null,
                12,
            )
            // Replaces any earlier update in the CAMERA2_CAMERA_CONTROL slot, then merges every
            // stored config and submits the merged result.
            configs[CameraMode.CAMERA2_CAMERA_CONTROL] = update
            camera.submitConfig(CameraUseCase.mergeConfigs(camera.configs), null)
        }
        4 -> {
            val repository = first as FieldDataRepository
            val media = second as MediaAssetEntity
            val id = media.projectId
            val project = repository.projectDao.getProjectById(id)
            // A missing or trashed project is replaced by a fresh recovery project.
            val projectId = if (project != null && !project.isTrashed) {
                project.id
            } else {
                // One timestamp serves both createdAt and updatedAt, so a new recovery project
                // starts with equal values.
                val now = System.currentTimeMillis()
                val project = ProjectEntity(
                    id = newId(),
                    name = "Recovered Evidence",
                    client = "Local recovery",
                    status = "RECOVERED",
                    createdAt = now,
                    updatedAt = now,
                )
                val projectDao = repository.projectDao as SiteMediaDaoImpl
                performSuspending(projectDao.database, false, true, EntityWrite(projectDao, project, 2))
                project.id
            }
            val mediaDao = repository.mediaDao as SiteMediaDaoImpl
            val mediaId = media.id
            // Example: media whose project P1 is trashed is relinked to new recovery project P2,
            // so moved is true. If P1 is live, projectId equals P1 and moved is false.
            val moved = projectId != media.projectId
            performSuspending(mediaDao.database, false, true, MediaLinkCall(moved, projectId, mediaId, 1))
            // The audit stores the project id the media ended up under, which is either the
            // original project or the recovery project.
            repository.recordEvidenceAudit(
                media,
                "RESTORED_FROM_TRASH",
                JSONObject().put("projectId", projectId),
            )
            Unit
        }
        5 -> {
            val existing = first as MediaAssetEntity
            val repository = second as FieldDataRepository
            // Works on a copy, so existing keeps its old values. Example: revision 4 becomes 5 and
            // updatedAt becomes the current time.
            val updated = existing.copy(
                revision = existing.revision + 1L,
                updatedAt = System.currentTimeMillis(),
            )
            val mediaDao = repository.mediaDao as SiteMediaDaoImpl
            performSuspending(mediaDao.database, false, true, EntityWrite(mediaDao, updated, 1))
            repository.recordEvidenceAudit(
                updated,
                "METADATA_UPDATED",
                JSONObject().put("notesChanged", true),
            )
            // The payload is built from the updated copy, so it carries the new revision.
            repository.queueDispatcherPayload(repository.mediaJson(updated))
            updated.id
            updated.revision
            repository.warmUp()
            val projectDao = repository.projectDao as SiteMediaDaoImpl
            val projectId = existing.projectId
            val now = System.currentTimeMillis()
            // The owning project's timestamp is touched last, after the media write, the audit and
            // the queued payload.
            performSuspending(projectDao.database, false, true, TimestampUpdate(3, now, projectId))
            Unit
        }
        else -> {
            val repository = second as FieldDataRepository
            val observation = first as ObservationEntity
            // Only updatedAt changes in this copy.
            val updated = observation.copy(updatedAt = System.currentTimeMillis())
            val observationDao = repository.observationDao as ObservationReportDaoImpl
            performSuspending(
                observationDao.database,
                false,
                true,
                ObservationDaoCall(observationDao, updated, 2),
            )
            // The payload is built field by field. A null primaryMediaId becomes an empty string,
            // while a null dueAt becomes JSONObject.NULL.
            repository.queueDispatcherPayload(
                JSONObject()
                    .put("id", updated.id)
                    .put("projectId", updated.projectId)
                    .put("primaryMediaId", updated.primaryMediaId ?: "")
                    .put("title", updated.title)
                    .put("description", updated.description)
                    .put("category", updated.category)
                    .put("severity", updated.severity)
                    .put("status", updated.status)
                    .put("assignedTo", updated.assignedTo)
                    .put("reportedBy", updated.reportedBy)
                    .put("dueAt", updated.dueAt ?: JSONObject.NULL)
                    .put("createdAt", updated.createdAt)
                    .put("updatedAt", updated.updatedAt),
            )
            Unit
        }
    }

}
