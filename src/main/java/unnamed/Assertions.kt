package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.selnora.vdrscopepro.data.local.ObservationEntity

/** Runs the report job's queries and writes on the database's connection (Room's DBUtil), and Kotlin's unreachable-branch throw. */
object Assertions {
    @Suppress("UNCHECKED_CAST")
    suspend fun runInTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, query: ProjectRecordQuery): List<ObservationEntity> =
        performSuspending(db, isReadOnly, inTransaction) { connection: androidx.sqlite.SQLiteConnection -> query.invoke(connection) } as List<ObservationEntity>

    suspend fun runInTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, write: SaveReportAction) {
        performSuspending(db, isReadOnly, inTransaction) { connection: androidx.sqlite.SQLiteConnection -> write.invoke(connection) }
    }

    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Unreachable branch")
}
