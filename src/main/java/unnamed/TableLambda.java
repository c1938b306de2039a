package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small bodies chosen by caseIndex: 4 ignores a media change's outcome, 12 counts the chat messages on a connection. */
public final class TableLambda implements Function1<Object, Object> {
    public final int caseIndex;

    public TableLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        if (caseIndex == 12) {
            return ChatMessageDaoImpl.countMessages((SQLiteConnection) value);
        }
        return Unit.INSTANCE;
    }
}
