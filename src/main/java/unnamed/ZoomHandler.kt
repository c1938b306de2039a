package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The editor header's save button. It renders the original image with the adjustments, the marks,
 * the info stamp and the watermark (MarkupRenderJob, off the main thread) and hands the result to
 * onExport, the host's save; processing is true meanwhile. The parameters keep EditorPanel's names;
 * what the editor screen puts in each is said beside it.
 */
class ZoomHandler(
    private val events: EventChannel, // the marks
    private val items: List<*>, // the info stamp's lines
    private val titleText: String?, // the source the render names
    private val scope: EditorScope,
    private val bitmapState: MutableStateCell<*>, // the working copy on the canvas
    private val canvasSize: MutableStateCell<*>,
    private val processing: MutableStateCell<*>,
    private val selectedTool: MutableStateCell<*>, // the selected mark's id
    private val adjustments: MutableStateCell<*>,
    private val strokes: ItemStore, // the measure calibration, in units per pixel
    private val currentStroke: MutableStateCell<*>, // the measure unit
    private val strokeColor: MutableStateCell<*>, // watermark on
    private val strokeWidthState: MutableStateCell<*>, // the watermark text
    private val zoomState: MutableStateCell<*>, // the watermark position
    private val textState: MutableStateCell<*>, // info stamp on
    private val textItems: ValueHolder, // the info stamp's corner
    private val watermarkState: MutableStateCell<*>, // the original bitmap
    @Suppress("unused") private val saveState: MutableStateCell<*>,
    private val onExport: ValueCallback,
    private val scale: Float, // the screen density
) : ClickCallback {

    override fun invoke(): Any? {
        processing.value = true
        selectedTool.value = null
        val original = watermarkState.value as Bitmap
        val marks = ArrayList<Any?>(events)
        // Stroke widths are drawn in dp on the fitted canvas image; the render scales them by the
        // original's width over that image's width.
        val shown = bitmapState.value as Bitmap
        val size = (canvasSize.value as? SizeValue)?.packed ?: 0L
        val fit = minOf((size shr 32).toInt() / shown.width.toFloat(), (size and 0xffffffffL).toInt() / shown.height.toFloat())
        val shownWidth = if (fit > 0f) shown.width * fit else shown.width.toFloat()
        @Suppress("UNCHECKED_CAST")
        val job = MarkupRenderJob(original, adjustments.value as AdjustmentSettings, marks, scale, shownWidth, strokes.floatValue,
            currentStroke.value as String, stamp(items, textState, textItems), watermark(strokeColor, strokeWidthState, zoomState),
            titleText, null) as suspend CoroutineScope.() -> RenderResult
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
