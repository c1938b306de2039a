/*
 * Turns one touch gesture on an annotation canvas into edits of shared Compose state: two-finger
 * pinch-and-pan zoom, dragging crop or transform corners, and single-finger drawing, moving,
 * resizing, panning or point tracking. Each gesture is read event by event until every finger
 * lifts. On lift, taps and finished strokes are committed according to the selected tool. The hit
 * test runs once per gesture, and its result decides how every later single-finger move and the
 * final commit are handled. The top-level helpers read and build offsets whose x and y floats
 * share one 64-bit value.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Used as the body of a touch handler: each call handles one gesture from first down to last lift.
 * It writes its results only into the state objects passed in, such as annotations, pan and zoom,
 * the crop corners and the pending or drawing annotation.
 */
class AnnotationToolJob(
    val annotations: StateList<Annotation>,
    val density: Float,
    val bitmap: MutableState<Bitmap>,
    val canvasSize: MutableState<CanvasSize>,
    val panOffset: MutableState<CanvasOffset>,
    val zoom: MutableFloatState,
    val drawingAnnotation: MutableState<Annotation?>,
    val transformMode: MutableState<TransformMode?>,
    val activeCorner: MutableState<Int?>,
    val cropCorners: MutableState<List<CanvasOffset>>,
    val selectedTool: MutableState<AnnotationType>,
    val pendingAnnotation: MutableState<Annotation?>,
    val selectedAnnotationId: MutableState<String?>,
    val strokeColor: IntState,
    val strokeWidth: IntState,
    val undoStack: StateList<List<Annotation>>,
    val redoStack: StateList<List<Annotation>>,
    val hitTestState: MutableState<Any?>,
    val trackedPoint: MutableState<CanvasOffset?>,
    val textInput: MutableState<String>,
    val textPosition: MutableState<CanvasOffset?>,
    val calloutText: MutableState<String>,
    val editingAnnotationId: MutableState<String?>,
    val measureScale: Float,
    val calibrating: MutableState<Boolean>,
    val calibrationInput: MutableState<String>,
    val calibrationLength: MutableState<Float?>,
) : suspend (TouchScope) -> Unit {

    override suspend fun invoke(scope: TouchScope) {
        val down = SyncStateMachine.awaitFirstDown(scope)
        var lastPosition = down.position
        // Mapped once with the pan and zoom at the moment of the touch. It is the point given to
        // the hit test, so later pans or zooms during the gesture do not move where the gesture
        // was considered to start.
        val downImagePoint = EvidenceCanvasUtils.toImagePoint(bitmap, canvasSize, panOffset, zoom, lastPosition)
        var target: ToolResult? = null
        // Once a second finger lands, this stays true for the rest of the gesture. All
        // single-finger branches and the commit on lift are then skipped, so a pinch never leaves
        // a half-drawn stroke.
        var multiTouch = false
        var event = scope.awaitEvent(TouchPass.Main)

        while (true) {
            val changes = event.changes
            val pressed = changes.filter { it.pressed }
            if (pressed.size >= 2) {
                // Two or more fingers: zoom around the centroid and follow the pan.
                if (!multiTouch) {
                    drawingAnnotation.value = null
                    multiTouch = true
                }
                val centroid = GestureMath.centroid(event, true) { change: TouchSample -> change.pressed }
                val currentZoom = zoom.floatValue
                // Zoom is kept between 1x and 6x whatever the pinch factor.
                val newZoom = (GestureMath.zoomChange(event) * currentZoom).coerceIn(1.0f, 6.0f)
                val fromOrigin = centroid - EvidenceCanvasUtils.imageOrigin(bitmap, canvasSize)
                val fromPan = fromOrigin - panOffset.value
                // The image point under the centroid, in unzoomed units. The new pan below places
                // that same point under the centroid at the new zoom, then adds the fingers' pan.
                // For example, with the centroid 100 px from the origin, a pan of 0 and zoom going
                // from 1 to 2, unscaled is 100 and the pan becomes 100 - 200 = -100 before the pan
                // change and clamping.
                val unscaled = CanvasOffset.divide(zoom.floatValue, fromPan)
                val newPan = EvidenceCanvasUtils.clampPan(
                    bitmap,
                    canvasSize,
                    centroid - EvidenceCanvasUtils.imageOrigin(bitmap, canvasSize) -
                        CanvasOffset.multiply(newZoom, unscaled) + GestureMath.panChange(event),
                    newZoom,
                )
                panOffset.value = newPan
                zoom.floatValue = newZoom
                for (change in changes) {
                    change.consume()
                }
            } else if (!multiTouch && pressed.size == 1 && transformMode.value != null) {
                // One finger while transforming: grab and drag the nearest corner.
                val change = pressed.first()
                val point = EvidenceCanvasUtils.toImagePoint(bitmap, canvasSize, panOffset, zoom, change.position)
                val (scaleX, scaleY) = EvidenceCanvasUtils.scaleForSize(
                    bitmap.value.width,
                    bitmap.value.height,
                    canvasSize.value,
                )
                if (activeCorner.value == null) {
                    // Distances are scaled to canvas units per axis and multiplied by zoom, so the
                    // grab radius of 44 times density is measured on screen whatever the zoom
                    // level.
                    val distances = cropCorners.value.map { corner ->
                        val distance = hypot(
                            (xOf(corner) - xOf(point)) * scaleX,
                            (yOf(corner) - yOf(point)) * scaleY,
                        )
                        zoom.floatValue * distance
                    }
                    val nearest = distances.indices.minByOrNull { distances[it] }
                    // A corner is only chosen when none is active, and it stays held until all
                    // fingers lift. A drag that starts too far from every corner moves nothing.
                    if (nearest != null && distances[nearest] < 44.0f * density) {
                        activeCorner.value = nearest
                    }
                }
                val corner = activeCorner.value
                if (corner != null) {
                    if (transformMode.value == TransformMode.CROP) {
                        // The crop stays a rectangle; keep a minimal size between opposite edges.
                        var left = xOf(cropCorners.value[0])
                        var top = yOf(cropCorners.value[0])
                        var right = xOf(cropCorners.value[2])
                        var bottom = yOf(cropCorners.value[2])
                        if (corner != 0 && corner != 3) {
                            right = max(xOf(point), left + 0.05f)
                        } else {
                            left = min(xOf(point), right - 0.05f)
                        }
                        if (corner != 0 && corner != 1) {
                            bottom = max(yOf(point), top + 0.05f)
                        } else {
                            top = min(yOf(point), bottom - 0.05f)
                        }
                        cropCorners.value = listOf(
                            packOffset(left, top),
                            packOffset(right, top),
                            packOffset(right, bottom),
                            packOffset(left, bottom),
                        )
                    } else {
                        // Outside crop mode, corners move freely and independently, so the shape
                        // may become any quadrilateral.
                        val corners = cropCorners.value.toMutableList()
                        corners[corner] = point
                        cropCorners.value = corners
                    }
                }
                change.consume()
            } else if (!multiTouch && pressed.size == 1) {
                // One finger: act on what was hit at the first touch.
                val change = pressed.first()
                lastPosition = change.position
                // The hit test is deferred to the first single-finger move and then reused. A pure
                // tap is hit-tested on lift instead.
                if (target == null) {
                    target = EvidenceCanvasUtils.hitTest(
                        annotations, density, bitmap, canvasSize, selectedTool, pendingAnnotation,
                        selectedAnnotationId, strokeColor, strokeWidth, drawingAnnotation, zoom, undoStack,
                        redoStack, panOffset, hitTestState, downImagePoint,
                    )
                }
                val point = EvidenceCanvasUtils.toImagePoint(bitmap, canvasSize, panOffset, zoom, change.position)
                // The drag is measured in screen pixels from the original down, not from the
                // previous event. This is why panning adds it to the pan that was saved at the
                // hit.
                val dragDelta = change.position - down.position
                when (val hit = target) {
                    SimpleResult.DRAW -> {
                        val current = drawingAnnotation.value
                        // Only an annotation already in progress is extended. Freehand and
                        // highlight strokes collect every point, while other shapes keep their
                        // first point and replace the second with the current one.
                        drawingAnnotation.value = if (current != null) {
                            val type = current.type
                            if (type == AnnotationType.DRAW || type == AnnotationType.HIGHLIGHT) {
                                current.copy(points = current.points + point)
                            } else {
                                current.copy(points = listOf(current.points.first(), point))
                            }
                        } else {
                            null
                        }
                    }
                    is MoveResult -> {
                        // The offset is taken from the start point and applied to the hit-time
                        // snapshot on each event, so the movement does not build up across events.
                        val dx = xOf(point) - xOf(hit.startPoint)
                        val dy = yOf(point) - yOf(hit.startPoint)
                        // Every snapshot entry is written back, but only the selected one is
                        // shifted. Indexes past the current list size are skipped.
                        hit.annotations.forEachIndexed { index, original ->
                            var annotation = original
                            if (index < annotations.size) {
                                if (annotation.id == selectedAnnotationId.value) {
                                    annotation = annotation.copy(
                                        points = annotation.points.map { packOffset(xOf(it) + dx, yOf(it) + dy) },
                                    )
                                }
                                annotations[index] = annotation
                            }
                        }
                    }
                    is ResizeResult -> {
                        val handle = hit.handle
                        val index = hit.index
                        val anchor = hit.anchor
                        if (index < annotations.size) {
                            // Each axis scales around the anchor by how far the finger is compared
                            // with the handle. For example, with anchor x 0.2, handle 0.6 and
                            // finger 0.8, the scale is 0.6 / 0.4 = 1.5. The floor of 0.001 guards
                            // against division by zero, and the floor of 0.05 stops an annotation
                            // collapsing.
                            val scaleX = max(
                                0.05f,
                                (xOf(point) - xOf(anchor)) / max(xOf(handle) - xOf(anchor), 0.001f),
                            )
                            val scaleY = max(
                                0.05f,
                                (yOf(point) - yOf(anchor)) / max(yOf(handle) - yOf(anchor), 0.001f),
                            )
                            val original = hit.annotation
                            val type = original.type
                            val resized = if (type != AnnotationType.TEXT && type != AnnotationType.CALLOUT) {
                                original.copy(
                                    points = original.points.map {
                                        packOffset(
                                            (xOf(it) - xOf(anchor)) * scaleX + xOf(anchor),
                                            (yOf(it) - yOf(anchor)) * scaleY + yOf(anchor),
                                        )
                                    },
                                )
                            } else {
                                // Text-like annotations scale their size instead of their points.
                                original.copy(size = (original.size * scaleY).coerceIn(0.3f, 6.0f))
                            }
                            annotations[index] = resized
                        }
                    }
                    is PanResult -> {
                        panOffset.value = EvidenceCanvasUtils.clampPan(
                            bitmap,
                            canvasSize,
                            hit.startPan + dragDelta,
                            zoom.floatValue,
                        )
                    }
                    SimpleResult.TRACK -> trackedPoint.value = point
                    SimpleResult.NONE -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                change.consume()
            }

            // This check comes after the event is processed, so the lifting event is still read;
            // since it has no pressed pointers, no branch acts on it.
            if (!changes.any { it.pressed }) {
                break
            }
            event = scope.awaitEvent(TouchPass.Main)
        }

        // All fingers lifted: finish the gesture.
        activeCorner.value = null
        if (!multiTouch && transformMode.value == null) {
            if (target == null) {
                target = EvidenceCanvasUtils.hitTest(
                    annotations, density, bitmap, canvasSize, selectedTool, pendingAnnotation,
                    selectedAnnotationId, strokeColor, strokeWidth, drawingAnnotation, zoom, undoStack,
                    redoStack, panOffset, hitTestState, downImagePoint,
                )
            }
            // Uses the last single-finger position, or the down position if the finger never
            // moved.
            val point = EvidenceCanvasUtils.toImagePoint(bitmap, canvasSize, panOffset, zoom, lastPosition)
            val (scaleX, scaleY) = EvidenceCanvasUtils.scaleForCanvas(bitmap, canvasSize)
            val pending = pendingAnnotation.value
            if (selectedTool.value == AnnotationType.TEXT) {
                textInput.value = ""
                textPosition.value = point
            } else if (selectedTool.value == AnnotationType.CALLOUT) {
                val callout = Annotation(
                    type = AnnotationType.CALLOUT,
                    color = strokeColor.intValue,
                    strokeWidth = strokeWidth.intValue,
                    points = listOf(point),
                )
                // History is pushed before the list changes. The new callout's id is then marked
                // for text editing.
                pushHistory(undoStack, annotations, redoStack)
                annotations.add(callout)
                calloutText.value = ""
                editingAnnotationId.value = callout.id
            } else if (selectedTool.value == AnnotationType.AREA) {
                var area = pendingAnnotation.value
                // A pending annotation of any other type is ignored and a new area is started,
                // which replaces that annotation.
                if (area == null || area.type != AnnotationType.AREA) {
                    area = null
                }
                val first = area?.points?.firstOrNull()
                if (area == null) {
                    pendingAnnotation.value = Annotation(
                        type = AnnotationType.AREA,
                        color = strokeColor.intValue,
                        strokeWidth = strokeWidth.intValue,
                        points = listOf(point),
                    )
                } else {
                    val points = area.points
                    // Tapping close to the first point closes the area.
                    if (first != null && points.size >= 3 &&
                        zoom.floatValue * hypot(
                            (xOf(point) - xOf(first)) * scaleX,
                            (yOf(point) - yOf(first)) * scaleY,
                        ) < 24.0f * density
                    ) {
                        pushHistory(undoStack, annotations, redoStack)
                        annotations.add(area)
                        pendingAnnotation.value = null
                    } else {
                        pendingAnnotation.value = area.copy(points = points + point)
                    }
                }
            } else if (selectedTool.value == AnnotationType.ANGLE && pending != null) {
                pushHistory(undoStack, annotations, redoStack)
                annotations.add(pending.copy(points = pending.points + point))
                pendingAnnotation.value = null
            } else if (target == SimpleResult.DRAW) {
                var finished = drawingAnnotation.value
                if (finished != null) {
                    val type = finished.type
                    val points = finished.points
                    val first = points.firstOrNull()
                    if (first != null) {
                        val last = points.last()
                        // Drop strokes that are too short to be meant.
                        val discard = if (type != AnnotationType.DRAW && type != AnnotationType.HIGHLIGHT) {
                            if (type == AnnotationType.AREA) {
                                points.size < 3
                            } else {
                                !(hypot(
                                    (xOf(last) - xOf(first)) * scaleX,
                                    (yOf(last) - yOf(first)) * scaleY,
                                ) > 4.0f)
                            }
                        } else {
                            points.size <= 1
                        }
                        if (discard) {
                            finished = null
                        }
                    } else {
                        finished = null
                    }
                    if (finished != null) {
                        val finishedType = finished.type
                        // While calibrating, a measurement is not added. Its length, with each
                        // axis scaled by bitmap size times measureScale, is stored for the
                        // calibration input instead.
                        if (finishedType == AnnotationType.MEASURE && calibrating.value) {
                            calibrationInput.value = ""
                            val width = bitmap.value.width * measureScale
                            val height = bitmap.value.height * measureScale
                            val measurePoints = finished.points
                            val start = measurePoints.firstOrNull()
                            val length = if (start != null) {
                                val end = measurePoints.last()
                                hypot(
                                    (xOf(end) - xOf(start)) * width,
                                    (yOf(end) - yOf(start)) * height,
                                )
                            } else {
                                0.0f
                            }
                            calibrationLength.value = length
                        } else if (finishedType == AnnotationType.ANGLE) {
                            pendingAnnotation.value = finished
                        } else {
                            pushHistory(undoStack, annotations, redoStack)
                            annotations.add(finished)
                        }
                    }
                }
            }
        }
        // Cleared on every path, including pinches and transforms, so no stroke outlives its
        // gesture.
        drawingAnnotation.value = null
    }
}

// Offsets pack x into the high and y into the low 32 bits.
private fun xOf(offset: CanvasOffset): Float = Float.fromBits((offset.packedValue shr 32).toInt())

/**
 * The low 32 bits are masked off before being converted back into a float.
 */
private fun yOf(offset: CanvasOffset): Float = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())

/**
 * The y bits are masked because a negative float's raw bits sign-extend when widened to Long, and
 * without the mask they would overwrite x in the high half.
 */
private fun packOffset(x: Float, y: Float): CanvasOffset =
    CanvasOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
