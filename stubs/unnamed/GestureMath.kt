// Stand-in for Compose's multi-touch transform math (centroid, zoom and pan of one pointer event).
package unnamed

import kotlin.math.hypot

object GestureMath {
    /** The mean position of the pointers [filter] keeps, now ([current]) or before this event; (0,0) when none. */
    fun centroid(event: TouchEvent, current: Boolean, filter: (TouchSample) -> Boolean): CanvasOffset {
        val kept = event.changes.filter(filter)
        if (kept.isEmpty()) return PackedCoords.of(0f, 0f)
        val points = kept.map { if (current) it.position else it.previousPosition }
        return PackedCoords.of(points.map { it.x }.average().toFloat(), points.map { it.y }.average().toFloat())
    }

    /** How much the pointers spread apart in this event: the ratio of their mean distances from the centroid; 1 while either is 0. */
    fun zoomChange(event: TouchEvent): Float {
        val now = spread(event, true)
        val before = spread(event, false)
        return if (now == 0f || before == 0f) 1f else now / before
    }

    /** How far the centroid moved in this event; (0,0) unless pointers were down before and are down now. */
    fun panChange(event: TouchEvent): CanvasOffset {
        val now = event.changes.filter { it.pressed }
        val before = event.changes.filter { it.previousPressed }
        if (now.isEmpty() || before.isEmpty()) return PackedCoords.of(0f, 0f)
        return centroid(event, true) { it.pressed } - centroid(event, false) { it.previousPressed }
    }

    private fun spread(event: TouchEvent, current: Boolean): Float {
        val kept = event.changes.filter { if (current) it.pressed else it.previousPressed }
        if (kept.isEmpty()) return 0f
        val center = centroid(event, current) { if (current) it.pressed else it.previousPressed }
        return kept.map {
            val point = if (current) it.position else it.previousPosition
            hypot(point.x - center.x, point.y - center.y)
        }.average().toFloat()
    }
}
