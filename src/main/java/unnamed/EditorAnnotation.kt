package unnamed

/** One mark on an evidence image in the editor: its tool, colour, stroke, fill, points, text, value and style. */
class EditorAnnotation(
    val type: AnnotationType,
    val color: Int,
    val strokeWidth: Int,
    val filled: Boolean,
    val points: List<PackedOffset>,
    val text: String?,
    val value: Float,
    val style: Any?
)

/** Keeps the marks as they are now for undo; a new change drops what could be redone. */
fun pushHistory(undoStack: StateList<List<EditorAnnotation>>, annotations: StateList<EditorAnnotation>, redoStack: StateList<List<EditorAnnotation>>) {
    undoStack.add(ArrayList(annotations))
    redoStack.clear()
}

/** The regions of [bitmap] the auto-redact scan covers; the editor's detector is not in this build. */
fun detectRects(bitmap: android.graphics.Bitmap): List<android.graphics.RectF> =
    throw UnsupportedOperationException("Auto-redact detection is not in this build")
