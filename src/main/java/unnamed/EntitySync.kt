package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import com.selnora.vdrscopepro.data.local.TeamStatusEntity

/**
 * Synchronization helpers that merge remote entity lists into the local Room
 * DB, one entity type at a time.
 */

suspend fun FieldDataRepository.syncProjects(remote: List<ProjectEntity>) {
    for (r in remote) {
        val local = projectDao.getProjectById(r.id)
        if (local == null) {
            // Not known locally yet: store the remote copy as a dispatcher project.
            projectDao.insert(r.copy(source = "DISPATCHER"))
        } else if (r.updatedAt > local.updatedAt) {
            // Newer remote data never overwrites a project whose source is LOCAL.
            if (local.source == "LOCAL") continue
            // Equal timestamps keep the local row; only strictly newer remote data is written.
            projectDao.update(r.copy(source = "DISPATCHER"))
        }
    }
}

suspend fun FieldDataRepository.syncSites(remote: List<SiteEntity>) {
    for (r in remote) {
        // Sites of unknown projects are skipped.
        projectDao.getProjectById(r.projectId) ?: continue
        val existing = siteDao.getSiteById(r.id)
        // Sites are overwritten regardless of timestamps or a LOCAL source. Calling syncProjects
        // first lets sites of newly inserted projects through.
        if (existing == null) siteDao.insert(r.copy(source = "DISPATCHER"))
        else siteDao.update(r.copy(source = "DISPATCHER"))
    }
}

suspend fun FieldDataRepository.syncMediaAssets(remote: List<MediaAssetEntity>) {
    for (r in remote) {
        val existingProject = projectDao.getProjectById(r.projectId) ?: continue
        // A null siteId is allowed, but a site id not found locally skips the asset.
        if (r.siteId != null && siteDao.getSiteById(r.siteId) == null) continue
        val local = mediaDao.findById(r.id)
        if (local == null) {
            // Remote-only metadata; the file itself still has to be downloaded.
            mediaDao.insert(r.copy(
                filePath = "",
                source = "DISPATCHER",
                transferState = "DOWNLOAD_NEEDED"
            ))
        } else if (r.revision > local.revision) {
            // Keep the local session and file references of the existing row.
            mediaDao.update(r.copy(
                sessionId = local.sessionId,
                filePath = local.filePath,
                source = "DISPATCHER",
                originalFilePath = local.originalFilePath,
                transferState = if (local.filePath.isNotBlank()) "SYNCED" else "DOWNLOAD_NEEDED",
                syncError = ""
            ))
        }
    }
}

suspend fun FieldDataRepository.syncTeamStatuses(remote: List<TeamStatusEntity>) {
    for (r in remote) {
        val existing = teamStatusDao.findByMemberId(r.memberId)
        // Ties replace the stored row, unlike projects, which need strictly newer data.
        if (existing == null || r.updatedAt >= existing.updatedAt) teamStatusDao.upsert(r)
    }
}
