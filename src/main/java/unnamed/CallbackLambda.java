package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.AssignmentEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Write body run on a connection handed over by DBUtil.performSuspending (in a transaction).
 * Case 1 upserts the assignment b through the assignments adapter of the DAO a.
 */
public final class CallbackLambda implements Function1<SQLiteConnection, Object> {
    private final int kind;
    private final Object a;
    private final Object b;

    public CallbackLambda(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 1:
                ((AssignmentAuditDaoImpl) a).assignmentUpsertAdapter().upsert(connection, (AssignmentEntity) b);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackLambda: no case " + kind);
        }
    }
}
