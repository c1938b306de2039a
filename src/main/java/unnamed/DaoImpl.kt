package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.selnora.vdrscopepro.data.local.ProjectEntity

/** SiteMediaDaoImpl under the name EvidenceActionCoroutine.kt uses. */
typealias DaoImpl = SiteMediaDaoImpl

/** ObservationReportDaoImpl under the name EvidenceActionCoroutine.kt uses. */
typealias ObservationDaoImpl = ObservationReportDaoImpl

/** ProjectDao.getProjectById under the name EvidenceActionCoroutine.kt uses. */
suspend fun DaoImpl.getProject(id: String): ProjectEntity? = getProjectById(id)

/** Room's DBUtil.performSuspending under the name EvidenceActionCoroutine.kt uses. */
object RoomTransactions {
    suspend fun perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performSuspending(db, isReadOnly, inTransaction, block)
}
