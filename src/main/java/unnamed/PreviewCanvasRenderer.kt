package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset

/**
 * The editor canvas's draw block: the rendered image fitted in the canvas (centred, then panned and
 * zoomed as the gestures set them), the marks and the one being drawn on it, the info stamp and the
 * watermark, a dashed box round the selected mark, and while a crop or perspective runs its four
 * corners joined, with a handle on each. The parameters keep EditorPanel's names;
 * what the editor screen puts in each is said beside it.
 */
class PreviewCanvasRenderer(
    private val bitmapState: MutableStateCell<*>, // the working copy the gestures measure against
    @Suppress("unused") private val canvasSize: MutableStateCell<*>,
    private val events: EventChannel, // the marks
    private val scale: Float, // the screen density
    private val lineWidth: Float, // the original's width
    private val handleSize: Float, // the original's height
    private val measureContext: MeasureContext?, // the selected mark
    private val dragStart: MutableStateCell<*>, // the pan offset
    private val redoStack: ItemStore, // the zoom
    private val previewBitmap: MutableStateCell<*>, // the working copy with adjustments and effects
    @Suppress("unused") private val shapeStart: MutableStateCell<*>,
    private val dragCurrent: MutableStateCell<*>, // the mark being drawn
    private val strokes: ItemStore, // the measure calibration, in units per pixel
    private val currentStroke: MutableStateCell<*>, // the measure unit
    private val items: List<*>, // the info stamp's lines
    private val textState: MutableStateCell<*>, // info stamp on
    private val textItems: ValueHolder, // the info stamp's corner
    private val strokeColor: MutableStateCell<*>, // watermark on
    private val strokeWidthState: MutableStateCell<*>, // the watermark text
    private val zoomState: MutableStateCell<*>, // the watermark position
    private val cropState: MutableStateCell<*>, // the transform mode running, or null
    private val cropRect: MutableStateCell<*>, // its corners, as fractions of the image
) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        val draw = value as DrawScope
        val working = bitmapState.value as Bitmap
        val shown = previewBitmap.value as? Bitmap ?: working
        val fit = minOf(draw.width / working.width, draw.height / working.height)
        if (fit <= 0f) return Unit
        val width = working.width * fit
        val height = working.height * fit
        val pan = dragStart.value as? PackedCoords
        val canvas = draw.canvas
        canvas.save()
        canvas.translate((draw.width - width) / 2f + (pan?.x ?: 0f), (draw.height - height) / 2f + (pan?.y ?: 0f))
        canvas.scale(redoStack.floatValue, redoStack.floatValue)
        canvas.drawBitmap(shown, null, RectF(0f, 0f, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        val marks = ArrayList<Any?>(events)
        dragCurrent.value?.let { marks.add(it) }
        val stamp = ZoomHandler.stamp(items, textState, textItems)
        val watermark = ZoomHandler.watermark(strokeColor, strokeWidthState, zoomState)
        AnnotationRenderer.drawAnnotations(canvas, marks, width, height, scale, strokes.floatValue, currentStroke.value as String,
            lineWidth, handleSize, true) {
            if (stamp != null) AnnotationRenderer.drawLegendBox(canvas, stamp.first as List<*>, stamp.value as Int, width, height)
            if (watermark != null) AnnotationRenderer.drawWatermark(canvas, watermark.label as String, (watermark.value as PackedOffset).packed, width, height)
        }
        (measureContext as? Annotation)?.let {
            val box = Paint(Paint.ANTI_ALIAS_FLAG)
            box.style = Paint.Style.STROKE
            box.color = 0xFF2196F3.toInt()
            box.strokeWidth = scale
            box.pathEffect = DashPathEffect(floatArrayOf(4f * scale, 3f * scale), 0f)
            canvas.drawRect(AnnotationRenderer.computeBounds(it, width, height), box)
        }
        val corners = (cropRect.value as? List<*>).orEmpty().map { it as Offset }
        if (cropState.value != null && corners.size == 4) {
            val line = Paint(Paint.ANTI_ALIAS_FLAG)
            line.style = Paint.Style.STROKE
            line.color = Color.WHITE
            line.strokeWidth = 2f * scale
            val quad = Path()
            corners.forEachIndexed { i, corner ->
                if (i == 0) quad.moveTo(corner.x * width, corner.y * height) else quad.lineTo(corner.x * width, corner.y * height)
            }
            quad.close()
            canvas.drawPath(quad, line)
            line.style = Paint.Style.FILL
            corners.forEach { canvas.drawCircle(it.x * width, it.y * height, 8f * scale, line) }
        }
        canvas.restore()
        return Unit
    }
}
