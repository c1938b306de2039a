package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import kotlinx.coroutines.CoroutineScope

/**
 * updateMedia's coroutine (case 6): the asset gets the new notes and caption (a blank caption is
 * stored as none), EvidenceActionCoroutine case 5 saves it, and the callback hears the outcome.
 */
class ActionCoroutine(
    private val callback: ResultCallback,
    private val viewModel: AppViewModel,
    private val media: MediaAssetEntity,
    private val firstText: String,
    private val secondText: String,
    private val continuation: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val edited = media.copy(notes = firstText.trim(), sourceDetail = secondText.trim().ifBlank { null })
        val outcome = runCatching { EvidenceActionCoroutine(edited, viewModel.prefs, 5).invoke() }
        callback.onResult(Outcome(outcome.exceptionOrNull()?.let { Failure(it) } ?: kotlin.Unit))
    }
}
