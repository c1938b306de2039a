package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Generated-style implementation of ChatMessageDao. Its one query, the message count, is run by
 * the chat count flow (TableLambda, case 12) on the flow's connection.
 */
public final class ChatMessageDaoImpl implements ChatMessageDao {
    private final RoomDatabase __db;

    /** The database, read directly by the view model's chat count flow. */
    public final RoomDatabase database;

    public ChatMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.database = __db;
    }

    @Override
    public RoomDatabase getDatabase() {
        return __db;
    }

    /** Body of the chat count flow: how many messages are stored. */
    static Integer countMessages(SQLiteConnection _connection) {
        final String _sql = "SELECT COUNT(*) FROM chat_messages";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final Integer _result;
            if (_stmt.step()) {
                _result = (int) _stmt.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
