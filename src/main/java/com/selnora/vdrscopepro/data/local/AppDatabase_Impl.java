package com.selnora.vdrscopepro.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.AssignmentAuditDaoImpl;
import unnamed.AssignmentDao;
import unnamed.ChatMessageDao;
import unnamed.ChatMessageDaoImpl;
import unnamed.DailyRouteDao;
import unnamed.DailyRouteStopDao;
import unnamed.DispatcherOutboxDao;
import unnamed.EvidenceAuditDao;
import unnamed.MediaDao;
import unnamed.NavigationAuditDao;
import unnamed.NavigationAuditDaoImpl;
import unnamed.NavigationSessionDao;
import unnamed.ObservationDao;
import unnamed.ObservationReportDaoImpl;
import unnamed.ProjectDao;
import unnamed.ReportDao;
import unnamed.RouteStopDaoImpl;
import unnamed.RouteVisitDaoImpl;
import unnamed.RoutePolicyDao;
import unnamed.SessionDao;
import unnamed.SessionTripDaoImpl;
import unnamed.SiteDao;
import unnamed.SiteMediaDaoImpl;
import unnamed.SiteVisitDao;
import unnamed.SiteWaypointDao;
import unnamed.SyncTombstoneDao;
import unnamed.TeamStatusDao;
import unnamed.TombstoneTripDaoImpl;
import unnamed.TripDao;
import unnamed.TripPointDao;
import unnamed.VehicleProfileDao;

