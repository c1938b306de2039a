package unnamed

import com.selnora.vdrscopepro.data.local.ReportEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Background work chosen by caseIndex, its outcome handed to the callback in [argN]: 2 moves a
 * report to the trash (ActionRunner case 15), 3 a site (case 13). Case 14, the editor's bitmap
 * save (ActionRunner case 11), has no branch here: nothing runs that case.
 */
class BackgroundTask(
    private val argN: Any?,
    private val argA: Any?,
    private val argB: Any?,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val onDone = argN as (Result<Unit>) -> Unit
        val viewModel = argA as AppViewModel
        when (caseIndex) {
            2 -> onDone(runCatching { viewModel.dataRepository.deleteReport(argB as ReportEntity) })
            3 -> onDone(runCatching { viewModel.dataRepository.deleteSite(argB as SiteEntity) })
            else -> error("BackgroundTask has no case $caseIndex")
        }
    }
}
