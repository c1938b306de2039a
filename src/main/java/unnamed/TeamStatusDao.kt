package unnamed

import com.selnora.vdrscopepro.data.local.TeamStatusEntity

/**
 * Team member statuses (table team_status, keyed by memberId). Served by SessionTripDaoImpl with
 * kind 14.
 */
interface TeamStatusDao {
    /**
     * Every status as a List<TeamStatusEntity>, newest first, read again by FieldDataRepository's
     * teamStatus flow. Any? because TripDao.all(), served by the same class, returns one trip.
     */
    fun all(): Any?

    suspend fun findByMemberId(memberId: String): TeamStatusEntity?

    /** Inserts the row, or updates the row with the same memberId. */
    suspend fun upsert(status: TeamStatusEntity)
}
