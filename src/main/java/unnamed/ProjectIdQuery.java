package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Inlined body of a project-scoped list query, run by ProjectRelatedLoader's flows on the
 * connection they are given. The kind picks the table: 5 = sites, 9 = site visits, 10 = site
 * waypoints, 16 = trips (TripDao).
 */
public final class ProjectIdQuery implements Function1<SQLiteConnection, List<?>> {
    public final String projectId;

    public final int kind;

    public ProjectIdQuery(String projectId, int kind) {
        this.projectId = projectId;
        this.kind = kind;
    }

    @Override
    public final List<?> invoke(SQLiteConnection connection) {
        switch (kind) {
            case 5:
                return SiteMediaDaoImpl.sitesOfProject(connection, projectId);
            case 9:
                return RouteVisitDaoImpl.siteVisitsByProject(connection, projectId);
            case 10:
                return RouteStopDaoImpl.siteWaypointsByProject(connection, projectId);
            case 16:
                // A project's trips, the latest start first.
                return SessionTripDaoImpl.tripsOfProject(connection, projectId);
            default:
                throw new IllegalStateException("ProjectIdQuery has no case " + kind);
        }
    }
}
