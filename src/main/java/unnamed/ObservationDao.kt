package unnamed

import androidx.room.RoomDatabase

import com.selnora.vdrscopepro.data.local.ObservationEntity

/** Findings (table observations). Served by ObservationReportDaoImpl, kind 0. */
interface ObservationDao {
    val database: RoomDatabase

    /** All findings, newest change first. Blocking: FlowHelper re-runs it on every table change. */
    fun all(): List<ObservationEntity>

    suspend fun insert(observation: ObservationEntity)
}
