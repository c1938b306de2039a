package unnamed

import androidx.room.RoomDatabase
import com.selnora.vdrscopepro.data.local.TripEntity

/**
 * Trips (table trips). Served by SessionTripDaoImpl with kind 16; an active trip is one whose
 * status is RECORDING or PAUSED.
 */
interface TripDao {
    val database: RoomDatabase

    /**
     * The active trip (a TripEntity) or null, read again by FieldDataRepository's trips flow.
     * Any? because TeamStatusDao.all(), served by the same class, returns a list.
     */
    fun all(): Any?

    suspend fun trip(id: String): TripEntity?

    /** One-shot read of the trip all() returns. */
    suspend fun activeTripSync(): TripEntity?

    suspend fun insert(trip: TripEntity)

    /** The trip started last, whatever its status, or null when there is none. */
    suspend fun latest(): TripEntity?

    suspend fun update(trip: TripEntity)

    /** Completes every active trip; returns the number of trips changed. */
    suspend fun closeAllActive(now: Long): Int
}
