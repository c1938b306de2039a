package unnamed

/** The auto-redact scan's name for the editor's marks. */
typealias EditorAnnotation = Annotation

/** Keeps the marks as they are now for undo (at most 60 steps); a new change drops what could be redone. */
fun pushHistory(undoStack: StateList<List<EditorAnnotation>>, annotations: StateList<EditorAnnotation>, redoStack: StateList<List<EditorAnnotation>>) {
    undoStack.add(ArrayList(annotations))
    if (undoStack.size > 60) undoStack.removeAt(0)
    redoStack.clear()
}
