/*
 * Reads and writes the projects, sites and media_assets tables through Room on behalf of three DAO
 * interfaces. Each call gets a connection from DBUtil, prepares one statement, binds its
 * parameters, steps it and closes it in a finally block. Rows become entities through one reader
 * per table. Whole entities are inserted, updated and deleted through adapters, and each table's
 * insert and update adapters share one binder. Writes run as suspending transactions. List reads
 * either block the caller or suspend, and kind, set once in the constructor, picks the table for
 * the methods that more than one interface declares.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One implementation for three DAOs. kind says which DAO this instance is, and picks the table
 * where the interfaces share a method (trashed, trash): 15 projects, 18 sites, 11 media_assets.
 */
public final class SiteMediaDaoImpl implements ProjectDao, SiteDao, MediaDao {
    /**
     * The database every call runs against. Each call borrows a connection through DBUtil only for
     * its own duration, so no connection or statement is kept between calls.
     */
    private final RoomDatabase __db;

    /**
     * Set once in the constructor and never changed. trash and trashed read it on each call, so
     * one instance always answers those shared methods for the same table.
     */
    private final int kind;

    /**
     * Built once in the constructor and reused for every project insert, including by the callers
     * that obtain it through projectInsertAdapter. Room prepares createQuery's SQL and calls bind
     * once per entity.
     */
    private final EntityInsertAdapter<ProjectEntity> __insertAdapterOfProjectEntity;

    /**
     * Binds the entity's id a second time for the WHERE clause, so the row to change is found by
     * the id the entity carries.
     */
    private final EntityDeleteOrUpdateAdapter<ProjectEntity> __updateAdapterOfProjectEntity;

    /**
     * Matches on id alone. Every other field of the entity passed in is ignored.
     */
    private final EntityDeleteOrUpdateAdapter<ProjectEntity> __deleteAdapterOfProjectEntity;

    /**
     * The site adapters mirror the project ones: the same three statements over sites, with insert
     * and update sharing __bindSite.
     */
    private final EntityInsertAdapter<SiteEntity> __insertAdapterOfSiteEntity;

    private final EntityDeleteOrUpdateAdapter<SiteEntity> __updateAdapterOfSiteEntity;

    private final EntityDeleteOrUpdateAdapter<SiteEntity> __deleteAdapterOfSiteEntity;

    /**
     * The media adapters work the same way over 41 columns, with insert and update sharing
     * __bindMediaAsset.
     */
    private final EntityInsertAdapter<MediaAssetEntity> __insertAdapterOfMediaAssetEntity;

    private final EntityDeleteOrUpdateAdapter<MediaAssetEntity> __updateAdapterOfMediaAssetEntity;

    private final EntityDeleteOrUpdateAdapter<MediaAssetEntity> __deleteAdapterOfMediaAssetEntity;

