/*
 * Tests the repository against the real database of a Robolectric-started application, and
 * provides helpers that other tests in the package share. sql and rows go straight to the
 * database's open helper. That lets tests backdate timestamps, insert rows the app never writes
 * and read raw columns. Each test gets the repository from the started app, acts through its
 * methods, then checks the stored rows through DAOs or rows. Time-dependent data is built from
 * System.currentTimeMillis and DAY, so cutoffs fall clearly on one side.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000.
 */
internal const val DAY = 86_400_000L

/** The repository of the application Robolectric started. */
internal fun repo(): FieldDataRepository = startedApp().container.repository()

/** Runs a write the app itself never makes, with bound arguments. */
internal fun sql(statement: String, vararg args: Any?) =
    startedApp().container.database.value.openHelper.writableDatabase.execSQL(statement, args)

/** Every row of [query], each column read as text. */
internal fun rows(query: String, vararg args: Any?): List<List<String?>> =
    startedApp().container.database.value.openHelper.writableDatabase.query(query, args).use { c ->
        buildList { while (c.moveToNext()) add((0 until c.columnCount).map { c.getString(it) }) }
    }

/**
 * Creates a project with the given name and blank or null values for everything else, and returns
 * it with the site created alongside it.
 */
internal suspend fun newProject(repo: FieldDataRepository, name: String = "Bridge"): Pair<ProjectEntity, SiteEntity> =
    ProjectSiteCreator(name, "", "", repo, "", "", null, null)()

/**
 * Builds a photo row with fixed placeholder fields. Its sha256 is not the hash of any file, so it
 * suits rows that tests insert directly.
 */
internal fun media(id: String, projectId: String, filePath: String = "", revision: Long = 1L) = MediaAssetEntity(
    id = id, projectId = projectId, mediaType = "PHOTO", fileName = "$id.jpg", filePath = filePath,
    mimeType = "image/jpeg", sizeBytes = 1L, capturedAt = 1_000L, sha256 = "00", revision = revision
)

/**
 * Lowercase hex with two digits per byte, so a SHA-256 digest gives 64 characters.
 */
internal fun sha256Hex(bytes: ByteArray) =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

