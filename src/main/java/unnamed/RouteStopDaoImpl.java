/*
 * Runs the SQL behind three DAO interfaces over one RoomDatabase: the dispatcher outbox queue
 * (read all, find, list ready, and updates for a send attempt, pause, success, reschedule and
 * delete), plus two static query bodies, waypoints by project and stops by route, that other query
 * classes call with an open connection. Each method prepares a statement, binds arguments by
 * position, steps it and closes it in a finally block. Reads go through DBUtil read-only and
 * outside a transaction, writes run inside one. The outbox reads share
 * __readDispatcherOutboxEntities to map rows.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.DailyRouteStopEntity;
import com.selnora.vdrscopepro.data.local.DispatcherOutboxEntity;
import com.selnora.vdrscopepro.data.local.SiteWaypointEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style implementation shared by SiteWaypointDao, DailyRouteStopDao and
 * DispatcherOutboxDao. The three accessors build it with the database alone: the outbox writes are
 * plain UPDATE and DELETE queries, so there are no entity adapters.
 */
public final class RouteStopDaoImpl implements SiteWaypointDao, DailyRouteStopDao, DispatcherOutboxDao {
    /**
     * The only state; getDatabase hands it out and every outbox query runs against it.
     */
    private final RoomDatabase __db;

    public RouteStopDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public RoomDatabase getDatabase() {
        return __db;
    }

