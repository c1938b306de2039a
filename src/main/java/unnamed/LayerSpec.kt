package unnamed

/**
 * An edited copy's "layer:" entry read back: the source media id, its adjustments and marks, the
 * measuring scale (units per pixel) and unit, the watermark text and position, and the info
 * stamp's corner.
 */
data class LayerSpec(
    val source: String,
    val adjust: AdjustmentSettings,
    val annotations: List<Annotation>,
    val mppAtCapture: Float,
    val unit: String,
    val watermark: Pair<String, PackedCoords>?,
    val baseSourceTimestamp: Int?
)

/** The final render of the editor: the image, its JSON array of tags and the status word. */
data class RenderResult(@JvmField val bitmap: android.graphics.Bitmap, @JvmField val tags: String, @JvmField val status: String)
