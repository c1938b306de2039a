/*
 * Reads and writes capture sessions, trips and team status through one RoomDatabase. Reads call
 * DBUtil with the read-only flag set and no transaction. Writes clear that flag and run inside a
 * transaction. Suspend methods pass their continuation to performSuspending and return its result,
 * while all() blocks. Entity writes go through adapters built once in the constructor, and
 * bindTrip and bindTeamStatus keep each insert and update statement in the same parameter order as
 * the row readers readTrip and readTeamStatus.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.CaptureSessionEntity;
import com.selnora.vdrscopepro.data.local.TeamStatusEntity;
import com.selnora.vdrscopepro.data.local.TripEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Merged Room implementation of SessionDao (kind 9, capture_sessions), TripDao (kind 16, trips)
 * and TeamStatusDao (kind 14, team_status). Only all() is declared by two of the interfaces; the
 * kind picks its table.
 */
public final class SessionTripDaoImpl implements SessionDao, TripDao, TeamStatusDao {
    private final RoomDatabase __db;

    /**
     * Consulted only by all(), where 14 and 16 pick a branch. The other methods ignore it.
     */
    private final int kind;

    /**
     * The insert adapters use INSERT OR ABORT, so a row that breaks a uniqueness constraint of its
     * table aborts the statement instead of replacing the existing row.
     */
    private final EntityInsertAdapter<CaptureSessionEntity> __insertAdapterOfCaptureSessionEntity;

    /**
     * Rewrites every column of the trip whose id matches. A trip whose id is not stored changes no
     * row.
     */
    private final EntityDeleteOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

    private final EntityInsertAdapter<TripEntity> __insertAdapterOfTripEntity;

    /**
     * Pairs an insert with an update keyed by memberId, so upsert can either add a row or
     * overwrite one.
     */
    private final EntityUpsertAdapter<TeamStatusEntity> __upsertAdapterOfTeamStatusEntity;

    public SessionTripDaoImpl(final RoomDatabase __db, final int kind) {
        this.__db = __db;
        this.kind = kind;
        this.__insertAdapterOfCaptureSessionEntity = new EntityInsertAdapter<CaptureSessionEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `capture_sessions` (`id`,`projectId`,`siteId`,`name`,`startedAt`,`endedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final CaptureSessionEntity entity) {
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getProjectId());
                // siteId is optional, so a null binds SQL NULL rather than being passed to
                // bindText.
                if (entity.getSiteId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSiteId());
                }
                statement.bindText(4, entity.getName());
                statement.bindLong(5, entity.getStartedAt());
                // A null endedAt marks an open session, which active() later finds through endedAt
                // IS NULL.
                if (entity.getEndedAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getEndedAt());
                }
            }
        };
        this.__insertAdapterOfTripEntity = new EntityInsertAdapter<TripEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `trips` (`id`,`projectId`,`status`,`startedAt`,`endedAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final TripEntity entity) {
                // The trip insert and update share bindTrip, so parameters 1 to 6 follow the same
                // column order in both statements.
                bindTrip(statement, entity);
            }
        };
        this.__updateAdapterOfTripEntity = new EntityDeleteOrUpdateAdapter<TripEntity>() {
            @Override
            protected String createQuery() {
                // The seventh ? is the WHERE key. SET also rewrites id, with the same value.
                return "UPDATE OR ABORT `trips` SET `id` = ?,`projectId` = ?,`status` = ?,`startedAt` = ?,`endedAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final TripEntity entity) {
                bindTrip(statement, entity);
                // Binds the key after bindTrip has filled parameters 1 to 6. For trip id t1,
                // parameters 1 and 7 are both t1, so the row keeps its id.
                statement.bindText(7, entity.getId());
            }
        };
        // Room's upsert adapter runs the insert first and runs the update instead when the insert
        // fails on a primary-key or unique constraint. A new memberId therefore adds a row, and a
        // stored one is overwritten in place.
        this.__upsertAdapterOfTeamStatusEntity = new EntityUpsertAdapter<TeamStatusEntity>(new EntityInsertAdapter<TeamStatusEntity>() {
            @Override
            protected String createQuery() {
                // A plain INSERT aborts on conflict, which is what lets the adapter detect the
                // existing row and switch to the update.
                return "INSERT INTO `team_status` (`memberId`,`displayName`,`status`,`projectId`,`siteId`,`latitude`,`longitude`,`accuracyMeters`,`message`,`source`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final TeamStatusEntity entity) {
                bindTeamStatus(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<TeamStatusEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE `team_status` SET `memberId` = ?,`displayName` = ?,`status` = ?,`projectId` = ?,`siteId` = ?,`latitude` = ?,`longitude` = ?,`accuracyMeters` = ?,`message` = ?,`source` = ?,`updatedAt` = ? WHERE `memberId` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final TeamStatusEntity entity) {
                bindTeamStatus(statement, entity);
                // Parameter 12 is the WHERE memberId key, bound after the eleven SET values.
                statement.bindText(12, entity.getMemberId());
            }
        });
    }

