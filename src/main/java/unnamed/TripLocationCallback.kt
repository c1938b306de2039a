package unnamed

import android.location.Location
import com.selnora.vdrscopepro.data.local.TripPointEntity
import com.selnora.vdrscopepro.operations.TripRecordingService
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The recording service's location callback: each fix becomes a point of the active trip, and the
 * trip is marked as updated (and RECORDING again if it had been paused as stale). A fix that
 * arrives with no active trip is dropped.
 */
class TripLocationCallback(private val service: TripRecordingService) : LocationProviderClient() {
    override fun onLocationResult(location: Location) {
        val tripId = service.activeTripId ?: return
        service.serviceScope.launch {
            val repository = service.repository
            repository.tripPointDao.insert(TripPointEntity(UUID.randomUUID().toString(), tripId, location.latitude, location.longitude,
                if (location.hasAccuracy()) location.accuracy else null, location.time))
            val trip = repository.tripDao.trip(tripId)
            if (trip != null && (trip.status == "RECORDING" || trip.status == "PAUSED")) {
                repository.tripDao.update(trip.copy(status = "RECORDING", updatedAt = System.currentTimeMillis()))
            }
        }
    }
}
