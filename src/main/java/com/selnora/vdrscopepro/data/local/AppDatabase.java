package com.selnora.vdrscopepro.data.local;

import androidx.room.migration.Migration;

import unnamed.AppDatabaseCompanion;
import unnamed.AssignmentDao;
import unnamed.ChatMessageDao;
import unnamed.DailyRouteDao;
import unnamed.DailyRouteStopDao;
import unnamed.DatabaseBase;
import unnamed.DispatcherOutboxDao;
import unnamed.EvidenceAuditDao;
import unnamed.MediaDao;
import unnamed.NavigationAuditDao;
import unnamed.NavigationSessionDao;
import unnamed.ObservationDao;
import unnamed.ProjectDao;
import unnamed.ReportDao;
import unnamed.RoutePolicyDao;
import unnamed.SessionDao;
import unnamed.SiteDao;
import unnamed.SiteVisitDao;
import unnamed.SiteWaypointDao;
import unnamed.SyncTombstoneDao;
import unnamed.TeamStatusDao;
import unnamed.TripDao;
import unnamed.TripPointDao;
import unnamed.VehicleProfileDao;
import unnamed.VersionMigration;

/**
 * Database definition. Each DAO is exposed through an abstract accessor, and AppDatabase_Impl
 * supplies all of them.
 */
public abstract class AppDatabase extends DatabaseBase {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_1_2 = new VersionMigration(1, 2, 11);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_2_3 = new VersionMigration(2, 3, 12);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_3_4 = new VersionMigration(3, 4, 13);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_4_5 = new VersionMigration(4, 5, 14);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_5_6 = new VersionMigration(5, 6, 15);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_6_7 = new VersionMigration(6, 7, 16);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_7_8 = new VersionMigration(7, 8, 17);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_8_9 = new VersionMigration(8, 9, 18);
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_9_10 = new VersionMigration(9, 10, 19);
    /**
     * This is the last link, so the schema version reached by migrations is 11. A new version
     * needs a new link after it.
     */
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_10_11 = new VersionMigration(10, 11, 10);
    
    public AppDatabase() {
        super();
    }
    
    /**
     * Each accessor is declared non-null. Implementations must return a DAO, not null.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract ProjectDao projectDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract SiteDao siteDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract SessionDao sessionDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract MediaDao mediaDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract ObservationDao observationDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract ReportDao reportDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract NavigationSessionDao navigationSessionDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract NavigationAuditDao navigationAuditDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract SiteWaypointDao siteWaypointDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract VehicleProfileDao vehicleProfileDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract RoutePolicyDao routePolicyDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract DailyRouteDao dailyRouteDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract DailyRouteStopDao dailyRouteStopDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract SiteVisitDao siteVisitDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract TripDao tripDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract TripPointDao tripPointDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract AssignmentDao assignmentDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract TeamStatusDao teamStatusDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract DispatcherOutboxDao dispatcherOutboxDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract ChatMessageDao chatMessageDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract SyncTombstoneDao syncTombstoneDao();
    
    @org.jetbrains.annotations.NotNull()
    public abstract EvidenceAuditDao evidenceAuditDao();
}
