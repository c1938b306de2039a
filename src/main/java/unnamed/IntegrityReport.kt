package unnamed

/** Result of checking every stored media file against its recorded SHA-256. */
data class IntegrityReport(
    val ok: Boolean,
    val missingFiles: Int,
    val hashMismatches: Int,
    val totalChecked: Int,
    val issues: List<String>
)
