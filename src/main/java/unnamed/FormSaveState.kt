package unnamed

/** The save state of a settings form: whether a save is running, and the error it ended with. */
class FormSaveState {
    val isSaving = MutableStateCell(false)
    val saveError = MutableStateCell(null)
}
