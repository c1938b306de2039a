/*
 * Reads three tables through one RoomDatabase: all() returns the newest unfinished navigation
 * session, and two static bodies list a project's daily routes and site visits on a
 * SQLiteConnection the caller already holds. Each query prepares one statement, resolves column
 * indexes by name, steps through the rows building entities, and closes the statement in a finally
 * block. The static bodies open no connection or transaction of their own, so the caller decides
 * both.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.DailyRouteEntity;
import com.selnora.vdrscopepro.data.local.NavigationSessionEntity;
import com.selnora.vdrscopepro.data.local.SiteVisitEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated-style implementation shared by NavigationSessionDao, DailyRouteDao and SiteVisitDao.
 * The three accessors build it with the database alone: it holds no adapters, only queries.
 */
public final class RouteVisitDaoImpl implements NavigationSessionDao, DailyRouteDao, SiteVisitDao {
    /**
     * The only state. all() hands it to DBUtil.performBlocking, while the two static methods never
     * touch it and use only the connection they receive.
     */
    private final RoomDatabase __db;

    public RouteVisitDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public RoomDatabase getDatabase() {
        return __db;
    }

    /**
     * Although it is named all, it yields at most one row: the open session (endedAt NULL) with
     * the largest startedAt, or null when no session is open.
     */
    @Override
    public NavigationSessionEntity all() {
        // ORDER BY startedAt DESC with LIMIT 1 picks the latest start. With open sessions started
        // at 100 and 250, the one started at 250 comes back.
        final String _sql = "SELECT * FROM navigation_sessions WHERE endedAt IS NULL ORDER BY startedAt DESC LIMIT 1";
        // Blocks the calling thread until the block returns. The true flag marks the access as
        // read-only, and the false flag skips a transaction, which a single SELECT does not need.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // getColumnIndexOrThrow throws when the result has no column of that name, so a
                // schema without these columns fails here instead of reading the wrong columns.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startedAt");
                final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
                final NavigationSessionEntity _result;
                // step() returns false on an empty result, which is how the no-open-session case
                // becomes null.
                if (_stmt.step()) {
                    final String _tmpId = _stmt.getText(_columnIndexOfId);
                    final long _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                    // isNull is checked before getLong so that a NULL becomes a Java null instead
                    // of a number. The WHERE clause guarantees NULL for the row returned, but the
                    // entity still takes a nullable Long.
                    final Long _tmpEndedAt = _stmt.isNull(_columnIndexOfEndedAt) ? null : _stmt.getLong(_columnIndexOfEndedAt);
                    _result = new NavigationSessionEntity(_tmpId, _tmpStartedAt, _tmpEndedAt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Runs in finally so the prepared statement is released even when a column lookup
                // or read throws.
                _stmt.close();
            }
        });
    }

    /** Body of the per-project route list (ParentIdQuery, case 3, over daily_routes). */
    static List<DailyRouteEntity> dailyRoutesByProject(SQLiteConnection _connection, String projectId) {
        // There is no ORDER BY, so routes come back in whatever order SQLite yields them.
        final String _sql = "SELECT * FROM daily_routes WHERE projectId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Binds parameter 1, the single ? in the WHERE clause. A projectId that matches
            // nothing yields an empty list, not null.
            _stmt.bindText(1, projectId);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
            final List<DailyRouteEntity> _result = new ArrayList<>();
            // Loops until step() returns false and adds one entity per row.
            while (_stmt.step()) {
                _result.add(new DailyRouteEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfProjectId)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /** Body of the per-project visit list (ProjectIdQuery, case 9, over site_visits), latest arrival first. */
    static List<SiteVisitEntity> siteVisitsByProject(SQLiteConnection _connection, String projectId) {
        // arrivedAt DESC puts the latest arrival first. Arrivals at 300, 100 and 200 come back as
        // 300, 200, 100.
        final String _sql = "SELECT * FROM site_visits WHERE projectId = ? ORDER BY arrivedAt DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, projectId);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
            final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            final int _columnIndexOfArrivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "arrivedAt");
            final int _columnIndexOfDepartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "departedAt");
            final List<SiteVisitEntity> _result = new ArrayList<>();
            while (_stmt.step()) {
                // Only departedAt is read through isNull, because a visit still in progress has no
                // departure. The other five columns are read directly.
                final Long _tmpDepartedAt = _stmt.isNull(_columnIndexOfDepartedAt) ? null : _stmt.getLong(_columnIndexOfDepartedAt);
                _result.add(new SiteVisitEntity(
                        _stmt.getText(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfProjectId),
                        _stmt.getText(_columnIndexOfSiteId),
                        _stmt.getLong(_columnIndexOfArrivedAt),
                        _tmpDepartedAt));
            }
            return _result;
        } finally {
            // Closing happens only here, so an exception while stepping still releases the
            // statement before it propagates.
            _stmt.close();
        }
    }
}
