package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** The code's names for Room's DBUtil.performSuspending. */
object DatabaseCalls {
    @JvmStatic
    suspend fun runSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}

typealias RoomDbUtil = DatabaseCalls

/** The merged DAO class under the names the media code casts it to. */
typealias DaoImpl = SiteMediaDaoImpl
typealias MediaAssetDaoImpl = SiteMediaDaoImpl

val SiteMediaDaoImpl.db: RoomDatabase get() = database

val FieldDataRepository.mediaAssetDao: MediaDao get() = mediaDao
