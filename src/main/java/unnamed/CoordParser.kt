package unnamed

import org.json.JSONArray

/** Reads a point written by CoordinateCodec.packedToJson: an array [x, y], else null. */
object CoordParser {
    @JvmStatic
    fun parse(value: Any?): PackedCoords? {
        if (value !is JSONArray || value.length() != 2) return null
        val x = value.optDouble(0)
        val y = value.optDouble(1)
        if (x.isNaN() || y.isNaN()) return null
        return PackedCoords.of(x.toFloat(), y.toFloat())
    }
}

/** The Kotlin side's name for a packed point. */
typealias CanvasOffset = PackedCoords

/** The Kotlin side's name for a measured canvas size. */
typealias CanvasSize = SizeValue

/** Both coordinates packed in one long: x's float bits high, y's low. */
val CanvasOffset.packedValue: Long get() = packed

operator fun CanvasOffset.plus(other: CanvasOffset): CanvasOffset = PackedCoords.of(x + other.x, y + other.y)

operator fun CanvasOffset.minus(other: CanvasOffset): CanvasOffset = PackedCoords.of(x - other.x, y - other.y)
