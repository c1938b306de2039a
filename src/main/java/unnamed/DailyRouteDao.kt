package unnamed

import androidx.room.RoomDatabase

/** daily_routes. Routes are listed per project through the database directly. */
interface DailyRouteDao {
    val database: RoomDatabase
}
