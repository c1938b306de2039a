/*
 * Permanently deletes media assets, projects and sites, leaving a SyncTombstoneEntity for each
 * that is stamped with the deletion time. Each method inserts the tombstone and calls
 * repository.warmUp() before the DAO's forceDelete, so the tombstone row is written before the
 * entity row is removed. Media deletion also writes an evidence audit entry first and clears the
 * entity's outbox entries.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import com.selnora.vdrscopepro.data.local.SyncTombstoneEntity
import org.json.JSONObject

class TombstoneWriter(
    private val repository: FieldDataRepository,
) {

    suspend fun writeMediaTombstone(entity: MediaAssetEntity) {
        repository.recordEvidenceAudit(
            asset = entity,
            action = "PERMANENTLY_DELETED",
            details = JSONObject(),
        )
        val deletedAt = System.currentTimeMillis()
        // Removes queued outbox entries keyed by this entity's id before the tombstone is written.
        repository.dispatcherOutboxDao.deleteByEntityId(entity.id)
        // The tombstone revision is one past the asset's current revision, so revision 4 yields
        // tombstone revision 5, while project and site tombstones always use revision 1.
        val tombstone = SyncTombstoneEntity(
            id = newId(),
            entityType = "media",
            entityId = entity.id,
            revision = entity.revision + 1L,
            deletedAt = deletedAt,
        )
        repository.syncTombstoneDao.insert(entry = tombstone)
        // Change record for the deleted entity; built but not passed on from here.
        JSONObject().apply {
            put("entityType", "media")
            put("entityId", entity.id)
            put("projectId", entity.projectId)
            put("revision", entity.revision + 1L)
        }
        repository.warmUp()
        repository.mediaDao.forceDelete(entity)
    }

    suspend fun writeProjectTombstone(entity: ProjectEntity) {
        val deletedAt = System.currentTimeMillis()
        val tombstone = SyncTombstoneEntity(
            id = newId(),
            entityType = "project",
            entityId = entity.id,
            revision = 1L,
            deletedAt = deletedAt,
        )
        repository.syncTombstoneDao.insert(entry = tombstone)
        JSONObject().apply {
            put("entityType", "project")
            put("entityId", entity.id)
            put("revision", 1)
            put("deletedAt", deletedAt)
        }
        repository.warmUp()
        repository.projectDao.forceDelete(entity)
    }

    suspend fun writeSiteTombstone(entity: SiteEntity) {
        // Follows the same steps as writeProjectTombstone and differs only in the entity type and
        // the DAO.
        val now = System.currentTimeMillis()
        val tombstone = SyncTombstoneEntity(
            id = newId(),
            entityType = "site",
            entityId = entity.id,
            revision = 1L,
            deletedAt = now,
        )
        repository.syncTombstoneDao.insert(tombstone)
        JSONObject().apply {
            put("entityType", "site")
            put("entityId", entity.id)
            put("revision", 1)
            put("deletedAt", now)
        }
        repository.warmUp()
        repository.siteDao.forceDelete(entity)
    }
}
