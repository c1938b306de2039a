package unnamed

/** Thrown by DispatchSyncService.uploadEvidence when the user paused the transfer. */
class EvidenceTransferPausedException(message: String) : Exception(message)
