package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Work on one evidence item chosen by caseIndex, its outcome handed to the callback in [onDone].
 * Case 0 is the media action of ActionRunner case 8, which comes with the media screens.
 */
class MediaAssetTask(
    private val onDone: Any?,
    private val viewModel: MainViewModel,
    private val entity: MediaAssetEntity,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        error("MediaAssetTask case $caseIndex is not in this build")
    }
}
