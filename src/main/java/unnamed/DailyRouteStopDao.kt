package unnamed

import androidx.room.RoomDatabase

/** daily_route_stops. Stops are listed per route through the database directly. */
interface DailyRouteStopDao {
    val database: RoomDatabase
}
