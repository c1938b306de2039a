/*
 * Room data access for four tables, observations, reports, vehicle_profiles and route_policies,
 * behind one class whose kind number, fixed at construction, selects the table for the shared all
 * and find methods. The constructor builds every insert, update, delete and upsert adapter up
 * front. Each adapter pairs its SQL text with a bind step; the static bind helpers fill statement
 * parameters in column order, and the static read helpers turn each result row back into an
 * entity. Reads go through DBUtil with a read-only connection and no transaction, while writes run
 * on a writable connection inside a transaction, and every statement this class prepares is closed
 * in a finally block. ObservationDaoCall fetches the observation update adapter through a package
 * accessor and runs it on a connection it is handed, and observationsByProject likewise works on a
 * connection its caller already holds.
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

import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;
import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;
import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One implementation for four DAOs. kind says which DAO this instance is, and picks the table
 * where the interfaces share a method (all, find): 0 observations, 6 reports,
 * 22 vehicle_profiles, 7 route_policies.
 */
public final class ObservationReportDaoImpl implements ObservationDao, ReportDao, VehicleProfileDao, RoutePolicyDao {
    /**
     * Every read and write in this class runs against this database, and getDatabase returns this
     * same instance.
     */
    private final RoomDatabase __db;

    /**
     * Read by all and find on every call rather than once. In all, any value other than 0, 6 and
     * 22, 7 included, falls to the route_policies branch; in find, any value other than 22 queries
     * route_policies.
     */
    private final int kind;

    /**
     * Uses INSERT OR ABORT, so a finding that breaks a table constraint, such as a repeated key,
     * fails the statement instead of replacing the existing row; insert() runs it inside a
     * transaction.
     */
    private final EntityInsertAdapter<ObservationEntity> __insertAdapterOfObservationEntity;

    /**
     * Matches the row by the entity's own id, bound again at index 14 after the 13 SET values.
     * Because SET id is bound from the same getter, an update never moves a row to another id.
     */
    private final EntityDeleteOrUpdateAdapter<ObservationEntity> __updateAdapterOfObservationEntity;

    /**
     * Inserts one report with OR ABORT; all eight columns are bound from the entity, pageCount and
     * createdAt as integers.
     */
    private final EntityInsertAdapter<ReportEntity> __insertAdapterOfReportEntity;

    /**
     * Binds only the id of the passed report, so its other fields play no part. A report whose id
     * matches no row deletes nothing and raises no error.
     */
    private final EntityDeleteOrUpdateAdapter<ReportEntity> __deleteAdapterOfReportEntity;

    /**
     * The inner INSERT carries no conflict clause, so a unique constraint failure, such as an id
     * already present, is what lets Room's upsert adapter fall back to the UPDATE on the same id.
     */
    private final EntityUpsertAdapter<VehicleProfileEntity> __upsertAdapterOfVehicleProfileEntity;

    /**
     * Built the same way as the vehicle profile upsert: a plain INSERT, then an UPDATE by id when
     * the insert hits a unique constraint.
     */
    private final EntityUpsertAdapter<RoutePolicyEntity> __upsertAdapterOfRoutePolicyEntity;

