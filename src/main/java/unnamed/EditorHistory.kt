package unnamed

/** Keeps the marks as they are now for undo, as the editor screen does (EvidenceCanvasUtils.pushHistory: at most 60 steps, redo dropped). */
fun pushHistory(undoStack: StateList<List<Annotation>>, annotations: StateList<Annotation>, redoStack: StateList<List<Annotation>>) =
    EvidenceCanvasUtils.pushHistory(undoStack as AnnotationList, annotations as AnnotationList, redoStack as AnnotationList)
