package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/**
 * AppDatabase's base class: Room's RoomDatabase.
 */
public abstract class DatabaseBase extends RoomDatabase {
    /**
     * Lets the open delegate, which is not a nested class here, start change tracking on a newly
     * opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
