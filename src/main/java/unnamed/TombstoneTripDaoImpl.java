/*
 * Room-backed storage of trip points and sync tombstones: each insert binds its entity through a
 * prebuilt insert adapter, while the trip-point count and delete run hand-written SQL. Every call
 * goes through DBUtil.performSuspending, which hands the lambda a connection and suspends the
 * caller until it finishes; the writes ask for a writable connection inside a transaction, the
 * count a read-only one without. Both adapters are built once in the constructor and shared by all
 * later calls.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.SyncTombstoneEntity;
import com.selnora.vdrscopepro.data.local.TripPointEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Merged Room implementation of TripPointDao (kind 16, trip_points) and SyncTombstoneDao (kind 12,
 * sync_tombstones). The two inserts take different entity types, so no method depends on the
 * kind.
 */
public final class TombstoneTripDaoImpl implements TripPointDao, SyncTombstoneDao {
    private final RoomDatabase __db;

    private final int kind;

    private final EntityInsertAdapter<TripPointEntity> __insertAdapterOfTripPointEntity;

    private final EntityInsertAdapter<SyncTombstoneEntity> __insertAdapterOfSyncTombstoneEntity;

    public TombstoneTripDaoImpl(final RoomDatabase __db, final int kind) {
        this.__db = __db;
        this.kind = kind;
        // The adapter's SQL and binding are fixed here, and insert reuses them for every trip
        // point.
        this.__insertAdapterOfTripPointEntity = new EntityInsertAdapter<TripPointEntity>() {
            @Override
            protected String createQuery() {
                // With OR ABORT, a trip point whose id already exists fails with a constraint
                // error instead of replacing the row.
                return "INSERT OR ABORT INTO `trip_points` (`id`,`tripId`,`latitude`,`longitude`,`accuracyMeters`,`recordedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final TripPointEntity entity) {
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getTripId());
                statement.bindDouble(3, entity.getLatitude());
                statement.bindDouble(4, entity.getLongitude());
                // Accuracy is nullable, so a missing value is stored as SQL NULL rather than
                // unboxed, which would throw.
                if (entity.getAccuracyMeters() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getAccuracyMeters());
                }
                statement.bindLong(6, entity.getRecordedAt());
            }
        };
        this.__insertAdapterOfSyncTombstoneEntity = new EntityInsertAdapter<SyncTombstoneEntity>() {
            @Override
            protected String createQuery() {
                // Column order must match the bind positions below: id 1, entityType 2, entityId
                // 3, revision 4, deletedAt 5.
                return "INSERT OR ABORT INTO `sync_tombstones` (`id`,`entityType`,`entityId`,`revision`,`deletedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final SyncTombstoneEntity entity) {
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getEntityType());
                statement.bindText(3, entity.getEntityId());
                statement.bindLong(4, entity.getRevision());
                statement.bindLong(5, entity.getDeletedAt());
            }
        };
    }

    public RoomDatabase getDatabase() {
        return __db;
    }

    // TripPointDao (kind 16)

    @Override
    public Object insert(final TripPointEntity point, final Continuation<? super Unit> $completion) {
        // A null entity is rejected before any database work starts.
        if (point == null) throw new NullPointerException();
        // The false and true arguments ask for a writable connection and a transaction, so a
        // failed insert leaves nothing behind.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfTripPointEntity.insert(_connection, point);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object countForTrip(final String tripId, final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM trip_points WHERE tripId = ?";
        // Read-only and outside a transaction, since the count changes nothing.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, tripId);
                // COUNT(*) always yields one row, so a trip with no points gives 0 through
                // getLong; the 0 after the colon covers only a step that returns no row.
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteForTrip(final String tripId, final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM trip_points WHERE tripId = ?";
        // The delete runs in a transaction on a writable connection, like the inserts.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, tripId);
                // Stepping once executes the DELETE; how many rows it removed is not returned.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // SyncTombstoneDao (kind 12)

    @Override
    public Object insert(final SyncTombstoneEntity entry, final Continuation<? super Unit> $completion) {
        // A null entry is rejected before any database work starts.
        if (entry == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfSyncTombstoneEntity.insert(_connection, entry);
            return Unit.INSTANCE;
        }, $completion);
    }
}
