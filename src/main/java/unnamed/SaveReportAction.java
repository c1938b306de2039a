package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.ReportEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entity writes, run by DBUtil.performSuspending on the connection it passes in. Case 0: inserts
 * the ReportEntity {@code entity} with the insert adapter of {@code dao} (the report DAO).
 */
public final class SaveReportAction implements Function1<SQLiteConnection, Object> {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public SaveReportAction(Object dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                ((ObservationReportDaoImpl) dao).reportInsertAdapter().insert(connection, (ReportEntity) entity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No write " + kind);
        }
    }
}
