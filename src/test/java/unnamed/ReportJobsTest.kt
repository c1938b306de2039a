/*
 * Builds a project ready for reporting, through MainActivity and the repository. It then checks
 * generated PDF and HTML reports, their filters and branding, CSV and ZIP exports, trashing, the
 * paid report-card share and the finding filter. reportsScreen is the common setup: it creates
 * 'North Wing' in the UI, imports two PNG evidence images and two findings through the repository,
 * opens Reports and waits until the view model's media and observation flows each hold two items.
 * File pickers are answered with AppLauncher.perform and a 'pick' path. Results arrive
 * asynchronously, so checks poll while pumping the main looper.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/** MainActivity's Reports destination: reports, options, branding, summary, export, trash, the report card gate. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * Runs pending main-looper tasks, so that flow updates and posted UI work reach the screen
     * before a check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes a solid-colour 64x48 PNG at quality 100. Each caller passes its own name and colour,
     * so the two evidence images and the logo are separate files.
     */
    private fun png(dir: File, name: String, color: Int): File = File(dir, name).apply {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A project with a site, two evidence items and two findings (one critical, one minor), on the Reports screen. */
    private fun reportsScreen(): Pair<Activity, AppViewModel> {
        val app = startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ViewModelProvider on the activity's own store returns the same instance the screen uses,
        // so its flows mirror what is shown.
        val viewModel = ViewModelProvider(activity as ViewModelStoreOwner)[AppViewModel::class.java]
        activity.tap("Get started")
        activity.tap("Projects")
        activity.tap("New project")
        activity.type("Project name", "North Wing")
        activity.tap("Create project")
        activity.tap("North Wing")
        assertTrue(activity.shows("North Wing (active)"))
        val project = viewModel.activeProject.value as ProjectEntity
        val repository = app.container.repository()
        runBlocking {
            // Only this first image is linked to a finding: the critical one, through first.id.
            // The second image stays unlinked.
            val first = repository.importMediaFile(project.id, null, png(app.cacheDir, "a.png", Color.RED), "PHOTO", "image/png",
                null, null, notes = "Crack near the joint", tags = "")
            repository.importMediaFile(project.id, null, png(app.cacheDir, "b.png", Color.BLUE), "PHOTO", "image/png",
                null, null, notes = "Overview", tags = "")
            repository.createObservation(project.id, "Crack in slab", "Wide crack", "CRITICAL", first.id, "OPEN", "Ann")
            repository.createObservation(project.id, "Loose cover", "Cover plate loose", "MINOR", null, "OPEN", "Ann")
        }
        activity.tap("Reports")
        // Both flows are cast from untyped values, and the wait ends only once each list holds two
        // entries.
        assertTrue(waitFor { idle(); (viewModel.activeMediaFlow.value as List<*>).size == 2 && (viewModel.observationsFlow.value as List<*>).size == 2 })
        return activity to viewModel
    }

    /**
     * Maps each active report row to a File built from its stored path, whether or not that file
     * still exists.
     */
    private fun reportFiles(viewModel: AppViewModel) = (viewModel.activeReportsFlow.value as List<*>).map { File((it as com.selnora.vdrscopepro.data.local.ReportEntity).filePath) }

    @Test
    fun reportsAreGeneratedFilteredBrandedExportedAndTrashed() {
        val (activity, viewModel) = reportsScreen()
        activity.tap("Write summary")
        assertTrue(waitFor { idle(); AppLauncher.screen(activity).contains("at 'All project zones' for project 'North Wing'") })
        // One high-priority indicator counts the single CRITICAL finding, and two observations
        // counts every finding.
        assertTrue(AppLauncher.screen(activity).contains("Documented 1 high-priority defect indicators and 2 formal observations"))

        activity.tap("Generate PDF report")
        assertTrue(activity.shows("PDF report generated and ready for review."))
        // single() also asserts that exactly one report exists at this point.
        val pdf = reportFiles(viewModel).single()
        val bytes = pdf.readBytes()
        assertTrue(pdf.name.startsWith("North_Wing_Report_") && pdf.name.endsWith(".pdf"))
        assertEquals("%PDF-", String(bytes, 0, 5))
        // ISO-8859-1 maps each byte to one char, so binary PDF content decodes without failing;
        // trailing whitespace is trimmed before the '%%EOF' check.
        assertTrue(String(bytes, Charsets.ISO_8859_1).trimEnd().endsWith("%%EOF"))
        // The hash stored on the report row must equal the hash of the file on disk.
        assertEquals(fileSha256(pdf), (viewModel.activeReportsFlow.value as List<*>).filterIsInstance<com.selnora.vdrscopepro.data.local.ReportEntity>().single().sha256)
        // Revisions are kept as JSON text in the 'report_builder' preferences, and the first
        // report is revision 1.
        val revisions = activity.getSharedPreferences("report_builder", 0).getString("report_revisions", "")!!
        assertTrue(revisions.contains("\"revision\":1"))

        activity.tap("Format and layout")
        activity.tap("Format HTML")
        // High and critical only drops 'Loose cover', which is MINOR, from the HTML, as the
        // assertions below check.
        activity.tap("High and critical only")
        activity.tap("Company branding")
        activity.type("Company name", "Acme Inspect")
        activity.tap("Add company logo")
        AppLauncher.perform(activity, "pick " + png(activity.cacheDir, "logo.png", Color.GREEN).absolutePath)
        assertTrue(activity.shows("Logo saved."))
        activity.tap("Save branding")
        assertTrue(activity.shows("Branding saved."))
        activity.tap("Close branding")
        activity.tap("Generate HTML report")
        assertTrue(activity.shows("HTML report generated and ready for review."))
        val html = reportFiles(viewModel).first { it.name.endsWith(".html") }.readText()
        assertTrue(html.contains("North Wing") && html.contains("Crack in slab"))
        assertFalse(html.contains("Loose cover"))
        // Both evidence images appear as JPEG data URIs even though they were imported as PNG. The
        // QR code and the logo are embedded as PNG.
        assertEquals(2, Regex("<img src=\"data:image/jpeg;base64,").findAll(html).count())
        assertTrue(html.contains("<img class=\"qr\" src=\"data:image/png;base64,") && html.contains("SHA-256 "))
        assertTrue(html.contains("Acme Inspect") && html.contains("<img class=\"logo\" src=\"data:image/png;base64,"))

        val exports = File(activity.cacheDir, "exports").apply { mkdirs() }
        activity.tap("Export CSV")
        // The export target is supplied through a 'pick' step, the path a document picker would
        // return.
        AppLauncher.perform(activity, "pick " + File(exports, "north.csv").absolutePath)
        assertTrue(activity.shows("Exported north.csv"))
        activity.tap("Export ZIP")
        AppLauncher.perform(activity, "pick " + File(exports, "north.zip").absolutePath)
        assertTrue(activity.shows("Exported north.zip"))
        assertTrue(File(exports, "north.csv").readText().contains("\"finding\""))
        // The exported ZIP must hold exactly four entries.
        ZipFile(File(exports, "north.zip")).use { zip -> assertEquals(4, zip.size()) }

        // Trashing the PDF deletes its file and leaves the HTML as the only active report.
        activity.tap("Trash " + pdf.name)
        assertTrue(activity.shows("Report moved to trash."))
        assertTrue(waitFor { idle(); reportFiles(viewModel).size == 1 })
        assertFalse(pdf.exists())
    }

    @Test
    fun reportCardIsRestrictedUnpaidAndSharedPaid() {
        val (activity, viewModel) = reportsScreen()
        val asset = (viewModel.activeMediaFlow.value as List<*>).first() as MediaAssetEntity
        // The report-card action on the first asset: while unpaid, it shows the restricted message
        // and starts no activity.
        ActionRunner(viewModel, MutableStateCell(true) as androidx.compose.runtime.MutableState<Boolean>, activity, asset).invoke()
        assertTrue(activity.shows(AppContextHolder.ACCESS_RESTRICTED))
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)

        // Entitlement is set on the billing state, and the view model's accessState clears to null
        // once it sees it.
        startedApp().container.billing().state.set(EntitledState())
        assertTrue(waitFor { idle(); viewModel.accessState.value == null })
        ActionRunner(viewModel, MutableStateCell(true) as androidx.compose.runtime.MutableState<Boolean>, activity, asset).invoke()
        // The card is built off the main thread, so the action returns before anything is shared.
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
        lateinit var chooser: android.content.Intent
        assertTrue(waitFor { idle(); shadowOf(activity.application).nextStartedActivity?.also { chooser = it } != null })
        // The chooser wraps the send intent, whose stream extra is the shared card's content URI.
        val uri = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            .getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertTrue(uri.toString(), uri.scheme == "content" && uri.lastPathSegment!!.endsWith(".pdf"))
        // The URI path after '/external/' names a file under the app's external files directory,
        // and that file must not be empty.
        assertTrue(File(activity.getExternalFilesDir(null), uri.path!!.removePrefix("/external/")).length() > 0)
        // With the reports folder unwritable the card fails as the report status, not as a crash.
        File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "VDRScopePro/Reports").apply { deleteRecursively(); writeText("") }
        ActionRunner(viewModel, MutableStateCell(true) as androidx.compose.runtime.MutableState<Boolean>, activity, asset).invoke()
        // The failure surfaces as reportStatus becoming ReportFailed.
        assertTrue(waitFor { idle(); viewModel.reportStatus.value is ReportFailed })
    }

    @Test
    fun findingFiltersKeepOpenSevereFindingsInTheDateRange() {
        val day = 86_400_000L
        val options = ReportOptions(MutableStateCell(null) as androidx.compose.runtime.MutableState<Long>,
            MutableStateCell(null) as androidx.compose.runtime.MutableState<Long>)
        // Each pass sets one end of the range through a date picker: the start at day 10, then the
        // end at day 12.
        for ((start, millis) in listOf(true to 10 * day, false to 12 * day)) {
            ActionRunner(androidx.compose.material3.DatePickerState { millis }, options, MutableStateCell(start), MutableStateCell(true), 14).invoke()
        }
        fun finding(severity: String, status: String, updatedAt: Long) =
            com.selnora.vdrscopepro.data.local.ObservationEntity("f", "p", null, "t", "", severity = severity, status = status,
                reportedBy = "", createdAt = 0, updatedAt = updatedAt)
        // With no toggle set, even a closed minor finding passes.
        assertTrue(options.filter().matches(finding("MINOR", "CLOSED", 0)))
        options.openOnlyState.value = true
        options.severeOnlyState.value = true
        options.dateRangeState.value = true
        val filter = options.filter()
        // The end date covers its whole day. Day 12 plus a day minus 1 ms is the last millisecond
        // that matches, and day 13 is the first one excluded.
        assertTrue(filter.matches(finding("MAJOR", "OPEN", 12 * day + day - 1)))
        assertFalse(filter.matches(finding("MAJOR", "OPEN", 13 * day)))
        // The start bound begins exactly at day 10, so a finding 1 ms earlier fails.
        assertFalse(filter.matches(finding("CRITICAL", "OPEN", 10 * day - 1)))
        // MINOR does not count as severe.
        assertFalse(filter.matches(finding("MINOR", "OPEN", 11 * day)))
        // A lower-case severity with a 'resolved' status is excluded as well.
        assertFalse(filter.matches(finding("critical", "resolved", 11 * day)))
    }
}
