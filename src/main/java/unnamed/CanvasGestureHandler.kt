package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The canvas's gesture handler: AnnotationToolJob, whose 27 parameters EditorPanel's arguments line
 * up with, as the pointer-input handler the canvas takes. Each argument is handed on as the state
 * type the job names.
 */
class CanvasGestureHandler(
    annotations: Any, density: Float, bitmap: Any, canvasSize: Any, panOffset: Any, zoom: Any, drawingAnnotation: Any,
    transformMode: Any, activeCorner: Any, cropCorners: Any, selectedTool: Any, pendingAnnotation: Any, selectedAnnotationId: Any,
    strokeColor: Any, strokeWidth: Any, undoStack: Any, redoStack: Any, hitTestState: Any, trackedPoint: Any, textInput: Any,
    textPosition: Any, calloutText: Any, editingAnnotationId: Any, measureScale: Float, calibrating: Any, calibrationInput: Any,
    calibrationLength: Any,
) : PointerInputEventHandler {
    private val job = AnnotationToolJob(
        state(annotations), density, state(bitmap), state(canvasSize), state(panOffset), state(zoom), state(drawingAnnotation),
        state(transformMode), state(activeCorner), state(cropCorners), state(selectedTool), state(pendingAnnotation),
        state(selectedAnnotationId), state(strokeColor), state(strokeWidth), state(undoStack), state(redoStack),
        state(hitTestState), state(trackedPoint), state(textInput), state(textPosition), state(calloutText),
        state(editingAnnotationId), measureScale, state(calibrating), state(calibrationInput), state(calibrationLength),
    )

    override suspend fun invoke(scope: TouchScope) = job.invoke(scope)

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(cell: Any): T = cell as T
}
