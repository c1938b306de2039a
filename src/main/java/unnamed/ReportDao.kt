package unnamed

import androidx.room.RoomDatabase

import com.selnora.vdrscopepro.data.local.ReportEntity

/** Generated reports (table reports). Served by ObservationReportDaoImpl, kind 6. */
interface ReportDao {
    val database: RoomDatabase

    /** All reports, newest first, so the first is the latest. Blocking, for FlowHelper. */
    fun all(): List<ReportEntity>

    /** Deletes the row; the repository then deletes the file. */
    suspend fun markTrashed(report: ReportEntity)
}
