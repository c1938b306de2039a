package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * One-argument queries, run by DBUtil.performSuspending on the connection it passes in. Case 28:
 * the findings of project {@code argument}, newest change first (a List of ObservationEntity).
 */
public final class ProjectRecordQuery implements Function1<SQLiteConnection, Object> {
    public final String argument;
    public final int kind;

    public ProjectRecordQuery(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 28: {
                final SQLiteStatement statement = connection.prepare("SELECT * FROM observations WHERE projectId = ? ORDER BY updatedAt DESC");
                try {
                    statement.bindText(1, argument);
                    return ObservationReportDaoImpl.readObservations(statement);
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("No query " + kind);
        }
    }
}
