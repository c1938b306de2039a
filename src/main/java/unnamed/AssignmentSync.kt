package unnamed

import androidx.room.util.performSuspending
import com.selnora.vdrscopepro.data.local.AssignmentEntity

// Stores incoming assignments whose project exists and whose site (if any) belongs to that project,
// unless a stored copy with a newer revision exists. Returns how many were stored.
suspend fun FieldDataRepository.syncAssignments(items: List<AssignmentEntity>): Int {
    var count = 0
    for (incoming in items) {
        val incomingProject = projectDao.getProjectById(incoming.projectId) ?: continue
        val siteId = incoming.siteId
        val validSite = if (siteId != null) {
            // A site that is missing or belongs to another project skips the item.
            siteDao.getSiteById(siteId)?.projectId == incomingProject.id
        } else {
            true
        }
        if (!validSite) continue
        val incomingRemoteId = incoming.remoteId
        // Without a remoteId, an item never matches a stored row.
        val existing = if (incomingRemoteId != null) {
            val dao = assignmentDao as AssignmentAuditDaoImpl
            performSuspending(dao.database, true, false, AssignmentQuery(incomingRemoteId, 1)) as AssignmentEntity?
        } else {
            null
        }
        // An equal revision is not skipped, so it overwrites the stored copy and is counted.
        if (existing != null && existing.revision > incoming.revision) continue
        // The stored row keeps its id and createdAt.
        val merged = incoming.copy(
            id = existing?.id ?: incoming.id,
            createdAt = if (existing != null) existing.createdAt else incoming.createdAt
        )
        val dao = assignmentDao as AssignmentAuditDaoImpl
        performSuspending(dao.database, false, true, CallbackLambda(1, dao, merged))
        count++
    }
    return count
}
