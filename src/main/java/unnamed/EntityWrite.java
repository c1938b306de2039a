package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entity writes of SiteMediaDaoImpl, run by DBUtil.performSuspending on the connection it passes
 * in, with the adapters of {@code dao}. 0 inserts the MediaAssetEntity {@code entity}, 1 updates it
 * (matched by id), 2 inserts the ProjectEntity {@code entity}.
 */
public class EntityWrite implements Function1<SQLiteConnection, Object> {
    public final SiteMediaDaoImpl dao;
    public final Object entity;
    public final int kind;

    public EntityWrite(SiteMediaDaoImpl dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                dao.mediaInsertAdapter().insert(connection, (MediaAssetEntity) entity);
                return Unit.INSTANCE;
            case 1:
                dao.mediaUpdateAdapter().handle(connection, (MediaAssetEntity) entity);
                return Unit.INSTANCE;
            case 2:
                dao.projectInsertAdapter().insert(connection, (ProjectEntity) entity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No write " + kind);
        }
    }
}
