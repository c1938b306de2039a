package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * One-argument query body run on a connection handed over by DBUtil.performSuspending. Case 1 is
 * AssignmentDao's lookup by remote id: the first assignment with that remoteId, or null.
 */
public final class AssignmentQuery implements Function1<SQLiteConnection, Object> {
    private final String arg;
    private final int kind;

    public AssignmentQuery(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 1:
                return AssignmentAuditDaoImpl.assignmentByRemoteId(connection, arg);
            default:
                throw new IllegalStateException("AssignmentQuery: no case " + kind);
        }
    }
}
