/*
 * Drives MainActivity's camera screen through AppLauncher text steps such as tap, type, location,
 * camera, pick and grant, then checks the media rows the repository stored. camera() walks from
 * onboarding to the Camera screen, optionally creating a project and a site first, and grants the
 * capture permissions. run() waits for each tapped label to appear, performs the step, and waits
 * for background work before the next one. tearDown clears the CameraSensor image system property
 * and then tears down the app.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.selnora.vdrscopepro.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** MainActivity's camera screen: capture in each mode, the geofence notice, image import. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraJobsTest {
    private val samples = "src/test/resources/camera/"

    @After
    fun tearDown() {
        System.clearProperty(CameraSensor.IMAGE_PROPERTY)
        tearDownApp()
    }

    /**
     * Each poll idles the main looper so posted UI updates land before the view tree is searched;
     * on failure, the message includes a dump of the screen.
     */
    private fun Activity.expect(text: String) = assertTrue("no '$text' in ${AppLauncher.screen(this)}",
        waitFor { shadowOf(Looper.getMainLooper()).idle(); AppLauncher.findByText(window.decorView, text) != null })

    /**
     * For tap steps, it first waits for the label, so a tap never fires before its view is drawn.
     */
    private fun Activity.run(vararg steps: String) = apply {
        for (step in steps) {
            if (step.startsWith("tap ")) expect(step.substring(4))
            AppLauncher.perform(this, step)
            AppLauncher.waitForWork()
        }
    }

    /**
     * Reads every media row through the repository, blocking the test thread.
     */
    private fun rows() = runBlocking { startedApp().container.repository().mediaDao.all() }

    /** The camera screen with access granted, in project Bridge 7 with its active site at 52.1 4.3 when [project]. */
    private fun camera(project: Boolean): Activity {
        startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().run("tap Get started")
        if (project) {
            activity.run("tap Projects", "tap New project", "type Project name = Bridge 7", "tap Create project", "tap Bridge 7",
                "tap New site", "type Site name = North Pier", "type Latitude = 52.1", "type Longitude = 4.3", "tap Save site", "tap North Pier")
        }
        // The grant step lists every capture permission, separated by spaces.
        return activity.run("tap Camera", "grant ${CameraScreenContent.CAPTURE_PERMISSIONS.joinToString(" ")}")
    }

    @Test
    fun photoBarcodeAndTextBecomeMediaRowsWithTheLocationNotice() {
        // The capture point is 0.018° of latitude south of the site at 52.1, 4.3; at about 111 km
        // per degree, that gives the 2002 m in the notice, far beyond the 100 m radius.
        val activity = camera(true).run("location 52.082 4.3", "tap Take photo")
        val notice = ". Location notice: captured 2002 m from the active site (configured radius 100 m)."
        activity.expect("Photo saved$notice")
        activity.run("camera ${samples}qr.png", "tap Barcode", "tap Save barcode")
        activity.expect("Barcode saved$notice")
        // A camera step with no image leaves nothing to decode, so the save reports no barcode and
        // adds no row.
        activity.run("camera", "tap Save barcode")
        activity.expect("No barcode detected")
        activity.run("camera ${samples}label.jpg", "tap Text", "tap Save text")
        activity.expect("Text saved$notice")

        // Sorting by capture time orders the three saved rows as photo, barcode, text; the failed
        // barcode save added none.
        val rows = rows().sortedBy { it.capturedAt }
        assertEquals(listOf("LOCATION_OUTSIDE_SITE_RADIUS", "BARCODE,LOCATION_OUTSIDE_SITE_RADIUS", "TEXT,LOCATION_OUTSIDE_SITE_RADIUS"),
            rows.map { it.tags })
        assertEquals("Barcode: FIELD-42", rows[1].notes.lines()[0])
        assertEquals("Text: Valve 7 pressure 4 bar", rows[2].notes.lines()[0])
        val photo = rows[0]
        assertEquals(listOf("PHOTO", "image/jpeg", "PRECISE"), listOf(photo.mediaType, photo.mimeType, photo.locationPrecision))
        assertEquals(52.082, photo.latitude!!, 1e-9)
        // The stored hash must match a fresh hash of the file on disk.
        assertEquals(fileSha256(File(photo.filePath)), photo.sha256)
        assertEquals(mediaAssetDir(activity, photo.projectId), File(photo.filePath).parentFile)
    }

    @Test
    fun captureWithoutProjectSaysSoAndSavesNothing() {
        val activity = camera(false).run("tap Take photo")
        activity.expect("Create or select a project before capturing evidence.")
        // Without a project, the capture is refused before any row is written.
        assertEquals(0, rows().size)
    }

    @Test
    fun importedImagesBecomeRowsWithTheirExifPositions() {
        camera(true).run("tap Import images", "pick ${samples}north.jpg ${samples}south.jpg").also { it.expect("Imported 2 images") }
        val rows = rows().sortedBy { it.latitude }
        // Latitudes are rounded to four decimals, because EXIF positions do not come back exactly.
        assertEquals(listOf(52.0905, 52.1), rows.map { Math.round(it.latitude!! * 10000) / 10000.0 })
        // After sorting by latitude, the first row is the southern image; imported EXIF positions
        // are marked APPROXIMATE.
        assertEquals(listOf("EXIF", "APPROXIMATE", "IMPORTED", "south.jpg"),
            rows[0].let { listOf(it.locationProvider, it.locationPrecision, it.source, it.fileName) })
    }
}
