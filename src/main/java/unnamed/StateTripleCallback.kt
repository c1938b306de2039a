package unnamed

import androidx.compose.runtime.MutableState

/** The outcome of a view-model task (ActionRunner case 16, kind 20) for its loading, result and message states. */
class StateTripleCallback(
    val loading: MutableState<Boolean>,
    val result: MutableState<Any?>,
    val message: MutableState<String>,
    val kind: Int
) {
    /** Kind 20: the integrity report, its counts and issues as the message. */
    fun invoke(outcome: Result<IntegrityReport>) {
        val report = outcome.getOrNull()
        result.value = report
        message.value = when {
            report == null -> "Integrity check failed: " + outcome.exceptionOrNull()?.message
            report.ok -> "Integrity check passed: ${report.totalChecked} evidence files intact."
            else -> (listOf("Integrity check: ${report.missingFiles} missing, ${report.hashMismatches} hash mismatches of ${report.totalChecked} files.")
                + report.issues).joinToString("\n")
        }
        loading.value = false
    }
}
