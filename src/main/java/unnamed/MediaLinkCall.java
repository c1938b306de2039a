package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restores the media row {@code mediaId} from the trash into the project {@code projectId}, run by
 * DBUtil.performSuspending on the connection it passes in (case 1). When {@code moved} is true the
 * row changed project, so its site, which belongs to the old project, is cleared.
 */
public final class MediaLinkCall implements Function1<SQLiteConnection, Object> {
    public final boolean moved;
    public final String projectId;
    public final String mediaId;
    public final int kind;

    public MediaLinkCall(boolean moved, String projectId, String mediaId, int kind) {
        this.moved = moved;
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (kind != 1) {
            throw new IllegalStateException("No call " + kind);
        }
        final String _sql = "UPDATE media_assets SET isTrashed = 0, trashedAt = NULL, projectId = ?, siteId = CASE WHEN ? THEN NULL ELSE siteId END WHERE id = ?";
        final SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            _stmt.bindText(1, projectId);
            _stmt.bindLong(2, moved ? 1L : 0L);
            _stmt.bindText(3, mediaId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
