package unnamed

/** The auto-redact scan's name for the editor's marks. */
typealias EditorAnnotation = Annotation

/** Keeps the marks as they are now for undo, as the editor screen does (EvidenceCanvasUtils.pushHistory: at most 60 steps, redo dropped). */
fun pushHistory(undoStack: StateList<List<EditorAnnotation>>, annotations: StateList<EditorAnnotation>, redoStack: StateList<List<EditorAnnotation>>) =
    EvidenceCanvasUtils.pushHistory(undoStack as AnnotationList, annotations as AnnotationList, redoStack as AnnotationList)