    /**
     * All nine adapters are built here whatever kind is, so every instance can run whole-entity
     * writes on any of the three tables.
     */
    public SiteMediaDaoImpl(final RoomDatabase __db, final int kind) {
        this.__db = __db;
        this.kind = kind;
        this.__insertAdapterOfProjectEntity = new EntityInsertAdapter<ProjectEntity>() {
            @Override
            protected String createQuery() {
                // A constraint violation aborts this statement, and the insert throws instead of
                // replacing or skipping the row. The 11 placeholders are filled by position in
                // this column order, so this list and __bindProject must change together.
                return "INSERT OR ABORT INTO `projects` (`id`,`name`,`client`,`code`,`status`,`createdBy`,`source`,`isTrashed`,`trashedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ProjectEntity entity) {
                // Insert and update share this binder for positions 1 to 11, which keeps the two
                // column lists in step.
                __bindProject(statement, entity);
            }
        };
        this.__updateAdapterOfProjectEntity = new EntityDeleteOrUpdateAdapter<ProjectEntity>() {
            @Override
            protected String createQuery() {
                // SET names every column, id included, as placeholders 1 to 11, and the WHERE
                // clause takes 12. Both ids come from the same entity, so the row keeps its id. An
                // entity whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `projects` SET `id` = ?,`name` = ?,`client` = ?,`code` = ?,`status` = ?,`createdBy` = ?,`source` = ?,`isTrashed` = ?,`trashedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ProjectEntity entity) {
                __bindProject(statement, entity);
                // Position 12 is the WHERE placeholder. Left unbound it would be NULL in SQLite,
                // and `id = NULL` matches no row, so the update would silently do nothing.
                statement.bindText(12, entity.getId());
            }
        };
        this.__deleteAdapterOfProjectEntity = new EntityDeleteOrUpdateAdapter<ProjectEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `projects` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ProjectEntity entity) {
                // Only the key is bound. Deleting a stale copy of an entity still removes the
                // current row with that id.
                statement.bindText(1, entity.getId());
            }
        };
        this.__insertAdapterOfSiteEntity = new EntityInsertAdapter<SiteEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `sites` (`id`,`projectId`,`name`,`address`,`latitude`,`longitude`,`createdBy`,`createdAt`,`source`,`isTrashed`,`trashedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final SiteEntity entity) {
                __bindSite(statement, entity);
            }
        };
        this.__updateAdapterOfSiteEntity = new EntityDeleteOrUpdateAdapter<SiteEntity>() {
            @Override
            protected String createQuery() {
                // Same shape as the project update: 11 SET placeholders in the site column order,
                // then the id for the WHERE clause at 12.
                return "UPDATE OR ABORT `sites` SET `id` = ?,`projectId` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`createdBy` = ?,`createdAt` = ?,`source` = ?,`isTrashed` = ?,`trashedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final SiteEntity entity) {
                __bindSite(statement, entity);
                // The WHERE id at position 12 follows the 11 positions __bindSite fills.
                statement.bindText(12, entity.getId());
            }
        };
        this.__deleteAdapterOfSiteEntity = new EntityDeleteOrUpdateAdapter<SiteEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `sites` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final SiteEntity entity) {
                // The delete binds only the id, as the project delete does.
                statement.bindText(1, entity.getId());
            }
        };
        this.__insertAdapterOfMediaAssetEntity = new EntityInsertAdapter<MediaAssetEntity>() {
            @Override
            protected String createQuery() {
                // 41 columns and 41 placeholders. __bindMediaAsset fills positions 1 to 41 in
                // exactly this order, so adding a column means editing this list, the update list,
                // the binder and the reader together.
                return "INSERT OR ABORT INTO `media_assets` (`id`,`projectId`,`siteId`,`sessionId`,`mediaType`,`fileName`,`filePath`,`mimeType`,`sizeBytes`,`capturedAt`,`latitude`,`longitude`,`sha256`,`notes`,`tags`,`isFavorite`,`isArchived`,`isTrashed`,`trashedAt`,`source`,`sourceDetail`,`barcodeValue`,`originalFilePath`,`serverObjectId`,`transferState`,`syncError`,`revision`,`updatedAt`,`locationFixAt`,`locationAccuracyMeters`,`locationProvider`,`locationFixAgeMillis`,`locationPrecision`,`locationConfirmed`,`originalMediaId`,`parentMediaId`,`evidenceRevision`,`derivativeType`,`editOperationsJson`,`originalSha256`,`editReason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final MediaAssetEntity entity) {
                __bindMediaAsset(statement, entity);
            }
        };
        this.__updateAdapterOfMediaAssetEntity = new EntityDeleteOrUpdateAdapter<MediaAssetEntity>() {
            @Override
            protected String createQuery() {
                // 41 SET placeholders followed by the WHERE id. The WHERE position is one past the
                // binder's last, so a new column shifts it.
                return "UPDATE OR ABORT `media_assets` SET `id` = ?,`projectId` = ?,`siteId` = ?,`sessionId` = ?,`mediaType` = ?,`fileName` = ?,`filePath` = ?,`mimeType` = ?,`sizeBytes` = ?,`capturedAt` = ?,`latitude` = ?,`longitude` = ?,`sha256` = ?,`notes` = ?,`tags` = ?,`isFavorite` = ?,`isArchived` = ?,`isTrashed` = ?,`trashedAt` = ?,`source` = ?,`sourceDetail` = ?,`barcodeValue` = ?,`originalFilePath` = ?,`serverObjectId` = ?,`transferState` = ?,`syncError` = ?,`revision` = ?,`updatedAt` = ?,`locationFixAt` = ?,`locationAccuracyMeters` = ?,`locationProvider` = ?,`locationFixAgeMillis` = ?,`locationPrecision` = ?,`locationConfirmed` = ?,`originalMediaId` = ?,`parentMediaId` = ?,`evidenceRevision` = ?,`derivativeType` = ?,`editOperationsJson` = ?,`originalSha256` = ?,`editReason` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final MediaAssetEntity entity) {
                __bindMediaAsset(statement, entity);
                // 42 is the WHERE placeholder, one past the 41 positions the shared binder fills.
                statement.bindText(42, entity.getId());
            }
        };
        this.__deleteAdapterOfMediaAssetEntity = new EntityDeleteOrUpdateAdapter<MediaAssetEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `media_assets` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final MediaAssetEntity entity) {
                // Removes the media row by id only. Any files the row names are not touched by
                // this statement.
                statement.bindText(1, entity.getId());
            }
        };
    }

    @Override
    public RoomDatabase getDatabase() {
        // Returns the same instance passed to the constructor.
        return __db;
    }

    // Adapters shared with the lambda classes that run these writes on a connection they are given.

    EntityInsertAdapter<ProjectEntity> projectInsertAdapter() {
        // Returns the field itself, so every caller shares the one adapter built in the
        // constructor.
        return __insertAdapterOfProjectEntity;
    }

    EntityInsertAdapter<MediaAssetEntity> mediaInsertAdapter() {
        return __insertAdapterOfMediaAssetEntity;
    }

    EntityDeleteOrUpdateAdapter<MediaAssetEntity> mediaUpdateAdapter() {
        return __updateAdapterOfMediaAssetEntity;
    }

    // ProjectDao

    @Override
    public List<ProjectEntity> allProjects() {
        // performBlocking holds the calling thread until the list is built. Only rows with
        // isTrashed 0 are returned, most recently updated first, and an empty table gives an empty
        // list.
        final String _sql = "SELECT * FROM projects WHERE isTrashed = 0 ORDER BY updatedAt DESC";
        // The two flags ask for a read-only connection and no transaction. Every write below
        // passes the reverse: writable, inside a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readProjects(_stmt);
            } finally {
                // The finally block closes the statement even when reading throws, for example
                // when getColumnIndexOrThrow finds no column with a given name.
                _stmt.close();
            }
        });
    }

    @Override
    public List<ProjectEntity> trashedProjects() {
        // Only trashed projects, most recently trashed first. Rows with a NULL trashedAt sort
        // after all timestamps under SQLite's DESC ordering.
        final String _sql = "SELECT * FROM projects WHERE isTrashed = 1 ORDER BY trashedAt DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readProjects(_stmt);
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * From Java this suspend function takes a Continuation. The entity or null reaches
     * $completion, and the Object returned is either that value or the coroutine suspension
     * marker.
     */
    @Override
    public Object getProjectById(final String id, final Continuation<? super ProjectEntity> $completion) {
        final String _sql = "SELECT * FROM projects WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                final List<ProjectEntity> _rows = __readProjects(_stmt);
                // The reader builds every matching row. The first is returned, and an id with no
                // row gives null, not an exception.
                return _rows.isEmpty() ? null : _rows.get(0);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(final ProjectEntity project, final Continuation<? super Unit> $completion) {
        // A null entity throws here on the caller's side, before any database work is scheduled or
        // a transaction opened.
        if (project == null) throw new NullPointerException();
        // Writable connection inside a transaction. If the INSERT OR ABORT fails, the transaction
        // rolls back and the exception reaches whoever awaits this call.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfProjectEntity.insert(_connection, project);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object update(final ProjectEntity project, final Continuation<? super Unit> $completion) {
        if (project == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // handle reports how many rows changed, and that count is dropped here. A caller
            // cannot tell an update that matched no row from one that did.
            __updateAdapterOfProjectEntity.handle(_connection, project);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object markAssetsDeleted(final String projectId, final Continuation<? super Unit> $completion) {
        // Media rows have no foreign key, so they are deleted here; sites are deleted too rather
        // than left to the cascade.
        final String _sqlMedia = "DELETE FROM media_assets WHERE projectId = ?";
        final String _sqlSites = "DELETE FROM sites WHERE projectId = ?";
        final String _sqlProject = "DELETE FROM projects WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // The three deletes run in this order inside one transaction: media, then sites, then
            // the project row. A failure in any of them rolls back the earlier ones. For a project
            // with 2 sites and 5 media rows, the passes remove 5, 2 and 1 rows.
            for (final String _sql : new String[]{_sqlMedia, _sqlSites, _sqlProject}) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Each of the three statements has a single placeholder, so the same projectId
                    // goes to position 1 every pass. Each statement is prepared and closed within
                    // its own pass.
                    _stmt.bindText(1, projectId);
                    // One step runs the DELETE. It returns no rows, so its result is ignored.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
            }
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object forceDelete(final ProjectEntity project, final Continuation<? super Unit> $completion) {
        if (project == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Deletes the project row by its id through the adapter. No statement here touches
            // media_assets, unlike markAssetsDeleted.
            __deleteAdapterOfProjectEntity.handle(_connection, project);
            return Unit.INSTANCE;
        }, $completion);
    }

    // ProjectDao and SiteDao

    @Override
    public Object trash(final String id, final long now, final Continuation<? super Unit> $completion) {
        // Projects also move updatedAt; sites have no updatedAt.
        final boolean _projects = kind == 15;
        // kind 15 takes the projects statement with three placeholders. Any other kind takes the
        // sites statement with two.
        final String _sql = _projects
                ? "UPDATE projects SET isTrashed = 1, trashedAt = ?, updatedAt = ? WHERE id = ?"
                : "UPDATE sites SET isTrashed = 1, trashedAt = ? WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The bind position is tracked so that one sequence serves both statements.
                // Position 1 is always the trashedAt timestamp.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, now);
                if (_projects) {
                    _argIndex = 2;
                    // Only projects have a second timestamp placeholder, for updatedAt, so
                    // trashing a project also moves it in the updatedAt ordering.
                    _stmt.bindLong(_argIndex, now);
                }
                // Moves to the id placeholder in either statement: projects 2→3, sites 1→2. With
                // now = 1000 and id "a", projects binds (1000, 1000, "a") and sites binds (1000,
                // "a").
                _argIndex++;
                _stmt.bindText(_argIndex, id);
                // Nothing checks that a row changed. An unknown id leaves the table as it was.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // ProjectDao, SiteDao and MediaDao: the list type follows kind.

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object trashed(final Continuation $completion) {
        // The raw Continuation lets this one method serve trashed in every interface, each of
        // which expects a list of its own entity. The unchecked result is right only when kind
        // agrees with the interface through which the instance is used.
        final String _sql;
        // The SQL is chosen here, and the reader below by a second switch on the same cases.
        // Changing one without the other would read a table with the wrong reader, and
        // getColumnIndexOrThrow would throw on a missing column.
        switch (kind) {
            case 15:
                _sql = "SELECT * FROM projects WHERE isTrashed = 1 ORDER BY trashedAt DESC";
                break;
            case 18:
                _sql = "SELECT * FROM sites WHERE isTrashed = 1 ORDER BY trashedAt DESC";
                break;
            default:
                _sql = "SELECT * FROM media_assets WHERE isTrashed = 1 ORDER BY trashedAt DESC";
                break;
        }
        // A read-only suspending read. Each list is ordered with the most recently trashed first.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // This repeats the outer switch so that the reader's column names belong to the
                // table just queried. Its default sends every kind other than 15 and 18 to the
                // media reader.
                switch (kind) {
                    case 15:
                        return __readProjects(_stmt);
                    case 18:
                        return __readSites(_stmt);
                    default:
                        return __readMediaAssets(_stmt);
                }
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // SiteDao

    @Override
    public List<SiteEntity> allSites() {
        // Only sites not in the trash, sorted by name under the column's collation, on a blocking
        // read.
        final String _sql = "SELECT * FROM sites WHERE isTrashed = 0 ORDER BY name";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readSites(_stmt);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<SiteEntity> trashedSites() {
        // Trashed sites, most recently trashed first. This is the same query that trashed runs
        // when kind is 18, but it blocks instead of suspending.
        final String _sql = "SELECT * FROM sites WHERE isTrashed = 1 ORDER BY trashedAt DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readSites(_stmt);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Object getSiteById(final String id, final Continuation<? super SiteEntity> $completion) {
        // Builds every matching row and returns the first, or null when no site has this id.
        final String _sql = "SELECT * FROM sites WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                final List<SiteEntity> _rows = __readSites(_stmt);
                return _rows.isEmpty() ? null : _rows.get(0);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * The sites of a project that are not in the trash, by name: the body of the project-scoped
     * sites flow (ProjectRelatedLoader).
     */
    static List<SiteEntity> sitesOfProject(final SQLiteConnection _connection, final String projectId) {
        // Runs on the connection the caller passes in. It opens no transaction of its own and
        // closes only its statement, so the caller keeps ownership of the connection.
        final String _sql = "SELECT * FROM sites WHERE projectId = ? AND isTrashed = 0 ORDER BY name";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, projectId);
            return __readSites(_stmt);
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object insert(final SiteEntity site, final Continuation<? super Unit> $completion) {
        // The null check fails before scheduling, as in the project insert.
        if (site == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // INSERT OR ABORT into sites: a constraint conflict throws, and the enclosing
            // transaction rolls back.
            __insertAdapterOfSiteEntity.insert(_connection, site);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object update(final SiteEntity site, final Continuation<? super Unit> $completion) {
        if (site == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // The full-row update described in the constructor. An id with no row changes nothing,
            // and the dropped row count hides that.
            __updateAdapterOfSiteEntity.handle(_connection, site);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object restore(final String id, final Continuation<? super Unit> $completion) {
        // Clears the flag and the timestamp together, so a restored site matches isTrashed = 0
        // queries and carries no stale trashedAt. Only the sites table is touched, whatever kind
        // is.
        final String _sql = "UPDATE sites SET isTrashed = 0, trashedAt = NULL WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                // A single step runs the UPDATE. Restoring an id that is not trashed, or does not
                // exist, just leaves the row as it is.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object forceDelete(final SiteEntity site, final Continuation<? super Unit> $completion) {
        if (site == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Removes the site row by its id alone. Media rows that carry this site's id are not
            // touched by this statement.
            __deleteAdapterOfSiteEntity.handle(_connection, site);
            return Unit.INSTANCE;
        }, $completion);
    }

    // MediaDao

    @Override
    public List<MediaAssetEntity> allMedia() {
        // Only media not in the trash, with the latest capturedAt first, read on a blocking call.
        final String _sql = "SELECT * FROM media_assets WHERE isTrashed = 0 ORDER BY capturedAt DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readMediaAssets(_stmt);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<MediaAssetEntity> trashedMedia() {
        // Trashed media, most recently trashed first. This is the same query trashed runs for
        // kinds other than 15 and 18.
        final String _sql = "SELECT * FROM media_assets WHERE isTrashed = 1 ORDER BY trashedAt DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readMediaAssets(_stmt);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Object all(final Continuation<? super List<MediaAssetEntity>> $completion) {
        // There is no WHERE and no ORDER BY, so trashed rows are included and the list comes back
        // in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM media_assets";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return __readMediaAssets(_stmt);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object findById(final String id, final Continuation<? super MediaAssetEntity> $completion) {
        // Delegates to the static mediaById inside a read-only suspending call, so both paths
        // share one query and one null-on-missing rule.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> mediaById(_connection, id), $completion);
    }

    /** The media row with this id, or null: shared with StringQuery case 23. */
    static MediaAssetEntity mediaById(final SQLiteConnection _connection, final String id) {
        // Runs on the caller's connection with no transaction of its own. The caller owns the
        // connection, and this method owns and closes only the statement.
        final String _sql = "SELECT * FROM media_assets WHERE id = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            final List<MediaAssetEntity> _rows = __readMediaAssets(_stmt);
            // The reader builds every matching row. The first is returned, or null when the id has
            // no row.
            return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object insert(final MediaAssetEntity media, final Continuation<? super Unit> $completion) {
        if (media == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // INSERT OR ABORT: a duplicate or other constraint conflict throws, and the
            // transaction rolls back.
            __insertAdapterOfMediaAssetEntity.insert(_connection, media);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object update(final MediaAssetEntity media, final Continuation<? super Unit> $completion) {
        if (media == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Overwrites all 41 columns with the entity's values, transferState, syncError and
            // serverObjectId included. The narrower methods below change only their own columns.
            __updateAdapterOfMediaAssetEntity.handle(_connection, media);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object updateTransferState(final String state, final String error, final String serverObjectId,
                                      final String id, final Continuation<? super Unit> $completion) {
        // transferState and syncError are always overwritten. COALESCE keeps the stored
        // serverObjectId when the third argument is NULL. For a row holding "obj-1", a null
        // argument leaves "obj-1" and "obj-2" replaces it.
        final String _sql = "UPDATE media_assets SET transferState = ?, syncError = ?, serverObjectId = COALESCE(?, serverObjectId) WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, state);
                _stmt.bindText(2, error);
                // A null must go in as an explicit NULL so that COALESCE falls back to the stored
                // column value.
                if (serverObjectId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindText(3, serverObjectId);
                }
                _stmt.bindText(4, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateServerObject(final String state, final String serverObjectId, final String id,
                                     final Continuation<? super Unit> $completion) {
        // Unlike updateTransferState, this sets serverObjectId unconditionally with no COALESCE,
        // and it resets syncError in the same statement instead of taking it as an argument.
        final String _sql = "UPDATE media_assets SET transferState = ?, serverObjectId = ?, syncError = '' WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, state);
                _stmt.bindText(2, serverObjectId);
                _stmt.bindText(3, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateFilePath(final String id, final String filePath, final Continuation<? super Unit> $completion) {
        // Changes only filePath. originalFilePath and the hash columns keep their stored values.
        final String _sql = "UPDATE media_assets SET filePath = ? WHERE id = ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, filePath);
                _stmt.bindText(2, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object markDiscarded(final String id, final Continuation<? super Unit> $completion) {
        // The row goes; there is no column to keep a discarded row out of the lists.
        final String _sql = "DELETE FROM media_assets WHERE id = ?";
        // Removes the row by id. An unknown id deletes nothing and raises no error.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object forceDelete(final MediaAssetEntity media, final Continuation<? super Unit> $completion) {
        if (media == null) throw new NullPointerException();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Deletes by the entity's id through the adapter. This has the same effect as
            // markDiscarded, but takes an entity instead of an id.
            __deleteAdapterOfMediaAssetEntity.handle(_connection, media);
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * Fills positions 1 to 11 in the column order of the project insert and update. Nullable
     * fields take an explicit NULL, and non-null ones are bound directly.
     */
    private static void __bindProject(final SQLiteStatement statement, final ProjectEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getClient());
        statement.bindText(4, entity.getCode());
        statement.bindText(5, entity.getStatus());
        // createdBy is the only nullable text column here. Every other text field is bound without
        // a null check.
        if (entity.getCreatedBy() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getCreatedBy());
        }
        statement.bindText(7, entity.getSource());
        // Booleans are stored as 1 or 0. The reader turns any nonzero value back into true.
        statement.bindLong(8, entity.isTrashed() ? 1L : 0L);
        // trashedAt is a nullable Long. Checking for null before unboxing avoids a
        // NullPointerException, and a project that was never trashed stores NULL.
        if (entity.getTrashedAt() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, entity.getTrashedAt());
        }
        // Both timestamps are primitive longs, so they always hold a value.
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
    }

    /** Reads every row of a SELECT * over the ProjectEntity table. */
    private static List<ProjectEntity> __readProjects(final SQLiteStatement _stmt) {
        // Column positions are looked up by name once, before the loop, so the order of columns in
        // SELECT * does not matter. A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfIsTrashed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTrashed");
        final int _columnIndexOfTrashedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trashedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<ProjectEntity> _result = new ArrayList<ProjectEntity>();
        // step returns false after the last row. A query with no rows gives an empty list, never
        // null.
        while (_stmt.step()) {
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpName = _stmt.getText(_columnIndexOfName);
            final String _tmpClient = _stmt.getText(_columnIndexOfClient);
            final String _tmpCode = _stmt.getText(_columnIndexOfCode);
            final String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            final String _tmpCreatedBy;
            // Nullable columns are checked with isNull before reading, so SQL NULL becomes Java
            // null instead of an empty string or 0.
            if (_stmt.isNull(_columnIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
            } else {
                _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
            }
            final String _tmpSource = _stmt.getText(_columnIndexOfSource);
            // Any nonzero stored value counts as true. The binder writes only 1 or 0.
            final boolean _tmpIsTrashed = _stmt.getLong(_columnIndexOfIsTrashed) != 0;
            final Long _tmpTrashedAt;
            if (_stmt.isNull(_columnIndexOfTrashedAt)) {
                _tmpTrashedAt = null;
            } else {
                _tmpTrashedAt = _stmt.getLong(_columnIndexOfTrashedAt);
            }
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            // Rows are appended in the order the query returned them, so the caller's ORDER BY
            // carries through to the list.
            _result.add(new ProjectEntity(_tmpId, _tmpName, _tmpClient, _tmpCode, _tmpStatus, _tmpCreatedBy, _tmpSource, _tmpIsTrashed, _tmpTrashedAt, _tmpCreatedAt, _tmpUpdatedAt));
        }
        return _result;
    }

    /**
     * Fills positions 1 to 11 in the column order of the site insert and update. latitude,
     * longitude, createdBy and trashedAt may be NULL.
     */
    private static void __bindSite(final SQLiteStatement statement, final SiteEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getProjectId());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getAddress());
        // Latitude and longitude are checked separately, so one can be stored as NULL while the
        // other holds a value.
        if (entity.getLatitude() == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, entity.getLongitude());
        }
        if (entity.getCreatedBy() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getCreatedBy());
        }
        // createdAt is a primitive long, so no null case exists. It sits at position 8, ahead of
        // source, matching the site column list, not the project one.
        statement.bindLong(8, entity.getCreatedAt());
        statement.bindText(9, entity.getSource());
        statement.bindLong(10, entity.isTrashed() ? 1L : 0L);
        if (entity.getTrashedAt() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, entity.getTrashedAt());
        }
    }

    /** Reads every row of a SELECT * over the SiteEntity table. */
    private static List<SiteEntity> __readSites(final SQLiteStatement _stmt) {
        // Looks up each column by name once. The isTrashed filter and ordering come from the
        // caller's SQL, and this reader accepts any result that has these columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfIsTrashed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTrashed");
        final int _columnIndexOfTrashedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trashedAt");
        final List<SiteEntity> _result = new ArrayList<SiteEntity>();
        while (_stmt.step()) {
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
            final String _tmpName = _stmt.getText(_columnIndexOfName);
            final String _tmpAddress = _stmt.getText(_columnIndexOfAddress);
            final Double _tmpLatitude;
            // A NULL latitude stays null instead of becoming 0.0, so a site with no coordinates
            // differs from one at 0,0.
            if (_stmt.isNull(_columnIndexOfLatitude)) {
                _tmpLatitude = null;
            } else {
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_stmt.isNull(_columnIndexOfLongitude)) {
                _tmpLongitude = null;
            } else {
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            }
            final String _tmpCreatedBy;
            if (_stmt.isNull(_columnIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
            } else {
                _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
            }
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            final String _tmpSource = _stmt.getText(_columnIndexOfSource);
            final boolean _tmpIsTrashed = _stmt.getLong(_columnIndexOfIsTrashed) != 0;
            final Long _tmpTrashedAt;
            if (_stmt.isNull(_columnIndexOfTrashedAt)) {
                _tmpTrashedAt = null;
            } else {
                _tmpTrashedAt = _stmt.getLong(_columnIndexOfTrashedAt);
            }
            // One entity per row, kept in the order the query returned them.
            _result.add(new SiteEntity(_tmpId, _tmpProjectId, _tmpName, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpCreatedBy, _tmpCreatedAt, _tmpSource, _tmpIsTrashed, _tmpTrashedAt));
        }
        return _result;
    }

    /**
     * Fills positions 1 to 41 in the media column order. Each nullable field gets an explicit
     * NULL, and non-null fields are bound directly.
     */
    private static void __bindMediaAsset(final SQLiteStatement statement, final MediaAssetEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getProjectId());
        if (entity.getSiteId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getSiteId());
        }
        if (entity.getSessionId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getSessionId());
        }
        statement.bindText(5, entity.getMediaType());
        statement.bindText(6, entity.getFileName());
        statement.bindText(7, entity.getFilePath());
        statement.bindText(8, entity.getMimeType());
        // sizeBytes and capturedAt are primitive longs, so they always hold a value.
        statement.bindLong(9, entity.getSizeBytes());
        statement.bindLong(10, entity.getCapturedAt());
        if (entity.getLatitude() == null) {
            statement.bindNull(11);
        } else {
            statement.bindDouble(11, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
            statement.bindNull(12);
        } else {
            statement.bindDouble(12, entity.getLongitude());
        }
        statement.bindText(13, entity.getSha256());
        statement.bindText(14, entity.getNotes());
        statement.bindText(15, entity.getTags());
        // isFavorite, isArchived and isTrashed are each stored as 1 or 0.
        statement.bindLong(16, entity.isFavorite() ? 1L : 0L);
        statement.bindLong(17, entity.isArchived() ? 1L : 0L);
        statement.bindLong(18, entity.isTrashed() ? 1L : 0L);
        if (entity.getTrashedAt() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity.getTrashedAt());
        }
        statement.bindText(20, entity.getSource());
        if (entity.getSourceDetail() == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, entity.getSourceDetail());
        }
        if (entity.getBarcodeValue() == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, entity.getBarcodeValue());
        }
        if (entity.getOriginalFilePath() == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, entity.getOriginalFilePath());
        }
        if (entity.getServerObjectId() == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, entity.getServerObjectId());
        }
        statement.bindText(25, entity.getTransferState());
        statement.bindText(26, entity.getSyncError());
        // revision and updatedAt are primitive longs. The whole-row update writes whatever the
        // entity carries here and does not increment either value.
        statement.bindLong(27, entity.getRevision());
        statement.bindLong(28, entity.getUpdatedAt());
        if (entity.getLocationFixAt() == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, entity.getLocationFixAt());
        }
        if (entity.getLocationAccuracyMeters() == null) {
            statement.bindNull(30);
        } else {
            // locationAccuracyMeters widens from float to double, which is exact, so the reader's
            // narrowing cast gets back the same float.
            statement.bindDouble(30, entity.getLocationAccuracyMeters());
        }
        if (entity.getLocationProvider() == null) {
            statement.bindNull(31);
        } else {
            statement.bindText(31, entity.getLocationProvider());
        }
        if (entity.getLocationFixAgeMillis() == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, entity.getLocationFixAgeMillis());
        }
        statement.bindText(33, entity.getLocationPrecision());
        // locationConfirmed is a non-nullable boolean, so it is stored as 1 or 0 with no NULL
        // case.
        statement.bindLong(34, entity.getLocationConfirmed() ? 1L : 0L);
        if (entity.getOriginalMediaId() == null) {
            statement.bindNull(35);
        } else {
            statement.bindText(35, entity.getOriginalMediaId());
        }
        if (entity.getParentMediaId() == null) {
            statement.bindNull(36);
        } else {
            statement.bindText(36, entity.getParentMediaId());
        }
        // evidenceRevision is an int widened to long for binding. The reader narrows it back with
        // a cast.
        statement.bindLong(37, entity.getEvidenceRevision());
        statement.bindText(38, entity.getDerivativeType());
        statement.bindText(39, entity.getEditOperationsJson());
        if (entity.getOriginalSha256() == null) {
            statement.bindNull(40);
        } else {
            statement.bindText(40, entity.getOriginalSha256());
        }
        // editReason is bound without a null check, like derivativeType and editOperationsJson.
        statement.bindText(41, entity.getEditReason());
    }

    /** Reads every row of a SELECT * over the MediaAssetEntity table. */
    private static List<MediaAssetEntity> __readMediaAssets(final SQLiteStatement _stmt) {
        // Resolves all 41 column positions by name before reading any row. A result that lacks one
        // of them throws right here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfMimeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mimeType");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfCapturedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAt");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sha256");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isArchived");
        final int _columnIndexOfIsTrashed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTrashed");
        final int _columnIndexOfTrashedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trashedAt");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSourceDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceDetail");
        final int _columnIndexOfBarcodeValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcodeValue");
        final int _columnIndexOfOriginalFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalFilePath");
        final int _columnIndexOfServerObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverObjectId");
        final int _columnIndexOfTransferState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transferState");
        final int _columnIndexOfSyncError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncError");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfLocationFixAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationFixAt");
        final int _columnIndexOfLocationAccuracyMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationAccuracyMeters");
        final int _columnIndexOfLocationProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationProvider");
        final int _columnIndexOfLocationFixAgeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationFixAgeMillis");
        final int _columnIndexOfLocationPrecision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationPrecision");
        final int _columnIndexOfLocationConfirmed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationConfirmed");
        final int _columnIndexOfOriginalMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalMediaId");
        final int _columnIndexOfParentMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentMediaId");
        final int _columnIndexOfEvidenceRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evidenceRevision");
        final int _columnIndexOfDerivativeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "derivativeType");
        final int _columnIndexOfEditOperationsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editOperationsJson");
        final int _columnIndexOfOriginalSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalSha256");
        final int _columnIndexOfEditReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editReason");
        final List<MediaAssetEntity> _result = new ArrayList<MediaAssetEntity>();
        // Each step reads one row into an entity. A query that matches nothing returns an empty
        // list.
        while (_stmt.step()) {
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
            final String _tmpSiteId;
            // Nullable columns are read only after an isNull check, so SQL NULL becomes Java null
            // instead of an empty string or 0.
            if (_stmt.isNull(_columnIndexOfSiteId)) {
                _tmpSiteId = null;
            } else {
                _tmpSiteId = _stmt.getText(_columnIndexOfSiteId);
            }
            final String _tmpSessionId;
            if (_stmt.isNull(_columnIndexOfSessionId)) {
                _tmpSessionId = null;
            } else {
                _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
            }
            final String _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
            final String _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
            final String _tmpMimeType = _stmt.getText(_columnIndexOfMimeType);
            final long _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
            final long _tmpCapturedAt = _stmt.getLong(_columnIndexOfCapturedAt);
            final Double _tmpLatitude;
            if (_stmt.isNull(_columnIndexOfLatitude)) {
                _tmpLatitude = null;
            } else {
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_stmt.isNull(_columnIndexOfLongitude)) {
                _tmpLongitude = null;
            } else {
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            }
            final String _tmpSha256 = _stmt.getText(_columnIndexOfSha256);
            final String _tmpNotes = _stmt.getText(_columnIndexOfNotes);
            final String _tmpTags = _stmt.getText(_columnIndexOfTags);
            final boolean _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite) != 0;
            final boolean _tmpIsArchived = _stmt.getLong(_columnIndexOfIsArchived) != 0;
            final boolean _tmpIsTrashed = _stmt.getLong(_columnIndexOfIsTrashed) != 0;
            final Long _tmpTrashedAt;
            if (_stmt.isNull(_columnIndexOfTrashedAt)) {
                _tmpTrashedAt = null;
            } else {
                _tmpTrashedAt = _stmt.getLong(_columnIndexOfTrashedAt);
            }
            final String _tmpSource = _stmt.getText(_columnIndexOfSource);
            final String _tmpSourceDetail;
            if (_stmt.isNull(_columnIndexOfSourceDetail)) {
                _tmpSourceDetail = null;
            } else {
                _tmpSourceDetail = _stmt.getText(_columnIndexOfSourceDetail);
            }
            final String _tmpBarcodeValue;
            if (_stmt.isNull(_columnIndexOfBarcodeValue)) {
                _tmpBarcodeValue = null;
            } else {
                _tmpBarcodeValue = _stmt.getText(_columnIndexOfBarcodeValue);
            }
            final String _tmpOriginalFilePath;
            if (_stmt.isNull(_columnIndexOfOriginalFilePath)) {
                _tmpOriginalFilePath = null;
            } else {
                _tmpOriginalFilePath = _stmt.getText(_columnIndexOfOriginalFilePath);
            }
            final String _tmpServerObjectId;
            if (_stmt.isNull(_columnIndexOfServerObjectId)) {
                _tmpServerObjectId = null;
            } else {
                _tmpServerObjectId = _stmt.getText(_columnIndexOfServerObjectId);
            }
            final String _tmpTransferState = _stmt.getText(_columnIndexOfTransferState);
            final String _tmpSyncError = _stmt.getText(_columnIndexOfSyncError);
            final long _tmpRevision = _stmt.getLong(_columnIndexOfRevision);
            final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            final Long _tmpLocationFixAt;
            if (_stmt.isNull(_columnIndexOfLocationFixAt)) {
                _tmpLocationFixAt = null;
            } else {
                _tmpLocationFixAt = _stmt.getLong(_columnIndexOfLocationFixAt);
            }
            final Float _tmpLocationAccuracyMeters;
            if (_stmt.isNull(_columnIndexOfLocationAccuracyMeters)) {
                _tmpLocationAccuracyMeters = null;
            } else {
                // The stored double is narrowed to float. A value written from a float round-trips
                // unchanged.
                _tmpLocationAccuracyMeters = (float) _stmt.getDouble(_columnIndexOfLocationAccuracyMeters);
            }
            final String _tmpLocationProvider;
            if (_stmt.isNull(_columnIndexOfLocationProvider)) {
                _tmpLocationProvider = null;
            } else {
                _tmpLocationProvider = _stmt.getText(_columnIndexOfLocationProvider);
            }
            final Long _tmpLocationFixAgeMillis;
            if (_stmt.isNull(_columnIndexOfLocationFixAgeMillis)) {
                _tmpLocationFixAgeMillis = null;
            } else {
                _tmpLocationFixAgeMillis = _stmt.getLong(_columnIndexOfLocationFixAgeMillis);
            }
            final String _tmpLocationPrecision = _stmt.getText(_columnIndexOfLocationPrecision);
            final boolean _tmpLocationConfirmed = _stmt.getLong(_columnIndexOfLocationConfirmed) != 0;
            final String _tmpOriginalMediaId;
            if (_stmt.isNull(_columnIndexOfOriginalMediaId)) {
                _tmpOriginalMediaId = null;
            } else {
                _tmpOriginalMediaId = _stmt.getText(_columnIndexOfOriginalMediaId);
            }
            final String _tmpParentMediaId;
            if (_stmt.isNull(_columnIndexOfParentMediaId)) {
                _tmpParentMediaId = null;
            } else {
                _tmpParentMediaId = _stmt.getText(_columnIndexOfParentMediaId);
            }
            // The cast keeps only the low 32 bits. A value written by the binder from an int comes
            // back as the same int.
            final int _tmpEvidenceRevision = (int) _stmt.getLong(_columnIndexOfEvidenceRevision);
            final String _tmpDerivativeType = _stmt.getText(_columnIndexOfDerivativeType);
            final String _tmpEditOperationsJson = _stmt.getText(_columnIndexOfEditOperationsJson);
            final String _tmpOriginalSha256;
            if (_stmt.isNull(_columnIndexOfOriginalSha256)) {
                _tmpOriginalSha256 = null;
            } else {
                _tmpOriginalSha256 = _stmt.getText(_columnIndexOfOriginalSha256);
            }
            final String _tmpEditReason = _stmt.getText(_columnIndexOfEditReason);
            // One entity per row, in the order the SQL returned them.
            _result.add(new MediaAssetEntity(_tmpId, _tmpProjectId, _tmpSiteId, _tmpSessionId, _tmpMediaType, _tmpFileName, _tmpFilePath, _tmpMimeType, _tmpSizeBytes, _tmpCapturedAt, _tmpLatitude, _tmpLongitude, _tmpSha256, _tmpNotes, _tmpTags, _tmpIsFavorite, _tmpIsArchived, _tmpIsTrashed, _tmpTrashedAt, _tmpSource, _tmpSourceDetail, _tmpBarcodeValue, _tmpOriginalFilePath, _tmpServerObjectId, _tmpTransferState, _tmpSyncError, _tmpRevision, _tmpUpdatedAt, _tmpLocationFixAt, _tmpLocationAccuracyMeters, _tmpLocationProvider, _tmpLocationFixAgeMillis, _tmpLocationPrecision, _tmpLocationConfirmed, _tmpOriginalMediaId, _tmpParentMediaId, _tmpEvidenceRevision, _tmpDerivativeType, _tmpEditOperationsJson, _tmpOriginalSha256, _tmpEditReason));
        }
        // The list is empty, never null, when no row matched.
        return _result;
    }
}
