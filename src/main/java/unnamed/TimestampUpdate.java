package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Timestamp writes, run by DBUtil.performSuspending on the connection it passes in. 1 moves the
 * media row {@code id} to the trash (trashedAt and updatedAt = {@code now}); 3 touches the project
 * {@code id} (updatedAt = {@code now}).
 */
public class TimestampUpdate implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final long now;
    public final String id;

    public TimestampUpdate(int kind, long now, String id) {
        this.kind = kind;
        this.now = now;
        this.id = id;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        final String _sql;
        switch (kind) {
            case 1:
                _sql = "UPDATE media_assets SET isTrashed = 1, trashedAt = ?, updatedAt = ? WHERE id = ?";
                break;
            case 3:
                _sql = "UPDATE projects SET updatedAt = ? WHERE id = ?";
                break;
            default:
                throw new IllegalStateException("No update " + kind);
        }
        final SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, now);
            if (kind == 1) {
                _argIndex++;
                _stmt.bindLong(_argIndex, now);
            }
            _argIndex++;
            _stmt.bindText(_argIndex, id);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
