package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * View-model work chosen by caseIndex, its outcome handed to the callback in [onDone]. Case 0, the
 * task of ActionRunner case 16, checks every evidence file against its recorded hash.
 */
class ViewModelTask(
    private val onDone: Any?,
    private val viewModel: AppViewModel,
    private val argB: Any?,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> (onDone as StateTripleCallback).invoke(runCatching { viewModel.prefs.verifyMediaIntegrity() })
            else -> error("ViewModelTask has no case $caseIndex")
        }
    }
}
