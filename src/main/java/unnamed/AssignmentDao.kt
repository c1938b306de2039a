package unnamed

import androidx.room.RoomDatabase

/**
 * assignments. Listing per project, lookup by remote id and upsert run through the database
 * directly (ParentIdQuery, AssignmentQuery, CallbackLambda).
 */
interface AssignmentDao {
    /** ConfigHolder, camera code R8 merged under this name, has no database. */
    val database: RoomDatabase
        get() = throw UnsupportedOperationException("not a DAO")
}
