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
 * corners joined, with a handle on each.
 */
class PreviewCanvasRenderer(
    private val workingBitmap: MutableStateCell<*>, // the working copy the gestures measure against
    @Suppress("unused") private val canvasSize: MutableStateCell<*>,
    private val annotations: EventChannel, // the marks
    private val density: Float, // the screen density
    private val originalWidth: Float,
    private val originalHeight: Float,
    private val selected: MeasureContext?, // the selected mark
    private val panOffset: MutableStateCell<*>,
    private val zoom: ItemStore,
    private val previewBitmap: MutableStateCell<*>, // the working copy with adjustments and effects
    @Suppress("unused") private val pendingAnnotation: MutableStateCell<*>,
    private val drawingAnnotation: MutableStateCell<*>, // the mark being drawn
    private val unitsPerPixel: ItemStore, // the measure calibration
    private val measureUnit: MutableStateCell<*>,
    private val stampLines: List<*>, // the info stamp's lines
    private val stampOn: MutableStateCell<*>, // info stamp on
    private val stampCorner: ValueHolder, // the info stamp's corner
    private val watermarkOn: MutableStateCell<*>,
    private val watermarkText: MutableStateCell<*>,
    private val watermarkPosition: MutableStateCell<*>,
    private val transformMode: MutableStateCell<*>, // the transform mode running, or null
    private val transformCorners: MutableStateCell<*>, // its corners, as fractions of the image
) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        val draw = value as DrawScope
        val working = workingBitmap.value as Bitmap
        val shown = previewBitmap.value as? Bitmap ?: working
        val fit = minOf(draw.width / working.width, draw.height / working.height)
        if (fit <= 0f) return Unit
        val width = working.width * fit
        val height = working.height * fit
        val pan = panOffset.value as? PackedCoords
        val canvas = draw.canvas
        canvas.save()
        canvas.translate((draw.width - width) / 2f + (pan?.x ?: 0f), (draw.height - height) / 2f + (pan?.y ?: 0f))
        canvas.scale(zoom.floatValue, zoom.floatValue)
        canvas.drawBitmap(shown, null, RectF(0f, 0f, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        val marks = ArrayList<Any?>(annotations)
        drawingAnnotation.value?.let { marks.add(it) }
        val stamp = EditorSaveAction.stamp(stampLines, stampOn, stampCorner)
        val watermark = EditorSaveAction.watermark(watermarkOn, watermarkText, watermarkPosition)
        AnnotationRenderer.drawAnnotations(canvas, marks, width, height, density, unitsPerPixel.floatValue, measureUnit.value as String,
            originalWidth, originalHeight, true) {
            if (stamp != null) AnnotationRenderer.drawLegendBox(canvas, stamp.first as List<*>, stamp.value as Int, width, height)
            if (watermark != null) AnnotationRenderer.drawWatermark(canvas, watermark.label as String, (watermark.value as PackedOffset).packed, width, height)
        }
        (selected as? Annotation)?.let {
            val box = Paint(Paint.ANTI_ALIAS_FLAG)
            box.style = Paint.Style.STROKE
            box.color = 0xFF2196F3.toInt()
            box.strokeWidth = density
            box.pathEffect = DashPathEffect(floatArrayOf(4f * density, 3f * density), 0f)
            canvas.drawRect(AnnotationRenderer.computeBounds(it, width, height), box)
        }
        val corners = (transformCorners.value as? List<*>).orEmpty().map { it as Offset }
        if (transformMode.value != null && corners.size == 4) {
            val line = Paint(Paint.ANTI_ALIAS_FLAG)
            line.style = Paint.Style.STROKE
            line.color = Color.WHITE
            line.strokeWidth = 2f * density
            val quad = Path()
            corners.forEachIndexed { i, corner ->
                if (i == 0) quad.moveTo(corner.x * width, corner.y * height) else quad.lineTo(corner.x * width, corner.y * height)
            }
            quad.close()
            canvas.drawPath(quad, line)
            line.style = Paint.Style.FILL
            corners.forEach { canvas.drawCircle(it.x * width, it.y * height, 8f * density, line) }
        }
        canvas.restore()
        return Unit
    }
}
