package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.ObservationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entity writes, run by DBUtil.performSuspending on the connection it passes in. Case 2: updates
 * the ObservationEntity {@code entity} (matched by id) with the update adapter of {@code dao}.
 */
public final class ObservationDaoCall implements Function1<SQLiteConnection, Object> {
    public final ObservationReportDaoImpl dao;
    public final ObservationEntity entity;
    public final int kind;

    public ObservationDaoCall(ObservationReportDaoImpl dao, ObservationEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 2:
                dao.observationUpdateAdapter().handle(connection, entity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No write " + kind);
        }
    }
}
