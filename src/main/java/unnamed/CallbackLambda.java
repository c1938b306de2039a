package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.AssignmentEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Case 1: write body run on a connection handed over by DBUtil.performSuspending (in a
 * transaction); it upserts the assignment (second) through the assignments adapter of the DAO (first).
 * Case 27: the end of a media task (ActionRunner case 8); it calls the callback (first) and closes the
 * dialog (second).
 */
public final class CallbackLambda implements Function1<Object, Object> {
    private final int kind;
    private final Object first;
    private final Object second;

    public CallbackLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1:
                ((AssignmentAuditDaoImpl) first).assignmentUpsertAdapter().upsert((SQLiteConnection) arg, (AssignmentEntity) second);
                return Unit.INSTANCE;
            case 27:
                ((Function0) first).invoke();
                ((MutableState) second).setValue(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackLambda: no case " + kind);
        }
    }
}
