/*
 * Drives two editor actions directly, without an activity. A save action renders marks onto a
 * full-size bitmap and hands a RenderResult to a callback. Adjustment setters and a reset handler
 * share one AdjustmentSettings cell. All state passes through MutableStateCell objects that the
 * test creates and reads back. Native graphics mode makes bitmap pixels real, so colours read from
 * the render can be checked.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The editor panel's save button and enhance controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorPanelTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * Wraps a value in a fresh MutableStateCell, which keeps the long argument list below short.
     */
    private fun <T> cell(value: T) = MutableStateCell<T>(value)

    @Test
    fun saveButtonRendersTheOriginalWithMarksAndWatermarkForTheHost() = runBlocking<Unit> {
        // The original is 400×200 and all white, and the working copy is half size at 200×100, so
        // a 400-wide result shows the render used the original.
        val original = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val working = Bitmap.createScaledBitmap(original, 200, 100, true)
        // The redact mark runs from normalized point (0.5, 0) to (1, 1), which on the 400×200
        // original covers x 200..400 over the full height.
        val marks = AnnotationList(listOf(Annotation(type = AnnotationType.REDACT, points = listOf(PackedCoords.of(0.5f, 0f), PackedCoords.of(1f, 1f)))))
        val processing = cell(false)
        // The mark starts selected, so the test can see the save clear the selection.
        val selected = cell<String?>(marks[0].let { (it as Annotation).id })
        val saved = CompletableDeferred<RenderResult>()
        // An Unconfined scope starts the save coroutine on the calling thread instead of queueing
        // it on a dispatcher.
        val scope = object : EditorScope { override val coroutineContext = Dispatchers.Unconfined }
        // The size cell packs 400 into the upper 32 bits and 200 into the lower 32 bits, matching
        // the original's dimensions.
        EditorSaveAction(marks, listOf("Site A"), "source-1", scope, cell(working), cell(SizeValue(400L shl 32 or 200L)), processing, selected,
            cell(AdjustmentSettings()), BitmapLoader(0f), cell("cm"), cell(true), cell("ACME"), cell(PackedCoords.of(0.1f, 0.9f)),
            cell(false), Callback(3), cell(original), cell(null), { saved.complete(it as RenderResult) }, 2f).invoke()

        // Waits at most 20 seconds for the callback; withTimeout throws if no result arrives.
        val result = withTimeout(20_000) { saved.await() }
        assertEquals("REDACTED", result.status)
        val tags = JSONArray(result.tags)
        // Compares every tag except the last entry of the array, which this test does not check.
        assertEquals(listOf("redact", "watermark"), (0 until tags.length() - 1).map { tags.getString(it) })
        assertEquals(400, result.bitmap.width)
        // Pixel (300, 100) lies inside the redacted area x 200..400, so it must read black instead
        // of the original white.
        assertEquals(Color.BLACK, result.bitmap.getPixel(300, 100))
        assertNull(selected.value)
        // The save job clears processing after it has handed the result on (on its own thread here).
        assertEquals(true, waitFor { processing.value == false })
    }

    @Test
    fun enhanceSlidersSetTheirValueAndResetKeepsTheOtherAdjustments() {
        val adjustments = cell(AdjustmentSettings(quarterTurns = 1, grayscale = true))
        // Each setter writes one value into the shared cell. After the four calls, the positional
        // fields after quarterTurns read -7.8, 42, 1.5 and 12, and quarterTurns and grayscale are
        // untouched.
        StateSetter(adjustments, 26).invoke(-7.8f)
        StateSetter(adjustments, 18).invoke(42f)
        StateSetter(adjustments, 19).invoke(1.5f)
        StateSetter(adjustments, 20).invoke(12f)
        assertEquals(AdjustmentSettings(1, -7.8f, 42f, 1.5f, 12f, grayscale = true), adjustments.value)
        // The reset returns those four values to their defaults and keeps quarterTurns and
        // grayscale as they were.
        ActionHandler(adjustments, 4).invoke()
        assertEquals(AdjustmentSettings(quarterTurns = 1, grayscale = true), adjustments.value)
    }
}
