package unnamed

/** The settings dialog that is open. */
enum class EditDialog { ROLE }
