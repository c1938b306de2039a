package unnamed

import androidx.room.RoomDatabase

/** site_waypoints. Waypoints are listed per project through the database directly. */
interface SiteWaypointDao {
    val database: RoomDatabase
}
