package unnamed

import androidx.room.RoomDatabase

/** site_visits. Visits are listed per project through the database directly. */
interface SiteVisitDao {
    val database: RoomDatabase
}
