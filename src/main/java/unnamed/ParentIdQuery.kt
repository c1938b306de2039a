package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Inlined body of a list query keyed by a parent id (a project, or a route for case 4), run by
 * ProjectRelatedLoader's flows on the connection they are given: 0 assignments, 3 daily routes,
 * 4 route stops, 25 observations.
 */
class ParentIdQuery(private val parentId: String, private val kind: Int) : (SQLiteConnection) -> List<Any?> {
    override fun invoke(connection: SQLiteConnection): List<Any?> = when (kind) {
        0 -> AssignmentAuditDaoImpl.assignmentsByProject(connection, parentId)
        3 -> RouteVisitDaoImpl.dailyRoutesByProject(connection, parentId)
        4 -> RouteStopDaoImpl.dailyRouteStopsByRoute(connection, parentId)
        25 -> ObservationReportDaoImpl.observationsByProject(connection, parentId)
        else -> error("ParentIdQuery has no case $kind")
    }
}
