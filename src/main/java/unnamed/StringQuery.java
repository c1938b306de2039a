package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * One-argument media queries, run read-only by DBUtil.performSuspending on the connection it
 * passes in. 22: the highest evidenceRevision under the root media {@code arg} (the root itself
 * and every row whose originalMediaId is it), an Integer, or null when there is none. 23: the
 * media row with id {@code arg}, or null.
 */
public class StringQuery implements Function1<SQLiteConnection, Object> {
    public final String arg;
    public final int kind;

    public StringQuery(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 22: {
                final String _sql = "SELECT MAX(evidenceRevision) FROM media_assets WHERE originalMediaId = ? OR id = ?";
                final SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    _stmt.bindText(1, arg);
                    _stmt.bindText(2, arg);
                    final Integer _result;
                    if (_stmt.step() && !_stmt.isNull(0)) {
                        _result = (int) _stmt.getLong(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 23:
                return SiteMediaDaoImpl.mediaById(connection, arg);
            default:
                throw new IllegalStateException("No query " + kind);
        }
    }
}
