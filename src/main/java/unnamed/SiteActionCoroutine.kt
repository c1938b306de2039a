/*
 * Runs a site restore or save inside runCatching and passes the outcome to resultSink instead of
 * letting an exception propagate. The sink is called once per invoke with either success or the
 * thrown exception, including a cancellation.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.SiteEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the site operation selected by [index] and hands its outcome to [resultSink].
 */
class SiteActionCoroutine(
    @JvmField val resultSink: (Result<Unit>) -> Unit,
    @JvmField val viewModel: AppViewModel,
    @JvmField val site: SiteEntity,
    @JvmField val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val repository = viewModel.dataRepository
            when (index) {
                // Index 0 runs the restore block on the repository's ioContext. Any other index
                // saves the site on the caller's context.
                0 -> withContext(
                    repository.ioContext,
                    SiteRestoreBlock(repository, site, null, 2),
                )
                else -> repository.saveSite(site)
            }
            Unit
        }
        resultSink(result)
    }
}
