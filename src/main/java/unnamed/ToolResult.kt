package unnamed

/** What the first touch of a one-finger gesture started (EvidenceCanvasUtils.hitTest); the rest of the gesture acts on it. */
interface ToolResult

/** Drawing a new mark, following a point, or nothing. */
enum class SimpleResult : ToolResult { DRAW, TRACK, NONE }

/** Moving the selected mark: the touch's image point and the marks as they were then. */
open class MoveResult(@JvmField val startPoint: CanvasOffset, @JvmField val annotations: List<Annotation>) : ToolResult

/** Resizing mark [index] by its bottom-right [handle] about its top-left [anchor] (image points). */
open class ResizeResult(@JvmField val annotation: Annotation, @JvmField val index: Int, @JvmField val anchor: CanvasOffset, @JvmField val handle: CanvasOffset) : ToolResult

/** Panning the zoomed image from the pan it had at touch-down. */
open class PanResult(@JvmField val startPan: CanvasOffset) : ToolResult
