/*
 * Serves two DAO interfaces from one class over a single RoomDatabase. The constructor's kind
 * builds either the evidence_audit insert adapter or the assignments upsert adapter, and leaves
 * the other field null. latestHash and insert run their own work through DBUtil.performSuspending.
 * The assignment reads are static bodies that take an open connection: AssignmentQuery calls
 * assignmentByRemoteId, and syncAssignments fetches the upsert adapter's owner by casting
 * assignmentDao and passing it to CallbackLambda. Two private helpers keep the column order
 * shared: one binds an AssignmentEntity to either upsert statement, and one reads SELECT * rows
 * back into entities.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.AssignmentEntity;
import com.selnora.vdrscopepro.data.local.EvidenceAuditEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style implementation shared by AssignmentDao (kind 5) and EvidenceAuditDao (kind 20).
 * The kind picks the adapter the instance needs: 20 the evidence_audit insert adapter, any other
 * value the assignments upsert adapter.
 */
public final class AssignmentAuditDaoImpl implements AssignmentDao, EvidenceAuditDao {
    /**
     * Every suspending call here runs against this database. getDatabase also hands it out, and
     * syncAssignments uses it to run AssignmentQuery and CallbackLambda.
     */
    private final RoomDatabase __db;

    /**
     * Non-null only when the instance was built with kind 20. insert dereferences it directly, so
     * insert needs such an instance.
     */
    private final EntityInsertAdapter<EvidenceAuditEntity> __insertAdapterOfEvidenceAuditEntity;

    /**
     * Non-null for every kind except 20. assignmentUpsertAdapter returns it as is, including null.
     */
    private final EntityUpsertAdapter<AssignmentEntity> __upsertAdapterOfAssignmentEntity;