    @Override
    public List<DispatcherOutboxEntity> all() {
        final String _sql = "SELECT * FROM dispatcher_outbox ORDER BY createdAt";
        // Blocking read: the two flags ask DBUtil for a read-only connection outside a
        // transaction; rows come back oldest createdAt first.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readDispatcherOutboxEntities(_stmt);
            } finally {
                // Closed in finally so the statement is released even when mapping a row throws.
                _stmt.close();
            }
        });
    }

    @Override
    public Object find(final String id, final Continuation<? super DispatcherOutboxEntity> $completion) {
        final String _sql = "SELECT * FROM dispatcher_outbox WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                final List<DispatcherOutboxEntity> _rows = __readDispatcherOutboxEntities(_stmt);
                // An id with no row gives null; otherwise the first row read is returned.
                return _rows.isEmpty() ? null : _rows.get(0);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object listReady(final long now, final Continuation<? super List<DispatcherOutboxEntity>> $completion) {
        // A row is ready when its state is one of the four listed and nextAttemptAt is at or
        // before now; SENT and any other state are never returned. SENDING is included, and
        // markAttempt leaves nextAttemptAt alone, so a row it moved to SENDING is listed again
        // while that time stays at or before now.
        final String _sql = "SELECT * FROM dispatcher_outbox WHERE state IN ('PENDING', 'RETRYING', 'PAUSED', 'SENDING') AND nextAttemptAt <= ? ORDER BY createdAt";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, now);
                return __readDispatcherOutboxEntities(_stmt);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object markAttempt(final String id, final long now, final Continuation<? super Unit> $completion) {
        // attempts grows by one per call, e.g. a row at 2 reads 3 afterwards; nextAttemptAt is not
        // touched.
        final String _sql = "UPDATE dispatcher_outbox SET state = 'SENDING', attempts = attempts + 1, lastAttemptAt = ? WHERE id = ?";
        // false, true: a writing call run inside a transaction, as for every UPDATE and DELETE
        // here.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, now);
                _stmt.bindText(2, id);
                // No affected-row count is checked, so an unknown id changes nothing and raises
                // nothing.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object markPaused(final String id, final String message, final Continuation<? super Unit> $completion) {
        // Keeps attempts and nextAttemptAt; PAUSED is one of the states listReady returns, so the
        // row comes back once nextAttemptAt is reached.
        final String _sql = "UPDATE dispatcher_outbox SET state = 'PAUSED', lastError = ? WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, message);
                _stmt.bindText(2, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object markSent(final String id, final Continuation<? super Unit> $completion) {
        // A sent event stays listed as SENT; it is neither pending nor blocked.
        final String _sql = "UPDATE dispatcher_outbox SET state = 'SENT', lastError = NULL, lastStatusCode = NULL WHERE id = ?";
        // Only state, lastError and lastStatusCode change; attempts and the attempt timestamps
        // stay as they were.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object reschedule(final long now, final String error, final String state, final long nextAttemptAt,
            final Integer statusCode, final String id, final Continuation<? super Unit> $completion) {
        // Placeholders are bound in parameter order, so the arguments map one to one: now, error,
        // state, nextAttemptAt, statusCode, id.
        final String _sql = "UPDATE dispatcher_outbox SET lastAttemptAt = ?, lastError = ?, state = ?, nextAttemptAt = ?, lastStatusCode = ? WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, now);
                _stmt.bindText(2, error);
                _stmt.bindText(3, state);
                _stmt.bindLong(4, nextAttemptAt);
                // A null status code is written as SQL NULL; otherwise the Integer is bound as a
                // long.
                if (statusCode == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindLong(5, statusCode);
                }
                _stmt.bindText(6, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteByEntityId(final String entityId, final Continuation<? super Unit> $completion) {
        // Removes every outbox row for the entity whatever its state, including rows not yet sent.
        final String _sql = "DELETE FROM dispatcher_outbox WHERE entityId = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, entityId);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /** Body of the per-project waypoint list (ProjectIdQuery, case 10, over site_waypoints). */
    static List<SiteWaypointEntity> siteWaypointsByProject(SQLiteConnection _connection, String projectId) {
        // Only id and projectId are read into each SiteWaypointEntity; the caller supplies the
        // open connection, and the statement is closed here.
        final String _sql = "SELECT * FROM site_waypoints WHERE projectId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, projectId);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
            final List<SiteWaypointEntity> _result = new ArrayList<>();
            // step returns false after the last row, so no match gives an empty list.
            while (_stmt.step()) {
                _result.add(new SiteWaypointEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfProjectId)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /** Body of the per-route stop list (ParentIdQuery, case 4, over daily_route_stops). */
    static List<DailyRouteStopEntity> dailyRouteStopsByRoute(SQLiteConnection _connection, String routeId) {
        // Same shape as the waypoint query: id and routeId per stop, an empty list when the route
        // has no stops.
        final String _sql = "SELECT * FROM daily_route_stops WHERE routeId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, routeId);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfRouteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routeId");
            final List<DailyRouteStopEntity> _result = new ArrayList<>();
            while (_stmt.step()) {
                _result.add(new DailyRouteStopEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfRouteId)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Reads every remaining row of a SELECT * over dispatcher_outbox.
    private static List<DispatcherOutboxEntity> __readDispatcherOutboxEntities(SQLiteStatement _stmt) {
        // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
        // throws if the result lacks one of these columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
        final int _columnIndexOfEntityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entityId");
        final int _columnIndexOfPayloadJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payloadJson");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfAttempts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempts");
        final int _columnIndexOfNextAttemptAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextAttemptAt");
        final int _columnIndexOfLastAttemptAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastAttemptAt");
        final int _columnIndexOfLastError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastError");
        final int _columnIndexOfLastStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStatusCode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<DispatcherOutboxEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
            // Only entityId, lastAttemptAt, lastError and lastStatusCode are checked with isNull
            // and may come back null; the other columns are read as non-null values.
            final String _tmpEntityId = _stmt.isNull(_columnIndexOfEntityId) ? null : _stmt.getText(_columnIndexOfEntityId);
            final Long _tmpLastAttemptAt = _stmt.isNull(_columnIndexOfLastAttemptAt) ? null : _stmt.getLong(_columnIndexOfLastAttemptAt);
            final String _tmpLastError = _stmt.isNull(_columnIndexOfLastError) ? null : _stmt.getText(_columnIndexOfLastError);
            // The stored status code is read as a long and narrowed to int.
            final Integer _tmpLastStatusCode = _stmt.isNull(_columnIndexOfLastStatusCode) ? null : (int) _stmt.getLong(_columnIndexOfLastStatusCode);
            // attempts is narrowed to int the same way; the timestamps stay long.
            _result.add(new DispatcherOutboxEntity(
                    _stmt.getText(_columnIndexOfId),
                    _stmt.getText(_columnIndexOfEventType),
                    _tmpEntityId,
                    _stmt.getText(_columnIndexOfPayloadJson),
                    _stmt.getText(_columnIndexOfState),
                    (int) _stmt.getLong(_columnIndexOfAttempts),
                    _stmt.getLong(_columnIndexOfNextAttemptAt),
                    _tmpLastAttemptAt,
                    _tmpLastError,
                    _tmpLastStatusCode,
                    _stmt.getLong(_columnIndexOfCreatedAt)));
        }
        return _result;
    }
}
