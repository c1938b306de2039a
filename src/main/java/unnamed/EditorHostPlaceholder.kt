package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * EditorPanel's name for the canvas's gesture handler: AnnotationToolJob, whose 27 parameters
 * EditorPanel's arguments line up with, as the pointer-input handler the canvas takes. Each argument
 * is handed on as the state type the job names.
 */
class EditorHostPlaceholder(
    events: Any, scale: Float, bitmapState: Any, canvasSize: Any, dragStart: Any, redoStack: Any, dragCurrent: Any,
    cropState: Any, panOffset: Any, cropRect: Any, rotationState: Any, shapeStart: Any, selectedTool: Any, shapeItems: Any,
    arrowItems: Any, undoEvents: Any, redoEvents: Any, pinchState: Any, zoomState: Any, highlightState: Any, lastTap: Any,
    eraserState: Any, blurState: Any, gestureThreshold: Float, labelState: Any, touchPoint: Any, moveTarget: Any,
) : PointerInputEventHandler {
    private val job = AnnotationToolJob(
        state(events), scale, state(bitmapState), state(canvasSize), state(dragStart), state(redoStack), state(dragCurrent),
        state(cropState), state(panOffset), state(cropRect), state(rotationState), state(shapeStart), state(selectedTool),
        state(shapeItems), state(arrowItems), state(undoEvents), state(redoEvents), state(pinchState), state(zoomState),
        state(highlightState), state(lastTap), state(eraserState), state(blurState), gestureThreshold, state(labelState),
        state(touchPoint), state(moveTarget),
    )

    override suspend fun invoke(scope: TouchScope) = job.invoke(scope)

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(cell: Any): T = cell as T
}
