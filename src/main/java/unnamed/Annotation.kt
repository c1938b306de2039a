package unnamed

import java.util.UUID

/** One mark on an evidence image; points are normalised to the image (0..1). */
data class Annotation(
    @JvmField val id: String = UUID.randomUUID().toString(),
    @JvmField val type: AnnotationType,
    @JvmField val color: Int = -50384,
    @JvmField val strokeWidth: Int = 2,
    @JvmField val filled: Boolean = false,
    @JvmField val points: List<PackedCoords> = emptyList(),
    @JvmField val text: String = "",
    @JvmField val size: Float = 1.0f,
    @JvmField val findingId: String? = null,
) : MeasureContext {
    @JvmField val width: Int = strokeWidth
    @JvmField val thickness: Int = strokeWidth
    @JvmField val opacity: Boolean = filled
    @JvmField val scale: Float = size

    /** The positional form: bit n of [mask] takes parameter n's default (bit 0 is the id); no text is "". */
    constructor(type: AnnotationType, color: Int, strokeWidth: Int, filled: Boolean, points: List<PackedCoords>?, text: String?, size: Float, findingId: String?, mask: Int = 0) : this(
        UUID.randomUUID().toString(),
        type,
        if (mask and 4 != 0) -50384 else color,
        if (mask and 8 != 0) 2 else strokeWidth,
        if (mask and 16 != 0) false else filled,
        if (mask and 32 != 0) emptyList() else points!!,
        if (mask and 64 != 0) "" else text ?: "",
        if (mask and 128 != 0) 1.0f else size,
        if (mask and 256 != 0) null else findingId,
    )

    companion object {
        /** Java's form of copy: bit n of [mask] keeps field n of [source] (bit 0 the id, bit 1 the type). */
        @JvmStatic
        fun copy(source: Annotation, color: Int, strokeWidth: Int, filled: Boolean, points: List<PackedCoords>?, text: String?, size: Float, findingId: String?, mask: Int): Annotation =
            source.copy(
                color = if (mask and 4 != 0) source.color else color,
                strokeWidth = if (mask and 8 != 0) source.strokeWidth else strokeWidth,
                filled = if (mask and 16 != 0) source.filled else filled,
                points = if (mask and 32 != 0) source.points else points!!,
                text = if (mask and 64 != 0) source.text else text!!,
                size = if (mask and 128 != 0) source.size else size,
                findingId = if (mask and 256 != 0) source.findingId else findingId,
            )
    }
}