    @Override
    public RoomDatabase getDatabase() {
        return __db;
    }

    // SessionDao (kind 9)

    @Override
    public Object active(final String projectId, final Continuation<? super CaptureSessionEntity> $completion) {
        // Returns only the newest open session of the project. With open sessions started at 10
        // and 40, the one started at 40 is returned.
        final String _sql = "SELECT * FROM capture_sessions WHERE projectId = ? AND endedAt IS NULL ORDER BY startedAt DESC LIMIT 1";
        // The lambda runs on a connection that DBUtil supplies, and its return value becomes the
        // call's result.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, projectId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
                final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startedAt");
                final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
                final CaptureSessionEntity _result;
                // No row means the project has no open session, so the result is null.
                if (_stmt.step()) {
                    final String _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
                    final String _tmpSiteId;
                    // siteId and endedAt are the only nullable columns, matching the NULL branches
                    // in the insert adapter's bind.
                    if (_stmt.isNull(_columnIndexOfSiteId)) {
                        _tmpSiteId = null;
                    } else {
                        _tmpSiteId = _stmt.getText(_columnIndexOfSiteId);
                    }
                    final String _tmpName = _stmt.getText(_columnIndexOfName);
                    final long _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                    final Long _tmpEndedAt;
                    if (_stmt.isNull(_columnIndexOfEndedAt)) {
                        _tmpEndedAt = null;
                    } else {
                        _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt);
                    }
                    _result = new CaptureSessionEntity(_tmpId, _tmpProjectId, _tmpSiteId, _tmpName, _tmpStartedAt, _tmpEndedAt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object close(final String id, final long endedAt, final Continuation<? super Unit> $completion) {
        // Sets endedAt on the row with this id. An unknown id updates nothing and raises no error.
        // Once endedAt is set, active() no longer returns the session.
        final String _sql = "UPDATE capture_sessions SET endedAt = ? WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, endedAt);
                _argIndex = 2;
                _stmt.bindText(_argIndex, id);
                // A single step runs the UPDATE. No row count is read back, unlike closeAllActive.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(final CaptureSessionEntity session, final Continuation<? super Unit> $completion) {
        // A null entity fails before any database work starts.
        if (session == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfCaptureSessionEntity.insert(_connection, session);
            return Unit.INSTANCE;
        }, $completion);
    }

    // TripDao (kind 16) and TeamStatusDao (kind 14)

    @Override
    public Object all() {
        // kind picks both the table and the result type. Callers must cast the Object to a List of
        // TeamStatusEntity for 14, or to a TripEntity that may be null for 16.
        switch (kind) {
            case 14: {
                // TeamStatusDao: every member, the latest update first.
                final String _sql = "SELECT * FROM team_status ORDER BY updatedAt DESC";
                // Blocks the calling thread, unlike the suspend methods. An empty table yields an
                // empty list.
                return DBUtil.performBlocking(__db, true, false, (_connection) -> {
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        final List<TeamStatusEntity> _result = new ArrayList<TeamStatusEntity>();
                        while (_stmt.step()) {
                            _result.add(readTeamStatus(_stmt));
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                });
            }
            case 16: {
                // TripDao: the active trip, or null.
                final String _sql = "SELECT * FROM trips WHERE status IN ('RECORDING','PAUSED') ORDER BY startedAt DESC LIMIT 1";
                return DBUtil.performBlocking(__db, true, false, (_connection) -> {
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Runs the same query as activeTripSync, but blocking. It returns null
                        // when no trip is RECORDING or PAUSED.
                        return _stmt.step() ? readTrip(_stmt) : null;
                    } finally {
                        _stmt.close();
                    }
                });
            }
            default:
                // Reached for kind 9, because SessionDao declares no all(), and for any other
                // unknown kind.
                throw new IllegalStateException("all() is not served for kind " + kind);
        }
    }

    // TripDao (kind 16)

    @Override
    public Object trip(final String id, final Continuation<? super TripEntity> $completion) {
        // Looks up a trip by id and returns the first matching row, or null when none matches.
        final String _sql = "SELECT * FROM trips WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                final TripEntity _result;
                if (_stmt.step()) {
                    _result = readTrip(_stmt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(final TripEntity trip, final Continuation<? super Unit> $completion) {
        // A null trip fails here rather than inside bindTrip.
        if (trip == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfTripEntity.insert(_connection, trip);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object latest(final Continuation<? super TripEntity> $completion) {
        // Unlike the active-trip queries, any status qualifies, so a COMPLETED trip is returned if
        // it started last. An empty table gives null.
        final String _sql = "SELECT * FROM trips ORDER BY startedAt DESC LIMIT 1";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return _stmt.step() ? readTrip(_stmt) : null;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object activeTripSync(final Continuation<? super TripEntity> $completion) {
        // Two statuses count as active. With a RECORDING trip started at 5 and a PAUSED one
        // started at 9, the PAUSED trip is returned.
        final String _sql = "SELECT * FROM trips WHERE status IN ('RECORDING','PAUSED') ORDER BY startedAt DESC LIMIT 1";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final TripEntity _result;
                if (_stmt.step()) {
                    _result = readTrip(_stmt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object update(final TripEntity trip, final Continuation<? super Unit> $completion) {
        if (trip == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // handle runs the UPDATE for this one trip. When no row has its id, nothing changes
            // and no exception is raised.
            __updateAdapterOfTripEntity.handle(_connection, trip);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object closeAllActive(final long now, final Continuation<? super Integer> $completion) {
        // Closes every active trip in one statement and sets both endedAt and updatedAt to now.
        final String _sql = "UPDATE trips SET status = 'COMPLETED', endedAt = ?, updatedAt = ? WHERE status IN ('RECORDING','PAUSED')";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, now);
                _argIndex = 2;
                // The same now fills the second ?, so both timestamps of each closed trip are
                // equal.
                _stmt.bindLong(_argIndex, now);
                _stmt.step();
                // Reports how many rows the UPDATE changed. With one RECORDING and one PAUSED trip
                // the result is 2, and with none it is 0. It is read on the same connection,
                // before any other statement runs.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * A project's trips, the latest start first. This is the body of the trips case of
     * ProjectIdQuery, which ProjectRelatedLoader's tripsFlow runs on each change of trips.
     */
    static List<TripEntity> tripsOfProject(final SQLiteConnection _connection, final String projectId) {
        // Uses the caller's connection and closes only its own statement. A project with no trips
        // yields an empty list.
        final String _sql = "SELECT * FROM trips WHERE projectId = ? ORDER BY startedAt DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, projectId);
            final List<TripEntity> _result = new ArrayList<TripEntity>();
            // readTrip is called once per row, and each call looks the column indexes up again.
            while (_stmt.step()) {
                _result.add(readTrip(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // TeamStatusDao (kind 14)

    @Override
    public Object findByMemberId(final String memberId, final Continuation<? super TeamStatusEntity> $completion) {
        // Returns the first row for the member, or null when the member has no status yet.
        final String _sql = "SELECT * FROM team_status WHERE memberId = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, memberId);
                final TeamStatusEntity _result;
                if (_stmt.step()) {
                    _result = readTeamStatus(_stmt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object upsert(final TeamStatusEntity status, final Continuation<? super Unit> $completion) {
        if (status == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Routes through the insert-then-update pair built in the constructor, inside the
            // transaction that the true flag requests.
            __upsertAdapterOfTeamStatusEntity.upsert(_connection, status);
            return Unit.INSTANCE;
        }, $completion);
    }

    /** Binds a trip's columns, in table order, to parameters 1 to 6. */
    private static void bindTrip(final SQLiteStatement statement, final TripEntity entity) {
        // The order of these parameters must match both the insert column list and the update SET
        // list, because both adapters reuse this method.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getProjectId());
        statement.bindText(3, entity.getStatus());
        statement.bindLong(4, entity.getStartedAt());
        // A null endedAt means the trip is still running, and it is stored as SQL NULL.
        if (entity.getEndedAt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getEndedAt());
        }
        statement.bindLong(6, entity.getUpdatedAt());
    }

    /** The current row of a SELECT * FROM trips statement. */
    private static TripEntity readTrip(final SQLiteStatement _stmt) {
        // Indexes are looked up by name, so the helper works on any SELECT * over trips whatever
        // the column order. The lookup repeats on every row of a list.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startedAt");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final String _tmpId = _stmt.getText(_columnIndexOfId);
        final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
        final String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
        final long _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
        final Long _tmpEndedAt;
        if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null;
        } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt);
        }
        final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
        // Only endedAt may be null. The other five columns are read directly, matching what
        // bindTrip binds.
        return new TripEntity(_tmpId, _tmpProjectId, _tmpStatus, _tmpStartedAt, _tmpEndedAt, _tmpUpdatedAt);
    }

    /** The current row of a SELECT * FROM team_status statement. */
    private static TeamStatusEntity readTeamStatus(final SQLiteStatement _stmt) {
        // Eleven columns are resolved by name. Six of them are read through isNull below,
        // mirroring the NULL branches in bindTeamStatus.
        final int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfAccuracyMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracyMeters");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final String _tmpMemberId = _stmt.getText(_columnIndexOfMemberId);
        final String _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
        final String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
        final String _tmpProjectId;
        if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null;
        } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
        }
        final String _tmpSiteId;
        if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
        } else {
            _tmpSiteId = _stmt.getText(_columnIndexOfSiteId);
        }
        final Double _tmpLatitude;
        if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
        } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
        } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
        }
        final Float _tmpAccuracyMeters;
        if (_stmt.isNull(_columnIndexOfAccuracyMeters)) {
            _tmpAccuracyMeters = null;
        } else {
            // accuracyMeters is read as a double and narrowed to float. Because bindTeamStatus
            // widens it with bindDouble, a value such as 4.5 round-trips exactly.
            _tmpAccuracyMeters = (float) _stmt.getDouble(_columnIndexOfAccuracyMeters);
        }
        final String _tmpMessage;
        if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
        } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
        }
        // source and updatedAt are read without a NULL check, matching bindTeamStatus, which binds
        // them directly.
        final String _tmpSource = _stmt.getText(_columnIndexOfSource);
        final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
        return new TeamStatusEntity(_tmpMemberId, _tmpDisplayName, _tmpStatus, _tmpProjectId, _tmpSiteId,
                _tmpLatitude, _tmpLongitude, _tmpAccuracyMeters, _tmpMessage, _tmpSource, _tmpUpdatedAt);
    }

    /** Binds parameters 1 to 11 of the team_status insert and update, in column order. */
    private static void bindTeamStatus(final SQLiteStatement statement, final TeamStatusEntity entity) {
        // Parameters 1 to 3 are bound directly. The optional columns that follow bind SQL NULL
        // when their value is null.
        statement.bindText(1, entity.getMemberId());
        statement.bindText(2, entity.getDisplayName());
        statement.bindText(3, entity.getStatus());
        if (entity.getProjectId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getProjectId());
        }
        if (entity.getSiteId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getSiteId());
        }
        if (entity.getLatitude() == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getAccuracyMeters() == null) {
            statement.bindNull(8);
        } else {
            // bindDouble widens the Float. The NULL branch keeps an unknown accuracy distinct from
            // an accuracy of 0.
            statement.bindDouble(8, entity.getAccuracyMeters());
        }
        if (entity.getMessage() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getMessage());
        }
        // Parameters 10 and 11 close the list. The update adapter then adds the key as parameter
        // 12.
        statement.bindText(10, entity.getSource());
        statement.bindLong(11, entity.getUpdatedAt());
    }
}
