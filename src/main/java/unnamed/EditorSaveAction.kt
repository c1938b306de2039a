package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The editor header's save button. It renders the original image with the adjustments, the marks,
 * the info stamp and the watermark (MarkupRenderJob, off the main thread) and hands the result to
 * onExport, the host's save; processing is true meanwhile.
 */
class EditorSaveAction(
    private val annotations: EventChannel, // the marks
    private val stampLines: List<*>, // the info stamp's lines
    private val source: String?, // the source the render names
    private val scope: EditorScope,
    private val workingBitmap: MutableStateCell<*>, // the working copy on the canvas
    private val canvasSize: MutableStateCell<*>,
    private val processing: MutableStateCell<*>,
    private val selectedId: MutableStateCell<*>, // the selected mark's id
    private val adjustments: MutableStateCell<*>,
    private val unitsPerPixel: ItemStore, // the measure calibration
    private val measureUnit: MutableStateCell<*>,
    private val watermarkOn: MutableStateCell<*>,
    private val watermarkText: MutableStateCell<*>,
    private val watermarkPosition: MutableStateCell<*>,
    private val stampOn: MutableStateCell<*>, // info stamp on
    private val stampCorner: ValueHolder, // the info stamp's corner
    private val originalBitmap: MutableStateCell<*>,
    @Suppress("unused") private val adjustmentsBackup: MutableStateCell<*>,
    private val onExport: ValueCallback,
    private val density: Float, // the screen density
) : ClickCallback {

    override fun invoke(): Any? {
        processing.value = true
        selectedId.value = null
        val original = originalBitmap.value as Bitmap
        val marks = ArrayList<Any?>(annotations)
        // Stroke widths are drawn in dp on the fitted canvas image; the render scales them by the
        // original's width over that image's width.
        val shown = workingBitmap.value as Bitmap
        val size = (canvasSize.value as? SizeValue)?.packed ?: 0L
        val fit = minOf((size shr 32).toInt() / shown.width.toFloat(), (size and 0xffffffffL).toInt() / shown.height.toFloat())
        val shownWidth = if (fit > 0f) shown.width * fit else shown.width.toFloat()
        @Suppress("UNCHECKED_CAST")
        val job = MarkupRenderJob(original, adjustments.value as AdjustmentSettings, marks, density, shownWidth, unitsPerPixel.floatValue,
            measureUnit.value as String, stamp(stampLines, stampOn, stampCorner), watermark(watermarkOn, watermarkText, watermarkPosition),
            source, null) as suspend CoroutineScope.() -> RenderResult
        scope.launch {
            try {
                onExport.invoke(withContext(Dispatchers.Default, job))
            } finally {
                processing.value = false
            }
        }
        return Unit
    }

    companion object {
        /** The info stamp (its lines and corner) while it is on, else null. */
        @JvmStatic
        fun stamp(lines: List<*>, on: MutableStateCell<*>, corner: ValueHolder): FloatPair? =
            if (on.value == true) FloatPair(lines, corner.intValue) else null

        /** The watermark (its text and position) while it is on, else null. */
        @JvmStatic
        fun watermark(on: MutableStateCell<*>, text: MutableStateCell<*>, position: MutableStateCell<*>): FloatPair? =
            if (on.value == true) FloatPair(text.value, position.value) else null
    }
}
