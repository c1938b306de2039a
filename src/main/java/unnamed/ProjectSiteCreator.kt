/*
 * Creates a new project together with its first site from form input, stores both rows through the
 * repository's DAOs and queues one JSON payload for each. invoke reads the clock once so that
 * every timestamp on the pair matches, and the site is linked to the project through project.id.
 * Both rows are inserted before either payload is queued, and the project and site are returned as
 * a pair.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import org.json.JSONObject

internal class ProjectSiteCreator(
    private val projectName: String,
    private val clientName: String,
    private val projectCode: String,
    private val repository: FieldDataRepository,
    private val siteName: String,
    private val siteAddress: String,
    private val latitude: Double?,
    private val longitude: Double?
) {
    suspend operator fun invoke(): Pair<ProjectEntity, SiteEntity> {
        // One reading of the clock is shared by the project's createdAt and updatedAt and the
        // site's createdAt.
        val timestamp = System.currentTimeMillis()
        val project = ProjectEntity(
            id = newId(),
            name = projectName.trim(),
            client = clientName.trim(),
            code = projectCode.trim(),
            createdBy = repository.getOrCreateMemberId(),
            createdAt = timestamp,
            updatedAt = timestamp
        )
        // A blank name falls back to the default; for example "   " trims to "" and becomes
        // "Primary Site".
        val resolvedSiteName = siteName.trim().ifBlank { "Primary Site" }
        val site = SiteEntity(
            id = newId(),
            projectId = project.id,
            name = resolvedSiteName,
            address = siteAddress.trim(),
            latitude = latitude,
            longitude = longitude,
            createdBy = repository.getOrCreateMemberId(),
            createdAt = timestamp
        )

        // The project row goes in first because the site row refers to it through projectId.
        repository.projectDao.insert(project)
        repository.siteDao.insert(site)
        // The project payload carries status and timestamps but not createdBy.
        repository.queueDispatcherPayload(
            JSONObject()
                .put("id", project.id)
                .put("name", project.name)
                .put("client", project.client)
                .put("code", project.code)
                .put("status", project.status)
                .put("createdAt", project.createdAt)
                .put("updatedAt", project.updatedAt)
        )
        // With org.json, putting a null latitude or longitude removes that key, so a missing
        // coordinate is left out of the payload rather than sent as null.
        repository.queueDispatcherPayload(
            JSONObject()
                .put("id", site.id)
                .put("projectId", site.projectId)
                .put("name", site.name)
                .put("address", site.address)
                .put("latitude", site.latitude)
                .put("longitude", site.longitude)
                .put("createdAt", site.createdAt)
        )
        return project to site
    }
}
