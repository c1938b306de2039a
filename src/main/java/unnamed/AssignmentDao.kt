package unnamed

import androidx.room.RoomDatabase

/**
 * assignments. Listing per project, lookup by remote id and upsert run through the database
 * directly (ParentIdQuery, AssignmentQuery, CallbackLambda).
 */
interface AssignmentDao {
    val database: RoomDatabase
}
