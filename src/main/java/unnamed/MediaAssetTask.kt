package unnamed

import androidx.room.util.performSuspending
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Work on one evidence item chosen by caseIndex, its outcome handed to the callback in [onDone].
 * Case 0, the media action of ActionRunner case 8, moves the item to the trash.
 */
class MediaAssetTask(
    private val onDone: Any?,
    private val viewModel: AppViewModel,
    private val entity: MediaAssetEntity,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val mediaDao = viewModel.prefs.mediaDao as SiteMediaDaoImpl
                performSuspending(mediaDao.database, false, true, TimestampUpdate(1, System.currentTimeMillis(), entity.id))
                (onDone as CallbackLambda).invoke(kotlin.Unit)
            }
            else -> error("MediaAssetTask has no case $caseIndex")
        }
    }
}
