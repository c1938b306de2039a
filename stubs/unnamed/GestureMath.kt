// Stand-in for Compose's multi-touch transform math (centroid, zoom and pan of one pointer event).
package unnamed

import kotlin.math.hypot

object GestureMath {
    /** The mean position of the pointers [filter] keeps, now ([current]) or before this event; (0,0) when none. */
    fun centroid(event: TouchEvent, current: Boolean, filter: (TouchSample) -> Boolean): CanvasOffset {
        val points = event.changes.filter(filter).map { if (current) it.position else it.previousPosition }
        if (points.isEmpty()) return PackedCoords.of(0f, 0f)
        return PackedCoords.of(points.map { it.x }.average().toFloat(), points.map { it.y }.average().toFloat())
    }

    /**
     * How much the pointers down before and now spread apart in this event: the ratio of their mean
     * distances from their centroid; 1 while either is 0 (one pointer, or a pointer just down).
     */
    fun zoomChange(event: TouchEvent): Float {
        val now = spread(event, true)
        val before = spread(event, false)
        return if (now == 0f || before == 0f) 1f else now / before
    }

    /** How far the centroid of the pointers down before and now moved in this event. */
    fun panChange(event: TouchEvent): CanvasOffset = centroid(event, true, ::held) - centroid(event, false, ::held)

    private fun held(change: TouchSample) = change.pressed && change.previousPressed

    private fun spread(event: TouchEvent, current: Boolean): Float {
        val center = centroid(event, current, ::held)
        val distances = event.changes.filter(::held).map {
            val point = if (current) it.position else it.previousPosition
            hypot(point.x - center.x, point.y - center.y)
        }
        return if (distances.isEmpty()) 0f else distances.average().toFloat()
    }
}
