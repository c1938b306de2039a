/*
 * Covers the evidence editor path. MarkupRenderJob renders a bitmap with adjustments, annotations,
 * a stamp and a watermark into a RenderResult whose status and tags describe the edit.
 * saveEditedCopy stores that result as a derivative revision and trashes the edited source.
 * loadMediaAssetBitmap reopens a copy from the "layer:" entry at the end of its tags. One test
 * drives the same flow through MainActivity with taps and drags on a fixed screen size, then
 * checks the pixel at the centre of the dragged redaction box.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.selnora.vdrscopepro.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The evidence editor: render and save an edited copy, and reopen its layers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = tearDownApp()

    /**
     * Coordinates come in x,y pairs as fractions of the image width and height; every mark is red
     * with stroke width 2.
     */
    private fun mark(type: AnnotationType, vararg xy: Float) =
        Annotation(type = type, color = Color.RED, strokeWidth = 2, points = xy.toList().chunked(2).map { PackedCoords.of(it[0], it[1]) })

    /**
     * Casts the render job to a suspend block and runs it on Dispatchers.Default; the 0.5f and
     * "mm" arguments come back later as the spec's mppAtCapture and unit.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun render(bitmap: Bitmap, adjust: AdjustmentSettings, marks: List<Annotation>, source: String, stamp: FloatPair? = null, watermark: FloatPair? = null) =
        withContext(Dispatchers.Default, MarkupRenderJob(bitmap, adjust, marks, 1f, bitmap.width.toFloat(), 0.5f, "mm", stamp, watermark, source, null)
            as suspend CoroutineScope.() -> RenderResult)

    @Test
    fun savesRedactedCopyAndReopensItsLayers() = runBlocking<Unit> {
        val app = startedApp()
        val repo = app.container.repository()
        val (project, site) = newProject(repo)
        val photo = tmp.newFile("photo.jpg")
        val white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        photo.outputStream().use { white.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Imports the white JPEG as the original evidence row that the edit will derive from.
        val original = repo.importMediaFile(project.id, site.id, photo, "PHOTO", "image/jpeg", null, null, notes = "", tags = "")

        val marks = listOf(
            mark(AnnotationType.RECT, 0.05f, 0.1f, 0.3f, 0.5f),
            mark(AnnotationType.ARROW, 0.1f, 0.9f, 0.4f, 0.6f),
            mark(AnnotationType.REDACT, 0.6f, 0.2f, 0.9f, 0.8f),
        )
        val adjust = AdjustmentSettings(grayscale = true)
        val watermark = FloatPair("ACME", PackedCoords.of(0.1f, 0.9f))
        val result = render(BitmapFactory.decodeFile(original.filePath), adjust, marks, original.id, FloatPair(listOf("Bridge"), 2), watermark)
        // The redaction outranks the shapes and the grayscale adjustment, so the status is
        // REDACTED.
        assertEquals("REDACTED", result.status)
        val tags = JSONArray(result.tags)
        // Tags list the operations in a fixed order, and the last tag is always the serialized
        // layer spec.
        assertEquals(listOf("adjust:grayscale", "shape", "redact", "watermark", "stamp"), (0 until tags.length() - 1).map { tags.getString(it) })
        assertTrue(tags.getString(tags.length() - 1).startsWith("layer:"))

        val copy = repo.saveEditedCopy(app, original, result, "blur plate")
        val stored = repo.mediaDao.findById(copy.id)!!
        assertEquals(original.id, stored.parentMediaId)
        assertEquals(original.id, stored.originalMediaId)
        // The first edited copy is revision 2.
        assertEquals(2, stored.evidenceRevision)
        assertEquals("REDACTED", stored.derivativeType)
        assertEquals("blur plate", stored.editReason)
        assertTrue(repo.mediaDao.findById(original.id)!!.isTrashed)
        val actions = rows("SELECT action FROM evidence_audit ORDER BY createdAt").map { it[0] }
        assertTrue(actions.containsAll(listOf("TRASHED_ON_EDIT", "DERIVATIVE_CREATED")))
        // The redaction box is black in the stored file, the rest of the photo is not.
        val saved = BitmapFactory.decodeFile(stored.filePath)
        // Pixel (150, 50) of the 200×100 image sits at 0.75, 0.5, inside the redaction box
        // spanning 0.6–0.9 × 0.2–0.8; pixel (100, 10) at 0.5, 0.1 is clear of every mark, so it
        // stays white after grayscale.
        assertTrue(Color.red(saved.getPixel(150, 50)) < 40)
        assertTrue(Color.red(saved.getPixel(100, 10)) > 200)

        // Reopening the copy loads the untouched source and gives back its adjustments and marks.
        val published = MutableStateCell(null)
        loadMediaAssetBitmap(AppViewModel(app), stored, StateSink(published, coroutineContext))
        // The published value pairs the source bitmap with the LayerSpec parsed from the copy's
        // layer tag.
        val (source, spec) = published.value as Pair<*, *>
        spec as LayerSpec
        assertEquals(200, (source as Bitmap).width)
        // The spec points back at the original, not at the rendered copy.
        assertEquals(original.id, spec.source)
        assertEquals(adjust, spec.adjust)
        assertEquals(marks.map { it.type to it.points }, spec.annotations.map { it.type to it.points })
        assertEquals(0.5f, spec.mppAtCapture)
        assertEquals("mm", spec.unit)
        assertEquals("ACME" to PackedCoords.of(0.1f, 0.9f), spec.watermark)
        assertEquals(2, spec.baseSourceTimestamp)

        // A second edit of the copy counts on from the root and trashes the first copy.
        val again = repo.saveEditedCopy(app, stored, render(source, AdjustmentSettings(), spec.annotations, stored.id), "")
        // Revision 3 follows the copy's 2, while originalMediaId still names the root.
        assertEquals(3, again.evidenceRevision)
        assertEquals(original.id, again.originalMediaId)
        assertTrue(repo.mediaDao.findById(stored.id)!!.isTrashed)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the start command's screen, where the drags' points lie on the canvas
    fun editImageFromTheEvidenceCardSavesTheMarkedCopy() {
        startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (step in listOf("tap Get started", "tap Projects", "tap New project", "type Project name = Bridge 7",
                "type ${WorkspaceContent.PRIMARY_SITE_HINT} = North Pier", "tap Create project", "tap Bridge 7", "tap North Pier", "tap Camera",
                "tap Import images", "pick src/test/resources/camera/wall.jpg", "tap Edit image", "tap Rectangle", "drag 40,400 180,520",
                "tap Redact", "drag 250,470 370,530", "tap Save")) {
            // Steps other than taps, such as type, pick and drag, go straight to
            // AppLauncher.perform; background work settles after each step.
            if (step.startsWith("tap ")) activity.tap(step.substring(4)) else AppLauncher.perform(activity, step)
            AppLauncher.waitForWork()
        }
        assertTrue(activity.texts().toString(), activity.shows("Edited copy (REDACTED) · revision 2"))
        // Copies are the rows with a parent; the imported original has none.
        val (copies, originals) = runBlocking { startedApp().container.repository().mediaDao.all() }.partition { it.parentMediaId != null }
        assertEquals(originals.single().id, copies.single().parentMediaId)
        assertTrue(originals.single().isTrashed)
        val tags = JSONArray(copies.single().editOperationsJson)
        // Only the rectangle and the redaction were applied, so no adjustment, watermark or stamp
        // tag appears.
        assertEquals(listOf("shape", "redact"), (0 until tags.length() - 1).map { tags.getString(it) })
        // The redaction box dragged on the canvas is black in the stored copy.
        val box = JSONObject(tags.getString(tags.length() - 1).removePrefix("layer:")).getJSONArray("marks").getJSONObject(1).getJSONArray("p")
        val saved = BitmapFactory.decodeFile(copies.single().filePath)
        // The centre on each axis is the mean of the first and last points, as fractions that the
        // next line scales to pixels.
        val (x, y) = (0..1).map { i -> (box.getJSONArray(0).getDouble(i) + box.getJSONArray(box.length() - 1).getDouble(i)) / 2 }
        assertTrue(Color.red(saved.getPixel((x * saved.width).toInt(), (y * saved.height).toInt())) < 40)
    }

    @Test
    fun statusNamesTheMostSignificantEdit() = runBlocking<Unit> {
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        val measure = mark(AnnotationType.MEASURE, 0.1f, 0.1f, 0.9f, 0.1f)
        // A measurement outranks the brightness change, so the status is MEASURED.
        assertEquals("MEASURED", render(photo, AdjustmentSettings(brightness = 10f), listOf(measure), "s").status)
        // A contrast change with no marks is reported as ADJUSTED.
        assertEquals("ADJUSTED", render(photo, AdjustmentSettings(contrast = 1.5f), emptyList(), "s").status)
        // Turning or cropping alone is not an adjustment.
        val turned = render(photo, AdjustmentSettings(quarterTurns = 1), emptyList(), "s")
        assertEquals("ANNOTATED", turned.status)
        // A quarter turn of the 40×20 bitmap swaps its sides, so the width becomes 20.
        assertEquals(20, turned.bitmap.width)
        // The rotation is still recorded, as the first tag.
        assertEquals("rotate:90.0", JSONArray(turned.tags).getString(0))
    }

    @Test
    fun layerSpecWithoutSourcePublishesNull() = runBlocking<Unit> {
        val app = startedApp()
        val published = MutableStateCell("unset")
        // A layer tag whose object has no source makes the loader publish null over the initial
        // "unset".
        loadMediaAssetBitmap(AppViewModel(app), media("m1", "p1").copy(editOperationsJson = "[\"layer:{}\"]"), StateSink(published, coroutineContext))
        assertNull(published.value)
    }
}
