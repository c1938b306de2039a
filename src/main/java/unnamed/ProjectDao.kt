package unnamed

import com.selnora.vdrscopepro.data.local.ProjectEntity

/** Projects (table projects). Served by SiteMediaDaoImpl, kind 15. */
interface ProjectDao {
    /** Projects not in the trash, latest change first. Blocking: FlowHelper re-runs it on every table change. */
    fun allProjects(): List<ProjectEntity>

    /** Trashed projects, latest trashed first. Blocking, as allProjects. */
    fun trashedProjects(): List<ProjectEntity>

    /** Trashed projects, latest trashed first. */
    suspend fun trashed(): List<ProjectEntity>

    suspend fun getProjectById(id: String): ProjectEntity?

    suspend fun insert(project: ProjectEntity)

    suspend fun update(project: ProjectEntity)

    /** Moves the project to the trash, stamping trashedAt and updatedAt with [now]. */
    suspend fun trash(id: String, now: Long)

    /** Purges a project: deletes its media rows, its sites and the project row itself. */
    suspend fun markAssetsDeleted(projectId: String)

    suspend fun forceDelete(project: ProjectEntity)
}
