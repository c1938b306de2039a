package unnamed

import com.selnora.vdrscopepro.operations.TripRecordingService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The end of a recorded trip, run in the service's scope: the trip ends COMPLETED, or CANCELLED with
 * its points discarded when [discard] is set (CANCEL, or no location permission).
 */
class StopRecordingBlock(
    private val service: TripRecordingService,
    private val tripId: String,
    private val discard: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = service.repository
        if (discard) repository.tripPointDao.deleteForTrip(tripId)
        repository.endTrip(tripId, discard)
    }
}