    public ObservationReportDaoImpl(final RoomDatabase __db, final int kind) {
        this.__db = __db;
        this.kind = kind;
        // All six adapters are built here whatever the kind, so any instance can serve any of the
        // write methods; only all and find look at kind.
        this.__insertAdapterOfObservationEntity = new EntityInsertAdapter<ObservationEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `observations` (`id`,`projectId`,`primaryMediaId`,`title`,`description`,`category`,`severity`,`status`,`assignedTo`,`reportedBy`,`dueAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ObservationEntity entity) {
                // Shares bindObservation with the update adapter, so both statements carry the 13
                // columns at the same indexes, 1 to 13.
                bindObservation(statement, entity);
            }
        };
        this.__updateAdapterOfObservationEntity = new EntityDeleteOrUpdateAdapter<ObservationEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `observations` SET `id` = ?,`projectId` = ?,`primaryMediaId` = ?,`title` = ?,`description` = ?,`category` = ?,`severity` = ?,`status` = ?,`assignedTo` = ?,`reportedBy` = ?,`dueAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ObservationEntity entity) {
                bindObservation(statement, entity);
                // Index 14 is the WHERE placeholder, the fourteenth ? in the query;
                // bindObservation fills only 1 to 13, so leaving this out would leave the WHERE id
                // unbound.
                statement.bindText(14, entity.getId());
            }
        };
        this.__insertAdapterOfReportEntity = new EntityInsertAdapter<ReportEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `reports` (`id`,`projectId`,`title`,`fileName`,`filePath`,`pageCount`,`sha256`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ReportEntity entity) {
                // Indexes follow the column list of the query above, 1 id through 8 createdAt;
                // none of these columns is tested for null before binding.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getProjectId());
                statement.bindText(3, entity.getTitle());
                statement.bindText(4, entity.getFileName());
                statement.bindText(5, entity.getFilePath());
                statement.bindLong(6, entity.getPageCount());
                statement.bindText(7, entity.getSha256());
                statement.bindLong(8, entity.getCreatedAt());
            }
        };
        this.__deleteAdapterOfReportEntity = new EntityDeleteOrUpdateAdapter<ReportEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `reports` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final ReportEntity entity) {
                statement.bindText(1, entity.getId());
            }
        };
        this.__upsertAdapterOfVehicleProfileEntity = new EntityUpsertAdapter<VehicleProfileEntity>(new EntityInsertAdapter<VehicleProfileEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `vehicle_profiles` (`id`,`name`,`vehicleType`,`heightMeters`,`widthMeters`,`lengthMeters`,`weightTonnes`,`maxSpeedKmh`,`isDefault`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final VehicleProfileEntity entity) {
                // Shared with the update half, so the 11 columns line up at indexes 1 to 11 in
                // both the INSERT and the UPDATE.
                bindVehicleProfile(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<VehicleProfileEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE `vehicle_profiles` SET `id` = ?,`name` = ?,`vehicleType` = ?,`heightMeters` = ?,`widthMeters` = ?,`lengthMeters` = ?,`weightTonnes` = ?,`maxSpeedKmh` = ?,`isDefault` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final VehicleProfileEntity entity) {
                bindVehicleProfile(statement, entity);
                // Index 12 is the WHERE id placeholder after the 11 SET values; it receives the
                // same id as index 1.
                statement.bindText(12, entity.getId());
            }
        });
        this.__upsertAdapterOfRoutePolicyEntity = new EntityUpsertAdapter<RoutePolicyEntity>(new EntityInsertAdapter<RoutePolicyEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `route_policies` (`id`,`name`,`avoidTolls`,`avoidHighways`,`avoidFerries`,`avoidUnpaved`,`avoidLez`,`description`,`isDefault`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final RoutePolicyEntity entity) {
                // Shared with the update half, so the 11 route policy columns sit at the same
                // indexes in both statements.
                bindRoutePolicy(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<RoutePolicyEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE `route_policies` SET `id` = ?,`name` = ?,`avoidTolls` = ?,`avoidHighways` = ?,`avoidFerries` = ?,`avoidUnpaved` = ?,`avoidLez` = ?,`description` = ?,`isDefault` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final RoutePolicyEntity entity) {
                bindRoutePolicy(statement, entity);
                // Index 12 fills the WHERE id placeholder that follows the 11 SET values.
                statement.bindText(12, entity.getId());
            }
        });
    }

    @Override
    public RoomDatabase getDatabase() {
        // Serves the database property that ObservationDao declares.
        return __db;
    }

    /** The update of one finding; ObservationDaoCall runs it on its own connection. */
    EntityDeleteOrUpdateAdapter<ObservationEntity> observationUpdateAdapter() {
        return __updateAdapterOfObservationEntity;
    }

    /** The insert of one report; SaveReportAction runs it on its own connection. */
    EntityInsertAdapter<ReportEntity> reportInsertAdapter() {
        return __insertAdapterOfReportEntity;
    }

    // ObservationDao, ReportDao, VehicleProfileDao and RoutePolicyDao: all rows of this kind's
    // table.
    @Override
    public List all() {
        // The SQL is chosen before the connection is taken. The second switch inside the block
        // must pick the reader for the same table; a mismatch, such as readObservations on the
        // reports query, makes getColumnIndexOrThrow fail on primaryMediaId and the whole read
        // throws.
        final String _sql;
        switch (kind) {
            case 0:
                _sql = "SELECT * FROM observations ORDER BY updatedAt DESC";
                break;
            case 6:
                _sql = "SELECT * FROM reports ORDER BY createdAt DESC";
                break;
            case 22:
                // isDefault DESC puts rows stored as 1 ahead of those stored as 0, then name
                // orders each group, so a default profile is listed first.
                _sql = "SELECT * FROM vehicle_profiles ORDER BY isDefault DESC, name";
                break;
            default:
                _sql = "SELECT * FROM route_policies ORDER BY isDefault DESC, name";
                break;
        }
        // The flags ask for a read-only connection with no transaction. The calling thread waits
        // until every row has been read, and the list comes back fully built rather than as a
        // cursor.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                switch (kind) {
                    case 0:
                        return readObservations(_stmt);
                    case 6:
                        return readReports(_stmt);
                    case 22:
                        return readVehicleProfiles(_stmt);
                    default:
                        return readRoutePolicies(_stmt);
                }
            } finally {
                // Closing in finally releases the statement even when a reader throws on a missing
                // column.
                _stmt.close();
            }
        });
    }

    // VehicleProfileDao (22) and RoutePolicyDao (7): one row by id, or null.
    @Override
    public Object find(final String id, final Continuation $completion) {
        // The table is picked from kind alone: 22 reads vehicle_profiles, and every other kind,
        // including 0 and 6, reads route_policies.
        final String _sql = kind == 22
                ? "SELECT * FROM vehicle_profiles WHERE id = ?"
                : "SELECT * FROM route_policies WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The query has a single placeholder, filled with the id as text.
                _stmt.bindText(_argIndex, id);
                // The full result is read into a list and only the first row kept. If several rows
                // carried the same id, the first one SQLite returns wins; an empty list gives
                // null.
                final List _rows = kind == 22 ? readVehicleProfiles(_stmt) : readRoutePolicies(_stmt);
                final Object _result;
                if (_rows.isEmpty()) {
                    _result = null;
                } else {
                    _result = _rows.get(0);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(final ObservationEntity observation, final Continuation<? super Unit> $completion) {
        // The flags ask for a writable connection inside a transaction, so if the insert aborts,
        // the transaction is rolled back and the error reaches the suspended caller.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfObservationEntity.insert(_connection, observation);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object markTrashed(final ReportEntity report, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Removes the reports row whose id matches the report; no flag is set and nothing is
            // kept by this call.
            __deleteAdapterOfReportEntity.handle(_connection, report);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object upsert(final VehicleProfileEntity profile, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Inserts the profile, or updates the row already holding that id. The isDefault of
            // other rows is left alone; clearDefaults is the method that resets them.
            __upsertAdapterOfVehicleProfileEntity.upsert(_connection, profile);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object upsert(final RoutePolicyEntity policy, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Inserts the policy or updates the row with its id; other rows' isDefault values are
            // untouched here and are reset by clearOthers.
            __upsertAdapterOfRoutePolicyEntity.upsert(_connection, policy);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object clearDefaults(final String id, final Continuation<? super Unit> $completion) {
        // Clears the flag on every other profile but leaves the named row exactly as it was.
        // Example: with rows A=1, B=1 and C=0, clearDefaults("A") leaves A=1, B=0, C=0; had A been
        // 0, it would stay 0.
        final String _sql = "UPDATE vehicle_profiles SET isDefault = 0 WHERE id != ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                // A single step runs the UPDATE; it returns no rows, so the boolean that step
                // returns is not checked.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object clearOthers(final String id, final Continuation<? super Unit> $completion) {
        // Same pattern as clearDefaults, applied to route_policies; like every write here, it runs
        // whatever kind this instance has.
        final String _sql = "UPDATE route_policies SET isDefault = 0 WHERE id != ?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Binds the 13 columns of observations in entity order, from index 1.
    static void bindObservation(final SQLiteStatement statement, final ObservationEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getProjectId());
        // primaryMediaId is optional, so a null value binds SQL NULL at index 3 instead of text.
        final String _tmpPrimaryMediaId = entity.getPrimaryMediaId();
        if (_tmpPrimaryMediaId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, _tmpPrimaryMediaId);
        }
        // The text columns from title to reportedBy are bound straight from their getters with no
        // null test, unlike indexes 3 and 11.
        statement.bindText(4, entity.getTitle());
        statement.bindText(5, entity.getDescription());
        statement.bindText(6, entity.getCategory());
        statement.bindText(7, entity.getSeverity());
        statement.bindText(8, entity.getStatus());
        statement.bindText(9, entity.getAssignedTo());
        statement.bindText(10, entity.getReportedBy());
        // dueAt is a boxed Long: null binds NULL at index 11, while any other value is unboxed
        // into bindLong.
        final Long _tmpDueAt = entity.getDueAt();
        if (_tmpDueAt == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, _tmpDueAt);
        }
        statement.bindLong(12, entity.getCreatedAt());
        statement.bindLong(13, entity.getUpdatedAt());
    }

    // Binds the 11 columns of vehicle_profiles in entity order, from index 1.
    static void bindVehicleProfile(final SQLiteStatement statement, final VehicleProfileEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        // vehicleType is the only optional text column here; null binds NULL at index 3.
        final String _tmpVehicleType = entity.getVehicleType();
        if (_tmpVehicleType == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, _tmpVehicleType);
        }
        // Each measurement is a boxed Double, so a missing value is stored as NULL rather than
        // 0.0; the same test repeats for indexes 4 to 7.
        final Double _tmpHeightMeters = entity.getHeightMeters();
        if (_tmpHeightMeters == null) {
            statement.bindNull(4);
        } else {
            statement.bindDouble(4, _tmpHeightMeters);
        }
        final Double _tmpWidthMeters = entity.getWidthMeters();
        if (_tmpWidthMeters == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, _tmpWidthMeters);
        }
        final Double _tmpLengthMeters = entity.getLengthMeters();
        if (_tmpLengthMeters == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, _tmpLengthMeters);
        }
        final Double _tmpWeightTonnes = entity.getWeightTonnes();
        if (_tmpWeightTonnes == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, _tmpWeightTonnes);
        }
        // maxSpeedKmh is a boxed Integer, widened to long for bindLong, or NULL at index 8 when
        // absent.
        final Integer _tmpMaxSpeedKmh = entity.getMaxSpeedKmh();
        if (_tmpMaxSpeedKmh == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmpMaxSpeedKmh);
        }
        // SQLite has no boolean storage class, so true binds 1 and false binds 0;
        // readVehicleProfiles turns any non-zero value back into true.
        final int _tmpIsDefault = entity.isDefault() ? 1 : 0;
        statement.bindLong(9, _tmpIsDefault);
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
    }

    // Binds the 11 columns of route_policies in entity order, from index 1.
    static void bindRoutePolicy(final SQLiteStatement statement, final RoutePolicyEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        // Each of the five avoid flags is stored as 1 or 0 in its own column, at indexes 3 to 7.
        final int _tmpAvoidTolls = entity.getAvoidTolls() ? 1 : 0;
        statement.bindLong(3, _tmpAvoidTolls);
        final int _tmpAvoidHighways = entity.getAvoidHighways() ? 1 : 0;
        statement.bindLong(4, _tmpAvoidHighways);
        final int _tmpAvoidFerries = entity.getAvoidFerries() ? 1 : 0;
        statement.bindLong(5, _tmpAvoidFerries);
        final int _tmpAvoidUnpaved = entity.getAvoidUnpaved() ? 1 : 0;
        statement.bindLong(6, _tmpAvoidUnpaved);
        final int _tmpAvoidLez = entity.getAvoidLez() ? 1 : 0;
        statement.bindLong(7, _tmpAvoidLez);
        // description is bound as text with no null test, unlike the optional columns of the other
        // two tables.
        statement.bindText(8, entity.getDescription());
        final int _tmpIsDefault = entity.isDefault() ? 1 : 0;
        statement.bindLong(9, _tmpIsDefault);
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
    }

    /** Body of the per-project findings list (ParentIdQuery, case 25), the latest change first. */
    static List<ObservationEntity> observationsByProject(final SQLiteConnection _connection, final String projectId) {
        // Runs on the caller's connection and opens no transaction of its own; the statement is
        // closed before returning, but the connection stays with the caller.
        final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM observations WHERE projectId = ? ORDER BY updatedAt DESC");
        try {
            _stmt.bindText(1, projectId);
            return readObservations(_stmt);
        } finally {
            _stmt.close();
        }
    }

    // Reads every row of a prepared SELECT * FROM observations.
    static List<ObservationEntity> readObservations(final SQLiteStatement _stmt) {
        // Column positions are looked up by name once, before stepping, so the reader accepts any
        // SELECT that returns these 13 columns in any order, and throws if one of them is missing.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfPrimaryMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryMediaId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfSeverity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "severity");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAssignedTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assignedTo");
        final int _columnIndexOfReportedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reportedBy");
        final int _columnIndexOfDueAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<ObservationEntity> _result = new ArrayList<ObservationEntity>();
        // Each step advances one row and returns false after the last, so an empty result yields
        // an empty list, never null.
        while (_stmt.step()) {
            final ObservationEntity _item;
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
            final String _tmpPrimaryMediaId;
            // Only primaryMediaId and dueAt pass through isNull, so a stored NULL in them becomes
            // a Java null; the other columns are read directly.
            if (_stmt.isNull(_columnIndexOfPrimaryMediaId)) {
                _tmpPrimaryMediaId = null;
            } else {
                _tmpPrimaryMediaId = _stmt.getText(_columnIndexOfPrimaryMediaId);
            }
            final String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            final String _tmpCategory = _stmt.getText(_columnIndexOfCategory);
            final String _tmpSeverity = _stmt.getText(_columnIndexOfSeverity);
            final String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            final String _tmpAssignedTo = _stmt.getText(_columnIndexOfAssignedTo);
            final String _tmpReportedBy = _stmt.getText(_columnIndexOfReportedBy);
            final Long _tmpDueAt;
            if (_stmt.isNull(_columnIndexOfDueAt)) {
                _tmpDueAt = null;
            } else {
                // dueAt is boxed here, so it can carry the null chosen just above.
                _tmpDueAt = _stmt.getLong(_columnIndexOfDueAt);
            }
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            // Arguments follow the entity constructor's order, which matches the 13 columns read
            // above.
            _item = new ObservationEntity(_tmpId, _tmpProjectId, _tmpPrimaryMediaId, _tmpTitle, _tmpDescription,
                    _tmpCategory, _tmpSeverity, _tmpStatus, _tmpAssignedTo, _tmpReportedBy, _tmpDueAt,
                    _tmpCreatedAt, _tmpUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }

    // Reads every row of a prepared SELECT * FROM reports.
    static List<ReportEntity> readReports(final SQLiteStatement _stmt) {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfPageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageCount");
        final int _columnIndexOfSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sha256");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<ReportEntity> _result = new ArrayList<ReportEntity>();
        while (_stmt.step()) {
            final ReportEntity _item;
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
            final String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
            // pageCount comes back as a long and is cast to int, so a value within the int range,
            // such as 12, passes through unchanged.
            final int _tmpPageCount = (int) (_stmt.getLong(_columnIndexOfPageCount));
            final String _tmpSha256 = _stmt.getText(_columnIndexOfSha256);
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            // Arguments follow the ReportEntity constructor's order; reports have no nullable
            // column in this reader.
            _item = new ReportEntity(_tmpId, _tmpProjectId, _tmpTitle, _tmpFileName, _tmpFilePath, _tmpPageCount,
                    _tmpSha256, _tmpCreatedAt);
            _result.add(_item);
        }
        return _result;
    }

    // Reads every row of a prepared SELECT * FROM vehicle_profiles.
    static List<VehicleProfileEntity> readVehicleProfiles(final SQLiteStatement _stmt) {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicleType");
        final int _columnIndexOfHeightMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heightMeters");
        final int _columnIndexOfWidthMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widthMeters");
        final int _columnIndexOfLengthMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthMeters");
        final int _columnIndexOfWeightTonnes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weightTonnes");
        final int _columnIndexOfMaxSpeedKmh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxSpeedKmh");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<VehicleProfileEntity> _result = new ArrayList<VehicleProfileEntity>();
        while (_stmt.step()) {
            final VehicleProfileEntity _item;
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpName = _stmt.getText(_columnIndexOfName);
            // Five columns, vehicleType through maxSpeedKmh, are tested with isNull first, so a
            // stored NULL becomes a null field instead of the 0 or 0.0 a numeric read of NULL
            // would return.
            final String _tmpVehicleType;
            if (_stmt.isNull(_columnIndexOfVehicleType)) {
                _tmpVehicleType = null;
            } else {
                _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType);
            }
            final Double _tmpHeightMeters;
            if (_stmt.isNull(_columnIndexOfHeightMeters)) {
                _tmpHeightMeters = null;
            } else {
                _tmpHeightMeters = _stmt.getDouble(_columnIndexOfHeightMeters);
            }
            final Double _tmpWidthMeters;
            if (_stmt.isNull(_columnIndexOfWidthMeters)) {
                _tmpWidthMeters = null;
            } else {
                _tmpWidthMeters = _stmt.getDouble(_columnIndexOfWidthMeters);
            }
            final Double _tmpLengthMeters;
            if (_stmt.isNull(_columnIndexOfLengthMeters)) {
                _tmpLengthMeters = null;
            } else {
                _tmpLengthMeters = _stmt.getDouble(_columnIndexOfLengthMeters);
            }
            final Double _tmpWeightTonnes;
            if (_stmt.isNull(_columnIndexOfWeightTonnes)) {
                _tmpWeightTonnes = null;
            } else {
                _tmpWeightTonnes = _stmt.getDouble(_columnIndexOfWeightTonnes);
            }
            final Integer _tmpMaxSpeedKmh;
            if (_stmt.isNull(_columnIndexOfMaxSpeedKmh)) {
                _tmpMaxSpeedKmh = null;
            } else {
                // maxSpeedKmh is read as a long and cast to int before boxing; for example, a
                // stored 90 becomes Integer 90.
                _tmpMaxSpeedKmh = (int) (_stmt.getLong(_columnIndexOfMaxSpeedKmh));
            }
            // Any non-zero integer reads as true, so a stored 2 counts as default just as 1 does,
            // and only 0 reads as false.
            final boolean _tmpIsDefault = ((int) (_stmt.getLong(_columnIndexOfIsDefault))) != 0;
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            _item = new VehicleProfileEntity(_tmpId, _tmpName, _tmpVehicleType, _tmpHeightMeters, _tmpWidthMeters,
                    _tmpLengthMeters, _tmpWeightTonnes, _tmpMaxSpeedKmh, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }

    // Reads every row of a prepared SELECT * FROM route_policies.
    static List<RoutePolicyEntity> readRoutePolicies(final SQLiteStatement _stmt) {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvoidTolls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avoidTolls");
        final int _columnIndexOfAvoidHighways = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avoidHighways");
        final int _columnIndexOfAvoidFerries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avoidFerries");
        final int _columnIndexOfAvoidUnpaved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avoidUnpaved");
        final int _columnIndexOfAvoidLez = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avoidLez");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<RoutePolicyEntity> _result = new ArrayList<RoutePolicyEntity>();
        while (_stmt.step()) {
            final RoutePolicyEntity _item;
            final String _tmpId = _stmt.getText(_columnIndexOfId);
            final String _tmpName = _stmt.getText(_columnIndexOfName);
            // Each avoid flag follows the same rule as isDefault: 0 reads false, and any other
            // integer reads true.
            final boolean _tmpAvoidTolls = ((int) (_stmt.getLong(_columnIndexOfAvoidTolls))) != 0;
            final boolean _tmpAvoidHighways = ((int) (_stmt.getLong(_columnIndexOfAvoidHighways))) != 0;
            final boolean _tmpAvoidFerries = ((int) (_stmt.getLong(_columnIndexOfAvoidFerries))) != 0;
            final boolean _tmpAvoidUnpaved = ((int) (_stmt.getLong(_columnIndexOfAvoidUnpaved))) != 0;
            final boolean _tmpAvoidLez = ((int) (_stmt.getLong(_columnIndexOfAvoidLez))) != 0;
            // description is read as text with no isNull test, unlike the nullable columns of
            // vehicle_profiles.
            final String _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            final boolean _tmpIsDefault = ((int) (_stmt.getLong(_columnIndexOfIsDefault))) != 0;
            final long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            final long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            // Arguments follow the RoutePolicyEntity constructor's order, the same order the bind
            // helper writes them in.
            _item = new RoutePolicyEntity(_tmpId, _tmpName, _tmpAvoidTolls, _tmpAvoidHighways, _tmpAvoidFerries,
                    _tmpAvoidUnpaved, _tmpAvoidLez, _tmpDescription, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }
}
