package unnamed

import android.content.Context
import android.content.Intent
import com.selnora.vdrscopepro.data.local.TripEntity
import com.selnora.vdrscopepro.operations.TripRecordingService
import java.util.UUID

/**
 * TripRecordingService's companion: how the app starts and ends a trip. start records a new trip
 * (RECORDING, in the given project) and sends START with its id; since the service records one
 * trip at a time, any trip still active is completed first. stop sends STOP (the trip is kept),
 * cancel sends CANCEL (its points are discarded).
 */
class TripRecordingCompanion {
    suspend fun start(context: Context, repository: FieldDataRepository, projectId: String): TripEntity {
        repository.closeActiveTrips()
        val now = System.currentTimeMillis()
        val trip = TripEntity(UUID.randomUUID().toString(), projectId, "RECORDING", now, null, now)
        repository.tripDao.insert(trip)
        send(context, TripRecordingService.ACTION_START, trip.id)
        return trip
    }

    fun stop(context: Context) = send(context, TripRecordingService.ACTION_STOP, null)

    fun cancel(context: Context) = send(context, TripRecordingService.ACTION_CANCEL, null)

    private fun send(context: Context, action: String, tripId: String?) {
        context.startService(Intent(context, TripRecordingService::class.java).setAction(action).putExtra(TripRecordingService.EXTRA_TRIP_ID, tripId))
    }
}