    /**
     * Each branch assigns both final fields exactly once. For example, kind 5 builds the upsert
     * adapter and leaves the audit adapter null, while kind 20 does the reverse.
     */
    public AssignmentAuditDaoImpl(RoomDatabase __db, int kind) {
        this.__db = __db;
        if (kind == 20) {
            this.__insertAdapterOfEvidenceAuditEntity = new EntityInsertAdapter<EvidenceAuditEntity>() {
                @Override
                protected String createQuery() {
                    // With OR ABORT, a row whose id already exists fails the statement and the
                    // write is abandoned, so an audit entry is never replaced through this
                    // adapter.
                    return "INSERT OR ABORT INTO `evidence_audit` (`id`,`mediaId`,`projectId`,`action`,`createdAt`,`actor`,`deviceId`,`clientVersion`,`detailsJson`,`previousHash`,`entryHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                protected void bind(final SQLiteStatement statement, final EvidenceAuditEntity entity) {
                    statement.bindText(1, entity.getId());
                    statement.bindText(2, entity.getMediaId());
                    statement.bindText(3, entity.getProjectId());
                    statement.bindText(4, entity.getAction());
                    statement.bindLong(5, entity.getCreatedAt());
                    statement.bindText(6, entity.getActor());
                    statement.bindText(7, entity.getDeviceId());
                    statement.bindText(8, entity.getClientVersion());
                    statement.bindText(9, entity.getDetailsJson());
                    // previousHash is the only nullable audit column, so it alone needs an
                    // explicit NULL bind.
                    if (entity.getPreviousHash() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, entity.getPreviousHash());
                    }
                    statement.bindText(11, entity.getEntryHash());
                }
            };
            this.__upsertAdapterOfAssignmentEntity = null;
        } else {
            this.__insertAdapterOfEvidenceAuditEntity = null;
            // Room's upsert adapter runs the insert first and, if that hits a uniqueness conflict,
            // runs the update with the same entity. For example, when syncAssignments passes an
            // entity carrying an existing row's id, the INSERT clashes on the primary key and the
            // UPDATE by id rewrites that row.
            this.__upsertAdapterOfAssignmentEntity = new EntityUpsertAdapter<AssignmentEntity>(new EntityInsertAdapter<AssignmentEntity>() {
                @Override
                protected String createQuery() {
                    // A plain INSERT aborts on a primary-key clash, and that conflict is what
                    // makes the upsert adapter fall back to the UPDATE below.
                    return "INSERT INTO `assignments` (`id`,`projectId`,`siteId`,`routeStopId`,`title`,`description`,`assignedTo`,`priority`,`status`,`dueAt`,`remoteId`,`revision`,`source`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                protected void bind(final SQLiteStatement statement, final AssignmentEntity entity) {
                    __bindAssignmentEntity(statement, entity);
                }
            }, new EntityDeleteOrUpdateAdapter<AssignmentEntity>() {
                @Override
                protected String createQuery() {
                    // Rewrites every column, id included, from the first 15 binds. The WHERE id
                    // takes a sixteenth bind, so the row is matched by the entity's own id.
                    return "UPDATE `assignments` SET `id` = ?,`projectId` = ?,`siteId` = ?,`routeStopId` = ?,`title` = ?,`description` = ?,`assignedTo` = ?,`priority` = ?,`status` = ?,`dueAt` = ?,`remoteId` = ?,`revision` = ?,`source` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
                }

                @Override
                protected void bind(final SQLiteStatement statement, final AssignmentEntity entity) {
                    __bindAssignmentEntity(statement, entity);
                    // Positions 1 to 15 come from the shared binder, and position 16 is the WHERE
                    // id. Adding a column means shifting this index as well.
                    statement.bindText(16, entity.getId());
                }
            });
        }
    }

    @Override
    public RoomDatabase getDatabase() {
        // Exposed so callers can run their own query bodies, such as AssignmentQuery and
        // CallbackLambda, on the same database.
        return __db;
    }

    @Override
    public Object latestHash(final String mediaId, final Continuation<? super String> $completion) {
        // Orders newest first by createdAt, and rowid DESC breaks ties in favour of the later
        // insert. For example, two entries at createdAt 1000 with rowids 7 and 8 yield row 8's
        // hash.
        final String _sql = "SELECT entryHash FROM evidence_audit WHERE mediaId = ? ORDER BY createdAt DESC, rowid DESC LIMIT 1";
        // The flags ask for a read-only connection with no transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, mediaId);
                final String _result;
                // No matching row, for example a mediaId with no audit entries yet, yields null
                // instead of an error.
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.getText(0);
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(final EvidenceAuditEntity entry, final Continuation<? super Unit> $completion) {
        // The flags ask for a writable connection inside a transaction, so a failed insert leaves
        // nothing written.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // A duplicate id makes this throw, because of the OR ABORT above, and the suspending
            // call fails with it.
            __insertAdapterOfEvidenceAuditEntity.insert(_connection, entry);
            return Unit.INSTANCE;
        }, $completion);
    }

    /** The assignments upsert adapter, for CallbackLambda (case 1); null on a kind-20 instance. */
    EntityUpsertAdapter<AssignmentEntity> assignmentUpsertAdapter() {
        // CallbackLambda case 1 uses this adapter to write merged assignments inside a write
        // transaction.
        return __upsertAdapterOfAssignmentEntity;
    }

    /** Body of the lookup by remote id (AssignmentQuery, case 1): the first match or null. */
    static AssignmentEntity assignmentByRemoteId(SQLiteConnection _connection, String remoteId) {
        // With no ORDER BY, if several rows share the remoteId, SQLite picks which one comes
        // first.
        final String _sql = "SELECT * FROM assignments WHERE remoteId = ? LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, remoteId);
            // Reuses the full-row reader, so an empty result maps to null and one row maps to its
            // entity.
            final List<AssignmentEntity> _rows = __readAssignmentEntities(_stmt);
            return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Body of the per-project assignment list (ParentIdQuery, case 0). Assignments with a due time
     * come first, the earliest first, then the rest in creation order.
     */
    static List<AssignmentEntity> assignmentsByProject(SQLiteConnection _connection, String projectId) {
        // dueAt IS NULL is 0 for rows with a due time and 1 for rows without, so dated rows sort
        // first. For example, rows with dueAt 300, 500 and null come back as 300, 500, then the
        // null row; null rows tie on dueAt and fall back to createdAt.
        final String _sql = "SELECT * FROM assignments WHERE projectId = ? ORDER BY dueAt IS NULL, dueAt, createdAt";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, projectId);
            return __readAssignmentEntities(_stmt);
        } finally {
            _stmt.close();
        }
    }

    // Binds the 15 columns in entity order, as both upsert statements start with them.
    private static void __bindAssignmentEntity(final SQLiteStatement statement, final AssignmentEntity entity) {
        // Bind positions follow the column lists of both the INSERT and the UPDATE. Reordering a
        // column means changing both statements together.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getProjectId());
        if (entity.getSiteId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getSiteId());
        }
        if (entity.getRouteStopId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getRouteStopId());
        }
        statement.bindText(5, entity.getTitle());
        statement.bindText(6, entity.getDescription());
        statement.bindText(7, entity.getAssignedTo());
        statement.bindText(8, entity.getPriority());
        statement.bindText(9, entity.getStatus());
        // dueAt is a boxed Long, so it is checked for null before being unboxed into bindLong.
        if (entity.getDueAt() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getDueAt());
        }
        if (entity.getRemoteId() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, entity.getRemoteId());
        }
        statement.bindLong(12, entity.getRevision());
        statement.bindText(13, entity.getSource());
        statement.bindLong(14, entity.getCreatedAt());
        statement.bindLong(15, entity.getUpdatedAt());
    }

    // Reads every remaining row of a SELECT * over assignments.
    private static List<AssignmentEntity> __readAssignmentEntities(SQLiteStatement _stmt) {
        // Looks up each column position by name once, before the loop. If the result lacks a
        // column, this throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfRouteStopId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routeStopId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAssignedTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assignedTo");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfDueAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueAt");
        final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteId");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<AssignmentEntity> _result = new ArrayList<>();
        // Steps until SQLite reports no more rows. The statement is not closed here, because each
        // caller closes it in its own finally.
        while (_stmt.step()) {
            final String _tmpSiteId = _stmt.isNull(_columnIndexOfSiteId) ? null : _stmt.getText(_columnIndexOfSiteId);
            final String _tmpRouteStopId = _stmt.isNull(_columnIndexOfRouteStopId) ? null : _stmt.getText(_columnIndexOfRouteStopId);
            // Nullable columns are read only after an isNull check, so a NULL dueAt becomes null
            // instead of the 0 that getLong would return.
            final Long _tmpDueAt = _stmt.isNull(_columnIndexOfDueAt) ? null : _stmt.getLong(_columnIndexOfDueAt);
            final String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.getText(_columnIndexOfRemoteId);
            _result.add(new AssignmentEntity(
                    _stmt.getText(_columnIndexOfId),
                    _stmt.getText(_columnIndexOfProjectId),
                    _tmpSiteId,
                    _tmpRouteStopId,
                    _stmt.getText(_columnIndexOfTitle),
                    _stmt.getText(_columnIndexOfDescription),
                    _stmt.getText(_columnIndexOfAssignedTo),
                    _stmt.getText(_columnIndexOfPriority),
                    _stmt.getText(_columnIndexOfStatus),
                    _tmpDueAt,
                    _tmpRemoteId,
                    _stmt.getLong(_columnIndexOfRevision),
                    _stmt.getText(_columnIndexOfSource),
                    _stmt.getLong(_columnIndexOfCreatedAt),
                    _stmt.getLong(_columnIndexOfUpdatedAt)));
        }
        // Empty when no rows match; the two callers turn that into null or return it as an empty
        // list.
        return _result;
    }
}
