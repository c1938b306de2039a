package unnamed

import com.selnora.vdrscopepro.data.local.TripPointEntity

/**
 * Recorded trip locations (table trip_points). Served by TombstoneTripDaoImpl with kind 16.
 */
interface TripPointDao {
    suspend fun insert(point: TripPointEntity)

    suspend fun countForTrip(tripId: String): Int

    suspend fun deleteForTrip(tripId: String)
}
