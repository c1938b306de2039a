/*
 * Gives the view model a live list of rows from one Room table per function, each keyed to a
 * selected project or, for the last function, a selected daily route. flatMapLatest cancels the
 * query for the previous selection as soon as a new value arrives, so an old project's rows are
 * not emitted after a switch. Each query reads through its DAO's database from dataRepository and
 * passes the selected entity's id into a query object.
 */
package unnamed

import androidx.room.coroutines.createFlow
import com.selnora.vdrscopepro.data.local.DailyRouteEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/*
 * Each flow follows the latest selected project (or route) and re-queries its table.
 * While nothing is selected it emits a single empty list.
 */

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.sitesFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            // When the selection becomes null, the previous table query is cancelled and
            // collectors get this one empty list, so screens clear instead of keeping old rows.
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Room emits a fresh result each time the sites table is invalidated. Passing false
            // runs the read outside a transaction, and the List<Any?> type argument fixes the
            // flow's element type.
            createFlow<List<Any?>>(repository.siteDao.database, false, arrayOf("sites"), ProjectIdQuery(id, 5))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.observationsFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Writes to the observations table rerun this query for the current project id.
            createFlow(repository.observationDao.database, false, arrayOf("observations"), ParentIdQuery(id, 25))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.dailyRoutesFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Changes to daily_routes re-emit the project's route list.
            createFlow(repository.dailyRouteDao.database, false, arrayOf("daily_routes"), ParentIdQuery(id, 3))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.siteVisitsFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            createFlow<List<Any?>>(repository.siteVisitDao.database, false, arrayOf("site_visits"), ProjectIdQuery(id, 9))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.tripsFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Trips use the same ProjectIdQuery form as sites and site visits.
            createFlow<List<Any?>>(repository.tripDao.database, false, arrayOf("trips"), ProjectIdQuery(id, 16))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.assignmentsFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Assignments reuse ParentIdQuery with the project id, as observations do.
            createFlow(repository.assignmentDao.database, false, arrayOf("assignments"), ParentIdQuery(id, 0))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.siteWaypointsFlow(project: Flow<ProjectEntity?>) =
    project.flatMapLatest { entity ->
        if (entity == null) {
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            createFlow<List<Any?>>(repository.siteWaypointDao.database, false, arrayOf("site_waypoints"), ProjectIdQuery(id, 10))
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun AppViewModel.dailyRouteStopsFlow(route: Flow<DailyRouteEntity?>) =
    route.flatMapLatest { entity ->
        if (entity == null) {
            // A missing route yields one empty list, the same as the project-keyed flows.
            flowOf(emptyList())
        } else {
            val repository = dataRepository
            val id = entity.id
            // Stops are keyed by the route's id, so switching routes restarts this query.
            createFlow(repository.dailyRouteStopDao.database, false, arrayOf("daily_route_stops"), ParentIdQuery(id, 4))
        }
    }
