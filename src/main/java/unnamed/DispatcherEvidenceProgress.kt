package unnamed

/** One evidence upload's progress: bytes the server holds of the file's total, a state and a message. */
data class DispatcherEvidenceProgress(
    val mediaId: String,
    val fileName: String,
    val bytesSent: Long,
    val totalBytes: Long,
    val state: String,
    val message: String
)