@RunWith(RobolectricTestRunner::class)
class FieldDataRepositoryTest {
    /**
     * Each test gets a fresh temporary folder for the source files it imports.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = tearDownApp()

    @Test
    fun createsProjectWithPrimarySite() = runBlocking<Unit> {
        val repo = repo()
        // An unlimited channel lets the collector send without suspending. Collecting on Default
        // keeps it off the runBlocking thread.
        val emissions = Channel<Any?>(Channel.UNLIMITED)
        val watcher = launch(Dispatchers.Default) { repo.projectsFlow.collect { emissions.send(it) } }
        // The first emission is the empty table.
        assertEquals(emptyList<ProjectEntity>(), withTimeout(5_000) { emissions.receive() })
        // A site name of only spaces becomes Primary Site, and the padded project name is trimmed.
        val (project, site) = ProjectSiteCreator(" Bridge 7 ", "Acme", "B7", repo, "   ", " Main St ", 52.1, 4.3)()
        assertEquals("Primary Site", site.name)
        assertEquals("Bridge 7", project.name)
        assertEquals(project, repo.projectDao.getProjectById(project.id))
        assertEquals(site, repo.siteDao.getSiteById(site.id))
        // The projects flow emits again once the table changed.
        assertEquals(listOf(project), withTimeout(5_000) { emissions.receive() })
        watcher.cancel()
        assertEquals(project.id, site.projectId)
        // Both new rows carry this device's member id as their creator.
        val member = repo.getOrCreateMemberId()
        assertEquals(member, project.createdBy)
        assertEquals(member, site.createdBy)
    }

    @Test
    fun trashesAndRestoresSiteButNotUnderTrashedProject() = runBlocking<Unit> {
        val repo = repo()
        val (project, _) = newProject(repo)
        val site = repo.createSite(project.id, " North ", "", null, null)
        // deleteSite trashes the site: the row stays, with trashedAt set.
        repo.deleteSite(site)
        assertNotNull(repo.siteDao.getSiteById(site.id)!!.trashedAt)
        repo.restoreSite(site)
        val restored = repo.siteDao.getSiteById(site.id)!!
        assertFalse(restored.isTrashed)
        assertNull(restored.trashedAt)

        repo.deleteSite(site)
        repo.deleteProject(project)
        // assertThrows takes a plain lambda, so the suspend call runs inside runBlocking.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { repo.restoreSite(site) } }
        assertEquals("Restore the project before restoring this site.", error.message)
        // The refused restore leaves the site trashed.
        assertTrue(repo.siteDao.getSiteById(site.id)!!.isTrashed)
    }

    @Test
    fun trashingProjectClearsActiveSelectionOnlyWhenActive() = runBlocking<Unit> {
        val repo = repo()
        val (active, activeSite) = newProject(repo, "Active")
        val (other, _) = newProject(repo, "Other")
        repo.putPreferenceString("active_project_id", active.id)
        repo.setActiveSiteId(activeSite.id)

        // Trashing a project that is not active leaves both preferences as they were.
        repo.deleteProject(other)
        assertTrue(repo.projectDao.getProjectById(other.id)!!.isTrashed)
        assertEquals(active.id, repo.preferences.getString("active_project_id", null))
        assertEquals(activeSite.id, repo.preferences.getString("active_site_id", null))

        // Trashing the active project removes both the active project key and the active site key.
        repo.deleteProject(active)
        assertFalse(repo.preferences.contains("active_project_id"))
        assertFalse(repo.preferences.contains("active_site_id"))
    }

    @Test
    fun importsMediaWithHashAndChainsEvidenceAudit() = runBlocking<Unit> {
        val repo = repo()
        val (project, site) = newProject(repo)
        // 3000 bytes cycling through 0..250, so the content is not one repeated value.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val source = tmp.newFile("photo.jpg").apply { writeBytes(bytes) }

        val asset = repo.importMediaFile(
            project.id, site.id, source, "PHOTO", "image/jpeg", null, null,
            notes = "", tags = "", captureSource = "IMPORTED"
        )
        val stored = repo.mediaDao.findById(asset.id)!!
        // The import hashes the copied bytes and records their size.
        assertEquals(sha256Hex(bytes), stored.sha256)
        assertEquals(3000L, stored.sizeBytes)
        assertEquals(site.id, stored.siteId)

        repo.recordEvidenceAudit(stored, "VIEWED", JSONObject().put("n", 1))
        repo.recordEvidenceAudit(stored, "EXPORTED", JSONObject().put("n", 2))
        val audit = rows(
            "SELECT action, previousHash, entryHash, createdAt, actor, deviceId, detailsJson FROM evidence_audit WHERE mediaId = ? ORDER BY rowid",
            asset.id
        )
        assertEquals(listOf("IMPORT", "VIEWED", "EXPORTED"), audit.map { it[0] })
        // The import writes the first audit entry, whose previous hash is null. Each later entry's
        // previousHash equals the entryHash of the entry before it.
        assertNull(audit[0][1])
        assertEquals(audit[0][2], audit[1][1])
        assertEquals(audit[1][2], audit[2][1])
        // The stored hash covers the entry's fields and the previous hash, in the documented order.
        val last = audit[2]
        // The input order is mediaId, action, createdAt, actor, deviceId, previousHash and
        // detailsJson, joined by a pipe.
        val chainInput = listOf(asset.id, last[0], last[3], last[4], last[5], last[1], last[6]).joinToString("|")
        assertEquals(sha256Hex(chainInput.toByteArray()), last[2])
    }

    @Test
    fun purgesOnlyItemsTrashedBeforeRetentionCutoff() = runBlocking<Unit> {
        val repo = repo()
        val now = System.currentTimeMillis()
        val (oldProject, oldProjectSite) = newProject(repo, "Old")
        val (keep, _) = newProject(repo, "Keep")
        val oldSite = repo.createSite(keep.id, "Old site", "", null, null)
        val newSite = repo.createSite(keep.id, "New site", "", null, null)
        val recentSite = repo.createSite(keep.id, "Recent site", "", null, null)
        repo.mediaDao.insert(media("old-media", keep.id))
        repo.mediaDao.insert(media("new-media", keep.id))
        // These calls stamp trashedAt with the current time, so the sql lines below backdate them.
        // 40 days is past the 30-day cutoff; 20 days is not.
        repo.deleteProject(oldProject)
        listOf(oldSite, newSite, recentSite).forEach { repo.deleteSite(it) }
        sql("UPDATE projects SET trashedAt = ? WHERE id = ?", now - 40 * DAY, oldProject.id)
        sql("UPDATE sites SET trashedAt = ? WHERE id = ?", now - 40 * DAY, oldSite.id)
        sql("UPDATE sites SET trashedAt = ? WHERE id = ?", now - 20 * DAY, newSite.id)
        sql("UPDATE media_assets SET isTrashed = 1, trashedAt = ? WHERE id = ?", now - 40 * DAY, "old-media")
        sql("UPDATE media_assets SET isTrashed = 1, trashedAt = ? WHERE id = ?", now - 20 * DAY, "new-media")

        // The call reports 3. Afterwards the old project, its primary site, the old site and
        // old-media are all gone, and the 20-day items remain.
        assertEquals(3, repo.purgeTrashedItems(30))
        assertNull(repo.projectDao.getProjectById(oldProject.id))
        assertNull(repo.siteDao.getSiteById(oldProjectSite.id))
        assertNull(repo.siteDao.getSiteById(oldSite.id))
        assertNull(repo.mediaDao.findById("old-media"))
        assertNotNull(repo.siteDao.getSiteById(newSite.id))
        assertNotNull(repo.mediaDao.findById("new-media"))
        assertNotNull(repo.projectDao.getProjectById(keep.id))

        // A retention below one day counts as one day, so the site trashed just now stays.
        assertEquals(2, repo.purgeTrashedItems(0))
        // With the one-day floor, the 20-day site and the 20-day media go (count 2), and only the
        // site trashed moments ago remains.
        assertNull(repo.siteDao.getSiteById(newSite.id))
        assertNotNull(repo.siteDao.getSiteById(recentSite.id))
    }

    @Test
    fun validatesVehicleProfilesAndKeepsOneDefault() = runBlocking<Unit> {
        val repo = repo()
        // Checks both the exception type and its exact message.
        fun rejects(message: String, block: suspend () -> Unit) {
            val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { block() } }
            assertEquals(message, error.message)
        }
        rejects("Vehicle profile name is required.") {
            repo.upsertVehicleProfile(null, "  ", "VAN", null, null, null, null, null, false)
        }
        // 10.01 is just above the 10-metre limit; 10.0 is accepted below.
        rejects("Vehicle height must be greater than 0 and at most 10 metres.") {
            repo.upsertVehicleProfile(null, "Van", "VAN", 10.01, null, null, null, null, false)
        }
        // 0 and 201 lie just outside 1..200, and both ends of that range are accepted below.
        for (speed in listOf(0, 201)) rejects("Organization maximum speed must be between 1 and 200 km/h.") {
            repo.upsertVehicleProfile(null, "Van", "VAN", null, null, null, null, speed, false)
        }
        // None of the rejected calls left a row.
        assertEquals(emptyList<Any>(), rows("SELECT id FROM vehicle_profiles"))

        val van = repo.upsertVehicleProfile(null, "Van", "VAN", 10.0, 2.0, 6.0, 3.5, 200, true)
        // Saving a second default clears the default flag on the first profile.
        val truck = repo.upsertVehicleProfile(null, "Truck", "HEAVY_TRUCK", 4.0, 2.5, 12.0, 18.0, 1, true)
        // Passing an existing id edits that row: the id and createdAt stay, and the name is
        // trimmed.
        val vanEdited = repo.upsertVehicleProfile(van.id, " Van 2 ", "VAN", 3.0, 2.0, 6.0, 3.5, 90, false)
        assertEquals(van.id, vanEdited.id)
        assertEquals(van.createdAt, vanEdited.createdAt)
        // isDefault reads back as text, and descending name order puts Van 2 before Truck.
        assertEquals(listOf(listOf(van.id, "Van 2", "0"), listOf(truck.id, "Truck", "1")),
            rows("SELECT id, name, isDefault FROM vehicle_profiles ORDER BY name DESC"))

        val fast = repo.upsertRoutePolicy(null, "Fast", true, false, false, true, false, "", true)
        val safe = repo.upsertRoutePolicy(null, "Safe", false, true, false, true, false, " quiet ", true)
        val fastEdited = repo.upsertRoutePolicy(fast.id, "Fast 2", true, false, false, true, false, "", false)
        assertEquals(fast.id, fastEdited.id)
        assertEquals(fast.createdAt, fastEdited.createdAt)
        // An id with no stored row is not kept: a new id is assigned and a third row is created.
        assertNotEquals("missing", repo.upsertRoutePolicy("missing", "Other", false, false, false, false, false, "", false).id)
        // Safe took the default from Fast, and the edit of Fast did not set it again.
        assertEquals(listOf(listOf(safe.id)), rows("SELECT id FROM route_policies WHERE isDefault = 1"))
        assertEquals(3, rows("SELECT id FROM route_policies").size)
    }

    @Test
    fun teamStatusKeepsOneRowPerMemberAndSyncReplacesOnTie() = runBlocking<Unit> {
        val repo = repo()
        // Both calls write the row of this device's member, and the second replaces the first.
        repo.upsertTeamStatus("ON_SITE", null, 52.0, 4.0, 5f, "Inspecting")
        repo.upsertTeamStatus("TRAVELLING", null, null, null, null, null)
        val me = repo.getOrCreateMemberId()
        assertEquals(listOf(listOf(me, "TRAVELLING")), rows("SELECT memberId, status FROM team_status"))

        val mine = repo.teamStatusDao.findByMemberId(me)!!
        val colleague = mine.copy(memberId = "colleague", displayName = "Ana", status = "ON_SITE", source = "DISPATCHER")
        // A remote row with the same updatedAt as the local row replaces it. A row for an unknown
        // member is inserted as given.
        repo.syncTeamStatuses(listOf(mine.copy(status = "REMOTE_TIE", source = "DISPATCHER"), colleague))
        // A remote row one millisecond older than the local row is ignored.
        repo.syncTeamStatuses(listOf(mine.copy(status = "REMOTE_OLDER", updatedAt = mine.updatedAt - 1)))
        assertEquals("REMOTE_TIE", repo.teamStatusDao.findByMemberId(me)!!.status)
        assertEquals(colleague, repo.teamStatusDao.findByMemberId("colleague"))
    }

    @Test
    fun endsAndPausesTrips() = runBlocking<Unit> {
        val repo = repo()
        val now = System.currentTimeMillis()
        // Trips are inserted raw, with a fixed project id and no end time.
        fun trip(id: String, status: String, startedAt: Long, updatedAt: Long) = sql(
            "INSERT INTO trips (id, projectId, status, startedAt, endedAt, updatedAt) VALUES (?,?,?,?,?,?)",
            id, "p1", status, startedAt, null, updatedAt
        )
        // Ending an unknown trip writes nothing, not even a team status row.
        repo.endTrip("missing", cancelled = false)
        assertEquals(emptyList<Any>(), rows("SELECT * FROM team_status"))

        trip("done", "RECORDING", now - 60_000, now - 60_000)
        trip("dropped", "PAUSED", now - 50_000, now - 50_000)
        repo.endTrip("done", cancelled = false)
        repo.endTrip("dropped", cancelled = true)
        assertEquals("COMPLETED", repo.tripDao.trip("done")!!.status)
        assertNotNull(repo.tripDao.trip("done")!!.endedAt)
        assertEquals("CANCELLED", repo.tripDao.trip("dropped")!!.status)
        val status = repo.teamStatusDao.findByMemberId(repo.getOrCreateMemberId())!!
        // Ending a trip sets this member's status to AVAILABLE and clears its project and
        // position.
        assertEquals(listOf("AVAILABLE", null, null), listOf(status.status, status.projectId, status.latitude))

        // No open trip exists yet, so the call returns null.
        assertNull(repo.pauseStaleTrip(600_000))
        // Last updated 11 minutes ago, past the limit of 600,000 ms (10 minutes).
        trip("stale", "RECORDING", now - 40 * 60_000, now - 11 * 60_000)
        assertEquals("PAUSED", repo.pauseStaleTrip(600_000)!!.status)
        val paused = repo.tripDao.trip("stale")!!
        assertEquals("PAUSED", paused.status)
        // An already paused trip is returned unchanged, even with a zero limit.
        assertEquals(paused, repo.pauseStaleTrip(0))
        // Ending this trip leaves the fresh trip below as the one pauseStaleTrip finds.
        repo.endTrip("stale", cancelled = false)

        trip("fresh", "RECORDING", now, now)
        // A trip updated just now is returned and stays RECORDING.
        assertEquals("RECORDING", repo.pauseStaleTrip(600_000)!!.status)
        assertEquals("RECORDING", repo.tripDao.trip("fresh")!!.status)
    }

    @Test
    fun schedulesOutboxRetriesWithBackOffAndTerminalStates() = runBlocking<Unit> {
        val repo = repo()
        // Each case pairs the stored attempts count with the HTTP status passed to the retry call;
        // null means no status.
        val cases = mapOf("a" to (3 to null), "b" to (12 to 503), "c" to (0 to 400), "d" to (0 to 403), "e" to (0 to 401), "f" to (0 to 409))
        for ((id, case) in cases) sql(
            "INSERT INTO dispatcher_outbox (id, eventType, entityId, payloadJson, state, attempts, nextAttemptAt, createdAt) VALUES (?,?,?,?,?,?,?,?)",
            id, "site", null, "{}", "SENDING", case.first, 0L, 0L
        )
        val before = System.currentTimeMillis()
        // A 600-character error is passed in to check truncation.
        for ((id, case) in cases) repo.scheduleOutboxRetry(id, "x".repeat(600), case.second)
        val after = System.currentTimeMillis()
        val stored = cases.keys.associateWith { repo.dispatcherOutboxDao.find(it)!! }

        assertEquals("RETRYING", stored["a"]!!.state)
        // With 3 attempts and no status, the next try is due 40 s later. The range allows for the
        // time spent inside the call.
        assertTrue(stored["a"]!!.nextAttemptAt in before + 40_000..after + 40_000)
        assertNull(stored["a"]!!.lastStatusCode)
        assertEquals("RETRYING", stored["b"]!!.state)
        // 12 attempts with status 503 wait 1,280 s.
        assertTrue(stored["b"]!!.nextAttemptAt in before + 1_280_000..after + 1_280_000)
        // 400 and 403 end as dead letters and 401 and 409 as blocked. All four get nextAttemptAt
        // Long.MAX_VALUE, so they have no reachable due time.
        for (id in listOf("c", "d")) assertEquals("DEAD_LETTER", stored[id]!!.state)
        for (id in listOf("e", "f")) assertEquals("BLOCKED", stored[id]!!.state)
        for (id in listOf("c", "d", "e", "f")) assertEquals(Long.MAX_VALUE, stored[id]!!.nextAttemptAt)
        // The status code passed in is stored; for case a it stays null.
        assertEquals(409, stored["f"]!!.lastStatusCode)
        // The stored error keeps only its first 500 characters.
        assertEquals("x".repeat(500), stored["c"]!!.lastError)
        assertTrue(stored["c"]!!.lastAttemptAt!! in before..after)
    }
}
