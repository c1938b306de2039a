/*
 * Exercises the repository's sync merges directly, with no UI: projects, sites, media assets and
 * assignments arrive as remote lists and are written, merged or skipped. The checks cover rows
 * created locally, stored updatedAt times and revisions, and whether a parent project or site
 * exists. The tests run in runBlocking because the repository and DAO calls suspend.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.AssignmentEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncMergeTest {
    @After
    fun tearDown() = tearDownApp()

    @Test
    fun mergesRemoteProjectsSitesAndMedia() = runBlocking<Unit> {
        val repo = repo()
        val (local, _) = newProject(repo, "Mine")
        val remote = ProjectEntity(id = "r1", name = "Remote", createdAt = 1_000L, updatedAt = 1_000L)
        // A remote copy of the local project is not applied even with a later updatedAt. The new
        // remote project is stored with its source set to DISPATCHER.
        repo.syncProjects(listOf(remote, local.copy(name = "Overwritten", updatedAt = local.updatedAt + 1_000)))
        assertEquals(remote.copy(source = "DISPATCHER"), repo.projectDao.getProjectById("r1"))
        assertEquals("Mine", repo.projectDao.getProjectById(local.id)!!.name)

        repo.syncProjects(listOf(remote.copy(name = "Newer", updatedAt = 2_000L)))
        // The second list has the same updatedAt as the stored row (2000), so it does not replace
        // it; only a strictly later time wins.
        repo.syncProjects(listOf(remote.copy(name = "Same time", updatedAt = 2_000L)))
        assertEquals("Newer", repo.projectDao.getProjectById("r1")!!.name)

        val site = SiteEntity(id = "s1", projectId = "r1", name = "Gate", createdAt = 1_000L)
        // A site whose project is not stored is dropped.
        repo.syncSites(listOf(site, site.copy(id = "s2", projectId = "unknown")))
        assertEquals("DISPATCHER", repo.siteDao.getSiteById("s1")!!.source)
        assertNull(repo.siteDao.getSiteById("s2"))

        repo.mediaDao.insert(media("m-local", "r1", filePath = "/nowhere/m-local.jpg"))
        // A new remote asset is stored with an empty path and DOWNLOAD_NEEDED. The asset that
        // already exists locally keeps its own file path, takes the remote notes and revision 2,
        // and ends up SYNCED.
        repo.syncMediaAssets(listOf(
            media("m-remote", "r1", filePath = "/server/m-remote.jpg").copy(siteId = "s1", transferState = "SYNCED"),
            media("m-local", "r1", revision = 2).copy(notes = "remote notes")
        ))
        val downloaded = repo.mediaDao.findById("m-remote")!!
        assertEquals(listOf("", "DOWNLOAD_NEEDED", "DISPATCHER"), listOf(downloaded.filePath, downloaded.transferState, downloaded.source))
        val merged = repo.mediaDao.findById("m-local")!!
        assertEquals(listOf("/nowhere/m-local.jpg", "SYNCED", "remote notes"), listOf(merged.filePath, merged.transferState, merged.notes))
        assertEquals(2L, merged.revision)
    }

    @Test
    fun assignmentSyncSkipsInvalidItemsAndKeepsHigherRevision() = runBlocking<Unit> {
        val repo = repo()
        val (project, site) = newProject(repo, "A")
        val (_, otherSite) = newProject(repo, "B")
        fun assignment(id: String, projectId: String, siteId: String?, title: String, revision: Long, createdAt: Long) =
            AssignmentEntity(id, projectId, siteId, null, title, "", "me", "HIGH", "OPEN", null, "remote-1", revision, "DISPATCHER", createdAt, createdAt)

        // Returns how many items were applied. Only a1 counts: a2's project is missing, and a3's
        // site belongs to project B.
        assertEquals(1, repo.syncAssignments(listOf(
            assignment("a1", project.id, site.id, "Inspect", 2, 1_000),
            assignment("a2", "missing-project", null, "Lost", 9, 1_000),
            assignment("a3", project.id, otherSite.id, "Wrong site", 9, 1_000)
        )))
        // x and y both match the stored a1 even though their ids differ. x's revision 1 is below
        // the stored 2, so nothing is applied.
        assertEquals(0, repo.syncAssignments(listOf(assignment("x", project.id, null, "Stale", 1, 5_000))))
        // An equal revision replaces the stored copy, which keeps its id and createdAt.
        assertEquals(1, repo.syncAssignments(listOf(assignment("y", project.id, null, "Updated", 2, 5_000))))
        assertEquals(listOf(listOf("a1", "Updated", "2", "1000")), rows("SELECT id, title, revision, createdAt FROM assignments"))
    }
}
