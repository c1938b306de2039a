package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** The derivative code's name for Room's DBUtil.performSuspending (RoomDbUtil is the other). */
object DatabaseCalls {
    @JvmStatic
    suspend fun runSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}

/** The merged DAO class under the name the layer loader casts it to (DaoImpl is the other). */
typealias MediaAssetDaoImpl = SiteMediaDaoImpl

val SiteMediaDaoImpl.db: RoomDatabase get() = database

val FieldDataRepository.mediaAssetDao: MediaDao get() = mediaDao
