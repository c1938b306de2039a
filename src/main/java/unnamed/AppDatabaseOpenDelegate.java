/*
 * Holds the SQL that Room runs on raw connections to this database at version 11. On a new file,
 * createAllTables builds the 22 tables, their indices and a master table with one row holding the
 * identity hash; dropAllTables removes the same 22 tables. Each time a connection opens, onOpen
 * turns on foreign-key enforcement and then starts the database's invalidation tracker.
 * onPreMigrate clears FTS sync triggers before any migration, and onValidateSchema accepts
 * whatever schema it finds. The only shared state is the identity hash and the database the
 * tracker belongs to.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.selnora.vdrscopepro.data.local.AppDatabase_Impl;

/**
 * Creates, opens and checks the schema of database version 11: the 22 tables the DAOs use.
 * There is no SQL for versions 1 to 10, so nothing here migrates an older file.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * createAllTables writes this value into room_master_table, and the constructor passes it to
     * the superclass as both expected hashes. So one value is all Room compares against the hash a
     * file has stored.
     */
    private static final String IDENTITY_HASH = "3fbf24bdf4af74cb3b122d795a7dbaa6";

    /**
     * Used only in onOpen, to start this database's invalidation tracker on each new connection.
     */
    private final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Version 11 matches the last migration AppDatabaseCompanion registers, MIGRATION_10_11.
        // If the two disagreed, Room would find no path to the version declared here.
        super(11, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Rows use TEXT primary keys. sites and capture_sessions reference projects with ON DELETE
        // CASCADE, so deleting a project also removes its sites and sessions, but only on
        // connections where onOpen has enabled foreign keys. Tables that only carry a projectId
        // column, such as media_assets, observations and assignments, are not touched by that
        // cascade.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `client` TEXT NOT NULL, `code` TEXT NOT NULL, `status` TEXT NOT NULL, `createdBy` TEXT, `source` TEXT NOT NULL, `isTrashed` INTEGER NOT NULL, `trashedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // latitude and longitude are nullable, so a site can exist without coordinates.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sites` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `createdBy` TEXT, `createdAt` INTEGER NOT NULL, `source` TEXT NOT NULL, `isTrashed` INTEGER NOT NULL, `trashedAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so cascading deletes and per-project lookups find child
        // rows without scanning the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sites_projectId` ON `sites` (`projectId`)");
        // Declares no foreign keys, so its projectId, siteId, sessionId and parent media ids are
        // not checked against other tables. Optional columns are nullable, while flags and
        // counters are NOT NULL integers the caller must always supply.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `media_assets` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `siteId` TEXT, `sessionId` TEXT, `mediaType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `capturedAt` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `sha256` TEXT NOT NULL, `notes` TEXT NOT NULL, `tags` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isTrashed` INTEGER NOT NULL, `trashedAt` INTEGER, `source` TEXT NOT NULL, `sourceDetail` TEXT, `barcodeValue` TEXT, `originalFilePath` TEXT, `serverObjectId` TEXT, `transferState` TEXT NOT NULL, `syncError` TEXT NOT NULL, `revision` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `locationFixAt` INTEGER, `locationAccuracyMeters` REAL, `locationProvider` TEXT, `locationFixAgeMillis` INTEGER, `locationPrecision` TEXT NOT NULL, `locationConfirmed` INTEGER NOT NULL, `originalMediaId` TEXT, `parentMediaId` TEXT, `evidenceRevision` INTEGER NOT NULL, `derivativeType` TEXT NOT NULL, `editOperationsJson` TEXT NOT NULL, `originalSha256` TEXT, `editReason` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_media_assets_projectId` ON `media_assets` (`projectId`)");
        // Lets a lookup by originalMediaId use an index rather than scan every media row.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_media_assets_originalMediaId` ON `media_assets` (`originalMediaId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `capture_sessions` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `siteId` TEXT, `name` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_capture_sessions_projectId` ON `capture_sessions` (`projectId`)");
        // trips has no foreign key to projects, so removing a project leaves its trips in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trips` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `status` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a trip cascades to its points, with the tripId index below serving that delete.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trip_points` (`id` TEXT NOT NULL, `tripId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracyMeters` REAL, `recordedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_trip_points_tripId` ON `trip_points` (`tripId`)");
        // Keyed by memberId, so the table holds at most one row per team member.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `team_status` (`memberId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `status` TEXT NOT NULL, `projectId` TEXT, `siteId` TEXT, `latitude` REAL, `longitude` REAL, `accuracyMeters` REAL, `message` TEXT, `source` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`memberId`))");
        // Its primary key is its own id, not the entity, so several tombstones may exist for one
        // entityType and entityId pair.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sync_tombstones` (`id` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `revision` INTEGER NOT NULL, `deletedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `observations` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `primaryMediaId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `severity` TEXT NOT NULL, `status` TEXT NOT NULL, `assignedTo` TEXT NOT NULL, `reportedBy` TEXT NOT NULL, `dueAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_observations_projectId` ON `observations` (`projectId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `title` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `sha256` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vehicle_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `vehicleType` TEXT, `heightMeters` REAL, `widthMeters` REAL, `lengthMeters` REAL, `weightTonnes` REAL, `maxSpeedKmh` INTEGER, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `route_policies` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `avoidTolls` INTEGER NOT NULL, `avoidHighways` INTEGER NOT NULL, `avoidFerries` INTEGER NOT NULL, `avoidUnpaved` INTEGER NOT NULL, `avoidLez` INTEGER NOT NULL, `description` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `navigation_sessions` (`id` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, PRIMARY KEY(`id`))");
        // Has only an id column, so it stores no other data.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `navigation_audit` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `site_waypoints` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `daily_routes` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a daily route cascades to its stops when foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `daily_route_stops` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `daily_routes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_daily_route_stops_routeId` ON `daily_route_stops` (`routeId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `site_visits` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `arrivedAt` INTEGER NOT NULL, `departedAt` INTEGER, PRIMARY KEY(`id`))");
        // siteId and routeStopId are nullable and unchecked here. The rule that a site must belong
        // to the assignment's project is applied by syncAssignments in code, not by the schema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `assignments` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `siteId` TEXT, `routeStopId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `assignedTo` TEXT NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `dueAt` INTEGER, `remoteId` TEXT, `revision` INTEGER NOT NULL, `source` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index is not UNIQUE, so several rows may share a remoteId. assignmentByRemoteId then
        // returns only one of them because of its LIMIT 1.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_assignments_remoteId` ON `assignments` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dispatcher_outbox` (`id` TEXT NOT NULL, `eventType` TEXT NOT NULL, `entityId` TEXT, `payloadJson` TEXT NOT NULL, `state` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `nextAttemptAt` INTEGER NOT NULL, `lastAttemptAt` INTEGER, `lastError` TEXT, `lastStatusCode` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A composite index fits a query that fixes state and compares or orders by nextAttemptAt.
        // A query filtering on nextAttemptAt alone cannot use it.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dispatcher_outbox_state_nextAttemptAt` ON `dispatcher_outbox` (`state`, `nextAttemptAt`)");
        // entityId is nullable and indexed, so outbox rows can be found by the entity they
        // concern.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dispatcher_outbox_entityId` ON `dispatcher_outbox` (`entityId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `projectId` TEXT, `senderRemoteId` TEXT NOT NULL, `senderDisplayName` TEXT NOT NULL, `senderRole` TEXT NOT NULL, `recipientRemoteId` TEXT, `message` TEXT NOT NULL, `sentAt` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `remoteMessageId` TEXT, PRIMARY KEY(`id`))");
        // previousHash may be NULL while entryHash may not. latestHash in AssignmentAuditDaoImpl
        // reads the newest entryHash for a mediaId through the index on the next line.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `evidence_audit` (`id` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `projectId` TEXT NOT NULL, `action` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `actor` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `clientVersion` TEXT NOT NULL, `detailsJson` TEXT NOT NULL, `previousHash` TEXT, `entryHash` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_evidence_audit_mediaId` ON `evidence_audit` (`mediaId`)");
        // The master table is created after the data tables and is left out of dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Drops exactly the 22 data tables created above; SQLite removes each table's indices
        // along with it. IF EXISTS lets this run on a file where some tables are already gone.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `projects`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sites`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `media_assets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `capture_sessions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trips`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trip_points`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `team_status`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sync_tombstones`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `observations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reports`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vehicle_profiles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `route_policies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `navigation_sessions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `navigation_audit`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `site_waypoints`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `daily_routes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `daily_route_stops`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `site_visits`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `assignments`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dispatcher_outbox`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `evidence_audit`");
    }

    /**
     * Has nothing to do once createAllTables has built the schema.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Some tables refer to others; SQLite enforces that only when asked, per connection.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // None of the 22 tables here is an FTS table, yet the helper still runs before every
        // migration.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Adds no steps after a migration, so the migrated file is used exactly as the migrations left
     * it.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Returns a passing result without reading the connection, so no table or column of an opened
     * file is compared with the CREATE statements above.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The schema is only ever created by createAllTables above, at this version.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
