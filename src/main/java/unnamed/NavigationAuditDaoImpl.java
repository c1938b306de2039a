package unnamed;

import androidx.room.RoomDatabase;

/**
 * Generated-style implementation of NavigationAuditDao. The DAO has no methods yet, so this only
 * holds the database.
 */
public final class NavigationAuditDaoImpl implements NavigationAuditDao {
    private final RoomDatabase __db;

    public NavigationAuditDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    public RoomDatabase getDatabase() {
        return __db;
    }
}
