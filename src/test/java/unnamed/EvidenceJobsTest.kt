/*
 * Runs the evidence and findings features end to end through a Robolectric-built MainActivity. It
 * drives screens by their visible text with tap and type helpers, then checks both the UI and the
 * repository behind it. Most tests start from withEvidence. That helper builds a project with two
 * sites, writes the named files to disk, imports them through the repository and opens the Camera
 * screen. The repository is looked up from the started application on each access, so UI actions
 * and direct DAO reads reach the same database. Where the UI updates after background work, the
 * checks poll with waitFor and idle instead of asserting once.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Through MainActivity: the evidence list under Camera, and findings. */
@RunWith(RobolectricTestRunner::class)
class EvidenceJobsTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * Polls until no view under the window shows the text, idling between checks, and returns
     * whether that happened.
     */
    private fun Activity.gone(text: String) = waitFor { idle(); AppLauncher.findByText(window.decorView, text) == null }

    private val repository get() = startedApp().container.repository()

    /** A project with sites North Pier and South Gate, and [names] imported as photos of North Pier, newest first; Camera open. */
    private fun withEvidence(vararg names: String): Activity {
        // Starts the application before the activity is built, so the repository getter works
        // during this setup.
        startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.tap("Get started")
        activity.tap("Projects")
        activity.tap("New project")
        activity.type("Project name", "Harbour Wall")
        // North Pier goes into the primary site field of the project form, so the new project
        // starts with that site.
        activity.type(WorkspaceContent.PRIMARY_SITE_HINT, "North Pier")
        activity.tap("Create project")
        activity.tap("Harbour Wall")
        activity.tap("New site")
        activity.type("Site name", "South Gate")
        activity.tap("Save site")
        assertTrue(activity.shows("South Gate"))
        // Creating and opening the project leaves its id in the preferences as the active project,
        // and the imports below need that id.
        val projectId = repository.preferences.getString("active_project_id", null)!!
        val site = runBlocking(Dispatchers.IO) { repository.siteDao.allSites() }.first { it.name == "North Pier" }
        names.forEachIndexed { i, name ->
            val file = File(mediaAssetDir(activity, projectId).apply { mkdirs() }, name)
            file.writeText("photo $name")
            runBlocking {
                // capturedAt drops by one for each later name, so the first name is the newest and
                // is listed first.
                repository.importMediaFile(projectId, site.id, file, "PHOTO", "image/jpeg", null, null, notes = "", tags = "",
                    capturedAt = 1_000_000L - i)
            }
        }
        activity.tap("Camera")
        names.forEach { assertTrue(activity.shows(it)) }
        return activity
    }

    private fun media(name: String) = runBlocking { repository.mediaDao.all() }.firstOrNull { it.fileName == name }

    @Test
    fun notesAndCaptionAreSavedAndAnEmptyCaptionIsAllowed() {
        val activity = withEvidence("a.jpg", "b.jpg")
        // Each of the two cards has its own button. Tapping the first one opens the card of a.jpg,
        // the newest.
        assertEquals(2, activity.texts().count { it == "Notes & caption" })
        activity.tap("Notes & caption")
        assertTrue(activity.shows("Edit Evidence Notes & Caption"))
        activity.type("Notes", "Crack at the joint")
        activity.type("Caption", "North joint")
        activity.tap("Save")
        assertTrue(activity.shows("Notes and caption saved."))
        // The screen is left and opened again: the card reads the stored row.
        activity.tap("Operations")
        activity.tap("Camera")
        assertTrue(activity.shows("Notes: Crack at the joint"))
        assertTrue(activity.shows("Caption: North joint"))
        val saved = media("a.jpg")!!
        // After this one save, the stored revision reads 2 and an audit hash exists for the asset.
        assertEquals(2L, saved.revision)
        assertTrue(runBlocking { repository.evidenceAuditDao.latestHash(saved.id) } != null)
        activity.tap("Notes & caption")
        // Saving an empty caption is accepted, not rejected as empty.
        activity.type("Caption", "")
        activity.tap("Save")
        assertTrue(activity.shows("Caption: "))
        // The second save finishes asynchronously, so the test polls for revision 3. The cleared
        // caption then leaves sourceDetail null and keeps the notes.
        assertTrue(waitFor { media("a.jpg")!!.revision == 3L })
        assertNull(media("a.jpg")!!.sourceDetail)
        assertEquals("Crack at the joint", media("a.jpg")!!.notes)
    }

    @Test
    fun shareSendsTheFileAsContentUri() {
        val activity = withEvidence("a.jpg")
        // The share button must start a chooser that wraps ACTION_SEND, not the send intent
        // itself.
        activity.tap("Share as Image (JPEG)")
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file goes out as a content URI under the app's fileprovider authority, not as a file
        // path.
        assertEquals("content", uri.scheme)
        assertEquals(activity.packageName + ".fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith("/a.jpg"))
    }

    @Test
    fun bulkDeleteAfterConfirmMoveToSiteAndTrash() {
        val activity = withEvidence("a.jpg", "b.jpg", "c.jpg", "d.jpg")
        val fileA = File(media("a.jpg")!!.filePath)
        activity.tap("a.jpg")
        activity.tap("b.jpg")
        // Tapping the two names selected them, and the button label shows the count.
        activity.tap("Delete selected (2)")
        assertTrue(activity.shows("Delete 2 selected evidence items?"))
        activity.tap("Delete")
        assertTrue(activity.gone("a.jpg") && activity.gone("b.jpg"))
        assertTrue(activity.shows("c.jpg"))
        // Bulk delete removes the stored file from disk.
        assertFalse(fileA.exists())
        activity.tap("Move c.jpg")
        // Picking the other site from the move list reassigns c.jpg, and its card then names South
        // Gate.
        activity.tap("South Gate")
        assertTrue(activity.shows("Site: South Gate"))
        activity.tap("Trash d.jpg")
        assertTrue(activity.gone("d.jpg"))
        // Trash keeps the row, which trashed() now returns.
        assertEquals(listOf("d.jpg"), runBlocking { repository.mediaDao.trashed() }.map { it.fileName })
    }

    @Test
    fun integrityCheckReportsAFileDeletedBehindTheAppsBack() {
        val activity = withEvidence("a.jpg", "b.jpg")
        activity.tap("Check integrity")
        assertTrue(activity.shows("Integrity check passed: 2 evidence files intact."))
        // The file is deleted outside the app while its row stays, so the next check counts it as
        // missing, not as a hash mismatch.
        File(media("b.jpg")!!.filePath).delete()
        activity.tap("Check integrity")
        // The report appears after background work, so the test idles and polls for 1 missing file
        // out of 2.
        assertTrue(waitFor { idle(); activity.texts().any { it.startsWith("Integrity check: 1 missing, 0 hash mismatches of 2 files.") } })
        assertTrue(activity.texts().any { it.contains("Missing: b.jpg") })
    }

    @Test
    fun findingIsCreatedListedAndEdited() {
        val activity = withEvidence("a.jpg")
        activity.tap("Findings")
        activity.tap("New finding")
        activity.type("Title", "Loose bolt")
        activity.type("Description", "Flange bolt turns by hand")
        activity.type("Severity", "HIGH")
        // This label ticks a.jpg as evidence for the finding, and a.jpg becomes the finding's
        // primary media.
        activity.tap("[ ] a.jpg")
        activity.tap("Create finding")
        // List rows read title · severity · status, and a new finding starts as OPEN.
        assertTrue(activity.shows("Loose bolt · HIGH · OPEN"))
        activity.tap("Loose bolt · HIGH · OPEN")
        activity.type("Status", "CLOSED")
        activity.tap("Save finding")
        assertTrue(activity.shows("Loose bolt · HIGH · CLOSED"))
        val finding = runBlocking(Dispatchers.IO) { repository.observationDao.all() }.single()
        assertEquals(media("a.jpg")!!.id, finding.primaryMediaId)
    }

    @Test
    fun deletedItemsRestoreAndDeleteForGood() {
        val activity = withEvidence("a.jpg", "b.jpg")
        val fileB = File(media("b.jpg")!!.filePath)
        activity.tap("Trash a.jpg")
        activity.tap("Trash b.jpg")
        assertTrue(activity.gone("b.jpg"))
        activity.tap("Projects")
        // Trashing a site or a project each asks for confirmation first.
        activity.tap("Trash South Gate")
        activity.tap("Move to trash")
        activity.tap("New project")
        activity.type("Project name", "Depot")
        activity.tap("Create project")
        activity.tap("Trash Depot")
        activity.tap("Move to trash")
        assertTrue(activity.gone("Trash Depot"))
        activity.tap("Settings")
        activity.tap("Deleted items")
        listOf("Depot", "South Gate", "a.jpg", "b.jpg").forEach { assertTrue(activity.shows(it)) }
        // Each entry's text starts with its kind, and all three kinds appear.
        listOf("Deleted project", "Deleted site", "Deleted evidence").forEach { kind -> assertTrue(activity.texts().any { it.startsWith(kind) }) }
        activity.tap("Restore Depot")
        assertTrue(activity.shows("Project Depot restored."))
        activity.tap("Restore a.jpg")
        assertTrue(activity.shows("Evidence a.jpg restored."))
        // A restored item drops out of the Deleted items list.
        assertTrue(activity.gone("Restore a.jpg"))
        // A site of a trashed project stays in the trash until its project is restored.
        activity.tap("Projects")
        activity.tap("Trash Harbour Wall")
        activity.tap("Move to trash")
        assertTrue(activity.gone("Trash Harbour Wall"))
        activity.tap("Settings")
        activity.tap("Deleted items")
        activity.tap("Restore South Gate")
        // The refusal is shown as a message, and the site stays in the list until the project
        // restore below.
        assertTrue(activity.shows("Restore the project before restoring this site."))
        activity.tap("Restore Harbour Wall")
        assertTrue(activity.shows("Project Harbour Wall restored."))
        activity.tap("Restore South Gate")
        assertTrue(activity.shows("Site South Gate restored."))
        activity.tap("Delete b.jpg forever")
        assertTrue(activity.shows("Delete permanently?"))
        // Permanent delete removes the file and the row and leaves a tombstone row for sync.
        activity.tap("Delete forever")
        assertTrue(activity.shows("Evidence b.jpg deleted permanently."))
        assertFalse(fileB.exists())
        assertNull(media("b.jpg"))
        val tombstones = runBlocking(Dispatchers.IO) {
            // Reads only the first tombstone row, which must be the media entry.
            repository.database.openHelper.readableDatabase.query("SELECT entityType FROM sync_tombstones").use { it.moveToNext(); it.getString(0) }
        }
        assertEquals("media", tombstones)
        activity.tap("Camera")
        // a.jpg, restored earlier, is back on the Camera list now that its project is restored
        // too.
        assertTrue(activity.shows("a.jpg"))
    }

    @Test
    fun evidenceOfATrashedProjectIsRestoredIntoRecoveredEvidence() {
        // Built without the UI: the project is inserted and trashed directly, then a file is
        // imported into it with no site.
        val app = startedApp()
        val file = File(app.filesDir, "x.jpg").apply { writeText("x") }
        val asset = runBlocking {
            repository.projectDao.insert(ProjectEntity("p1", "Old", createdAt = 1L, updatedAt = 1L))
            repository.projectDao.trash("p1", 2L)
            repository.importMediaFile("p1", null, file, "PHOTO", "image/jpeg", null, null, notes = "", tags = "")
        }
        // The action run here takes the asset out of the trash. Because its project is still
        // trashed, the asset lands in a project named Recovered Evidence with status RECOVERED.
        runBlocking { EvidenceActionCoroutine(repository, asset, 4).invoke() }
        val restored = media("x.jpg")!!
        val project = runBlocking { repository.projectDao.getProjectById(restored.projectId) }!!
        assertEquals("Recovered Evidence" to "RECOVERED", project.name to project.status)
        assertFalse(restored.isTrashed)
        // The restore also writes an audit entry for the asset.
        assertTrue(runBlocking { repository.evidenceAuditDao.latestHash(asset.id) } != null)
    }

    @Test
    fun dictationIsAppendedToTheNotes() {
        val activity = withEvidence("a.jpg")
        activity.tap("Notes & caption")
        activity.type("Notes", "Crack")
        activity.tap("Dictate")
        // Dictate starts a speech recognition activity for a result, which the shadow records
        // instead of running.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("at the north joint"))
        // Returning RESULT_OK with one transcript appends it to the typed notes on a new line.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, spoken)
        assertTrue(waitFor { idle(); AppLauncher.findField(activity.window.decorView, "Notes")?.text.toString() == "Crack\nat the north joint" })
    }
}
