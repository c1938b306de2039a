package unnamed

import androidx.compose.runtime.MutableState

/**
 * The outcome of a move to the trash, or of a site's save or restore: the confirmation or form
 * ([first]) closes and [second] takes the message. Kind 8 is a site, 9 a project, 10 a report
 * moved to the trash; 11 a site saved, 12 a site restored (SiteActionCoroutine).
 */
class StatePairCallback(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val kind: Int
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) first.value = null
        val what = when (kind) {
            8 -> "Site moved to trash."
            9 -> "Project moved to trash."
            10 -> "Report moved to trash."
            11 -> "Site saved."
            else -> "Site restored."
        }
        second.value = result.fold({ what }, { it.message ?: "Something went wrong." })
    }
}