/**
 * Concrete database. It lists the table names, reports that no auto-migrations or type converters
 * are needed, and creates each DAO lazily.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class AppDatabase_Impl extends com.selnora.vdrscopepro.data.local.AppDatabase {
    // These fields are volatile so the unlocked first read in each accessor sees a fully
    // constructed DAO, never a half-built one.
    private volatile ProjectDao _projectDao;
    private volatile SiteDao _siteDao;
    private volatile SessionDao _sessionDao;
    private volatile MediaDao _mediaDao;
    private volatile ObservationDao _observationDao;
    private volatile ReportDao _reportDao;
    private volatile NavigationSessionDao _navigationSessionDao;
    private volatile NavigationAuditDao _navigationAuditDao;
    private volatile SiteWaypointDao _siteWaypointDao;
    private volatile VehicleProfileDao _vehicleProfileDao;
    private volatile RoutePolicyDao _routePolicyDao;
    private volatile DailyRouteDao _dailyRouteDao;
    private volatile DailyRouteStopDao _dailyRouteStopDao;
    private volatile SiteVisitDao _siteVisitDao;
    private volatile TripDao _tripDao;
    private volatile TripPointDao _tripPointDao;
    private volatile AssignmentDao _assignmentDao;
    private volatile TeamStatusDao _teamStatusDao;
    private volatile DispatcherOutboxDao _dispatcherOutboxDao;
    private volatile ChatMessageDao _chatMessageDao;
    private volatile SyncTombstoneDao _syncTombstoneDao;
    private volatile EvidenceAuditDao _evidenceAuditDao;
    
    public AppDatabase_Impl() {
        super();
    }
    
    @java.lang.Override()
    public void clearAllTables() {
        // This table list must match the one in createInvalidationTracker. A table added to one
        // list and not the other is either left uncleared on clear or not tracked for changes.
        performClear(true, "projects", "sites", "capture_sessions", "media_assets", "observations", "reports",
                "navigation_sessions", "navigation_audit", "site_waypoints", "vehicle_profiles", "route_policies",
                "daily_routes", "daily_route_stops", "site_visits", "trips", "trip_points", "assignments",
                "team_status", "dispatcher_outbox", "chat_messages", "sync_tombstones", "evidence_audit");
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are passed empty. Only the table names that follow are given.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "projects", "sites",
                "capture_sessions", "media_assets", "observations", "reports", "navigation_sessions",
                "navigation_audit", "site_waypoints", "vehicle_profiles", "route_policies", "daily_routes",
                "daily_route_stops", "site_visits", "trips", "trip_points", "assignments", "team_status",
                "dispatcher_outbox", "chat_messages", "sync_tombstones", "evidence_audit");
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public java.util.List<androidx.room.migration.Migration> getAutoMigrations(@androidx.annotation.NonNull()
    java.util.Map<java.lang.Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations. All schema upgrades come from the MIGRATION_x_y chain in
        // AppDatabase. A new mutable list is returned on every call.
        return new ArrayList<>();
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public java.util.Set<java.lang.Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no auto-migration spec must be supplied when building the database.
        return new HashSet<>();
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public java.util.Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to the same shared empty list, meaning none of them requires a type
        // converter. A new DAO accessor needs its own entry here.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Collections.EMPTY_LIST is one immutable instance shared by all entries. Adding to it
        // throws UnsupportedOperationException.
        List<Class<?>> none = Collections.EMPTY_LIST;
        converters.put(ProjectDao.class, none);
        converters.put(SiteDao.class, none);
        converters.put(SessionDao.class, none);
        converters.put(MediaDao.class, none);
        converters.put(ObservationDao.class, none);
        converters.put(ReportDao.class, none);
        converters.put(NavigationSessionDao.class, none);
        converters.put(NavigationAuditDao.class, none);
        converters.put(SiteWaypointDao.class, none);
        converters.put(VehicleProfileDao.class, none);
        converters.put(RoutePolicyDao.class, none);
        converters.put(DailyRouteDao.class, none);
        converters.put(DailyRouteStopDao.class, none);
        converters.put(SiteVisitDao.class, none);
        converters.put(TripDao.class, none);
        converters.put(TripPointDao.class, none);
        converters.put(AssignmentDao.class, none);
        converters.put(TeamStatusDao.class, none);
        converters.put(DispatcherOutboxDao.class, none);
        converters.put(ChatMessageDao.class, none);
        converters.put(SyncTombstoneDao.class, none);
        converters.put(EvidenceAuditDao.class, none);
        return converters;
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public ProjectDao projectDao() {
        // This is the fast path: once set, the field is returned without taking the lock.
        if (_projectDao != null) {
            return _projectDao;
        }
        // The field is checked again under the lock, so two threads racing on the first call still
        // create only one instance.
        synchronized (this) {
            if (_projectDao == null) {
                // The same implementation class backs several DAOs, told apart by the int passed
                // in. Each accessor must keep its own value, or it would get another DAO's
                // behaviour.
                _projectDao = new SiteMediaDaoImpl(this, 15);
            }
            return _projectDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public SiteDao siteDao() {
        if (_siteDao != null) {
            return _siteDao;
        }
        synchronized (this) {
            if (_siteDao == null) {
                _siteDao = new SiteMediaDaoImpl(this, 18);
            }
            return _siteDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionTripDaoImpl(this, 9);
            }
            return _sessionDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public MediaDao mediaDao() {
        if (_mediaDao != null) {
            return _mediaDao;
        }
        synchronized (this) {
            if (_mediaDao == null) {
                _mediaDao = new SiteMediaDaoImpl(this, 11);
            }
            return _mediaDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public ObservationDao observationDao() {
        if (_observationDao != null) {
            return _observationDao;
        }
        synchronized (this) {
            if (_observationDao == null) {
                _observationDao = new ObservationReportDaoImpl(this, 0);
            }
            return _observationDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public ReportDao reportDao() {
        if (_reportDao != null) {
            return _reportDao;
        }
        synchronized (this) {
            if (_reportDao == null) {
                _reportDao = new ObservationReportDaoImpl(this, 6);
            }
            return _reportDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public NavigationSessionDao navigationSessionDao() {
        if (_navigationSessionDao != null) {
            return _navigationSessionDao;
        }
        synchronized (this) {
            if (_navigationSessionDao == null) {
                // dailyRouteDao and siteVisitDao also build a RouteVisitDaoImpl with no extra
                // argument. Each accessor holds its own instance, and none is shared.
                _navigationSessionDao = new RouteVisitDaoImpl(this);
            }
            return _navigationSessionDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public NavigationAuditDao navigationAuditDao() {
        if (_navigationAuditDao != null) {
            return _navigationAuditDao;
        }
        synchronized (this) {
            if (_navigationAuditDao == null) {
                // This is the only accessor that builds NavigationAuditDaoImpl.
                _navigationAuditDao = new NavigationAuditDaoImpl(this);
            }
            return _navigationAuditDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public SiteWaypointDao siteWaypointDao() {
        if (_siteWaypointDao != null) {
            return _siteWaypointDao;
        }
        synchronized (this) {
            if (_siteWaypointDao == null) {
                // dailyRouteStopDao and dispatcherOutboxDao build the same RouteStopDaoImpl class
                // with no extra argument. Each accessor keeps a separate instance.
                _siteWaypointDao = new RouteStopDaoImpl(this);
            }
            return _siteWaypointDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public VehicleProfileDao vehicleProfileDao() {
        if (_vehicleProfileDao != null) {
            return _vehicleProfileDao;
        }
        synchronized (this) {
            if (_vehicleProfileDao == null) {
                // ObservationReportDaoImpl backs four DAOs here, with the values 0, 6, 22 and 7.
                _vehicleProfileDao = new ObservationReportDaoImpl(this, 22);
            }
            return _vehicleProfileDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public RoutePolicyDao routePolicyDao() {
        if (_routePolicyDao != null) {
            return _routePolicyDao;
        }
        synchronized (this) {
            if (_routePolicyDao == null) {
                _routePolicyDao = new ObservationReportDaoImpl(this, 7);
            }
            return _routePolicyDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public DailyRouteDao dailyRouteDao() {
        if (_dailyRouteDao != null) {
            return _dailyRouteDao;
        }
        synchronized (this) {
            if (_dailyRouteDao == null) {
                _dailyRouteDao = new RouteVisitDaoImpl(this);
            }
            return _dailyRouteDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public DailyRouteStopDao dailyRouteStopDao() {
        if (_dailyRouteStopDao != null) {
            return _dailyRouteStopDao;
        }
        synchronized (this) {
            if (_dailyRouteStopDao == null) {
                _dailyRouteStopDao = new RouteStopDaoImpl(this);
            }
            return _dailyRouteStopDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public SiteVisitDao siteVisitDao() {
        if (_siteVisitDao != null) {
            return _siteVisitDao;
        }
        synchronized (this) {
            if (_siteVisitDao == null) {
                _siteVisitDao = new RouteVisitDaoImpl(this);
            }
            return _siteVisitDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public TripDao tripDao() {
        if (_tripDao != null) {
            return _tripDao;
        }
        synchronized (this) {
            if (_tripDao == null) {
                // tripDao and tripPointDao both pass 16, but to different classes,
                // SessionTripDaoImpl and TombstoneTripDaoImpl.
                _tripDao = new SessionTripDaoImpl(this, 16);
            }
            return _tripDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public TripPointDao tripPointDao() {
        if (_tripPointDao != null) {
            return _tripPointDao;
        }
        synchronized (this) {
            if (_tripPointDao == null) {
                _tripPointDao = new TombstoneTripDaoImpl(this, 16);
            }
            return _tripPointDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public AssignmentDao assignmentDao() {
        if (_assignmentDao != null) {
            return _assignmentDao;
        }
        synchronized (this) {
            if (_assignmentDao == null) {
                // AssignmentAuditDaoImpl serves both assignmentDao, with 5, and evidenceAuditDao,
                // with 20.
                _assignmentDao = new AssignmentAuditDaoImpl(this, 5);
            }
            return _assignmentDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public TeamStatusDao teamStatusDao() {
        if (_teamStatusDao != null) {
            return _teamStatusDao;
        }
        synchronized (this) {
            if (_teamStatusDao == null) {
                // SessionTripDaoImpl backs sessionDao with 9, tripDao with 16 and teamStatusDao
                // with 14.
                _teamStatusDao = new SessionTripDaoImpl(this, 14);
            }
            return _teamStatusDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public DispatcherOutboxDao dispatcherOutboxDao() {
        if (_dispatcherOutboxDao != null) {
            return _dispatcherOutboxDao;
        }
        synchronized (this) {
            if (_dispatcherOutboxDao == null) {
                _dispatcherOutboxDao = new RouteStopDaoImpl(this);
            }
            return _dispatcherOutboxDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public ChatMessageDao chatMessageDao() {
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        }
        synchronized (this) {
            if (_chatMessageDao == null) {
                // This is the only accessor that builds ChatMessageDaoImpl.
                _chatMessageDao = new ChatMessageDaoImpl(this);
            }
            return _chatMessageDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public SyncTombstoneDao syncTombstoneDao() {
        if (_syncTombstoneDao != null) {
            return _syncTombstoneDao;
        }
        synchronized (this) {
            if (_syncTombstoneDao == null) {
                // TombstoneTripDaoImpl serves syncTombstoneDao with 12 and tripPointDao with 16.
                _syncTombstoneDao = new TombstoneTripDaoImpl(this, 12);
            }
            return _syncTombstoneDao;
        }
    }
    
    @java.lang.Override()
    @androidx.annotation.NonNull()
    public EvidenceAuditDao evidenceAuditDao() {
        if (_evidenceAuditDao != null) {
            return _evidenceAuditDao;
        }
        synchronized (this) {
            if (_evidenceAuditDao == null) {
                _evidenceAuditDao = new AssignmentAuditDaoImpl(this, 20);
            }
            return _evidenceAuditDao;
        }
    }
}
