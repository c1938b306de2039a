package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.AssignmentEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Case 1: write body run on a connection handed over by DBUtil.performSuspending (in a
 * transaction); it upserts the assignment b through the assignments adapter of the DAO a. Case 27:
 * the end of a media task (ActionRunner case 8); it calls the callback a and closes the dialog b.
 */
public final class CallbackLambda implements Function1<Object, Object> {
    private final int kind;
    private final Object a;
    private final Object b;

    public CallbackLambda(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1:
                ((AssignmentAuditDaoImpl) a).assignmentUpsertAdapter().upsert((SQLiteConnection) arg, (AssignmentEntity) b);
                return Unit.INSTANCE;
            case 27:
                ((Function0) a).invoke();
                ((MutableState) b).setValue(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackLambda: no case " + kind);
        }
    }
}
