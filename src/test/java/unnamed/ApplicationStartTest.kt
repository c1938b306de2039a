/*
 * Starts the application under Robolectric and checks its startup work: the container is built
 * once, a crash handler is installed, a start event is logged, and daily maintenance is scheduled
 * while dispatcher sync is not. StartupJob is invoked directly against trip rows written with raw
 * SQL. MaintenanceWorker is built by hand from the app's WorkManagerImpl configuration. Assertions
 * read the tab-separated event log file. Each test begins with startedApp(), and tearDownApp()
 * runs after every test.
 */
package unnamed

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.selnora.vdrscopepro.work.MaintenanceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * Reads the whole event log as text, so assertions can match tab-separated fields such as
     * "\tapplication_start\tsuccess\t0".
     */
    private fun log(app: com.selnora.vdrscopepro.VdrScopeApplication) = app.container.eventLogger.value.file.readText()

    /**
     * Writes the row through the open helper's writable database rather than a DAO, so updatedAt
     * can be set in the past; every row gets project p1, status RECORDING and a null endedAt.
     */
    private fun trip(app: com.selnora.vdrscopepro.VdrScopeApplication, id: String, updatedAt: Long) =
        app.container.database.value.openHelper.writableDatabase.execSQL(
            "INSERT INTO trips (id, projectId, status, startedAt, endedAt, updatedAt) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(id, "p1", "RECORDING", updatedAt, null, updatedAt)
        )

    @Test
    fun startBuildsContainerOnceInstallsCrashHandlerAndSchedulesWork() {
        val app = startedApp()
        // Two reads returning the same instance show the container is built once, not on each
        // access.
        assertSame(app.container, app.container)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportingHandler)
        assertTrue(log(app), log(app).contains("\tapplication_start\tsuccess\t0"))
        val workManager = WorkManager.getInstance(app)
        // Enqueueing is asynchronous, so the test polls until the unique work exists before
        // reading it.
        assertTrue(waitFor { workManager.getWorkInfosForUniqueWork("field-data-maintenance").get().isNotEmpty() })
        val maintenance = workManager.getWorkInfosForUniqueWork("field-data-maintenance").get().single()
        // A new periodic request with no delay may already be running.
        assertTrue(maintenance.state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
        // 86,400,000 ms is 24 hours, a daily period.
        assertEquals(86_400_000L, maintenance.periodicityInfo!!.repeatIntervalMillis)
        // An empty list shows that starting the app does not enqueue dispatcher sync.
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosForUniqueWork("dispatcher-sync").get())
    }

    @Test
    fun startupJobChecksDatabaseAndPausesStaleTrip() = runBlocking {
        val app = startedApp()
        val now = System.currentTimeMillis()
        // The stale trip was last updated 600,000 ms (10 minutes) ago, and the fresh one now.
        trip(app, "stale", now - 600_000L)
        trip(app, "fresh", now)
        StartupJob(app, null, 4).invoke(this)
        val repository = app.container.repository()
        // Only the newest active trip is looked at, and it is fresh.
        assertEquals("RECORDING", repository.tripDao.trip("fresh")!!.status)
        // Completing the fresh trip makes the stale one the newest active trip, so the second run
        // examines and pauses it.
        repository.tripDao.update(repository.tripDao.trip("fresh")!!.copy(status = "COMPLETED"))
        StartupJob(app, null, 4).invoke(this)
        assertEquals("PAUSED", repository.tripDao.trip("stale")!!.status)
        // A successful database check leaves no startup_database_check entry; only the failure in
        // the next test is logged.
        assertTrue(!log(app).contains("startup_database_check"))
    }

    @Test
    fun failedDatabaseCheckIsRecordedAndStartGoesOn() = runBlocking {
        val app = startedApp()
        val failing: Lazy<Any> = lazy { throw IllegalStateException("cannot open") }
        // Reflection swaps the container's private database Lazy for one that throws on first
        // access, so the job's database check fails.
        AppContainer::class.java.getDeclaredField("database").apply { isAccessible = true }.set(app.container, failing)
        StartupJob(app, null, 4).invoke(this)
        // The job returns normally and records the check as failed instead of propagating the
        // exception.
        assertTrue(log(app), log(app).contains("\tstartup_database_check\tfailed\t0"))
    }

    @Test
    fun maintenanceWorkerPurgesOldTrashAndChecksMedia() = runBlocking {
        val app = startedApp()
        val repository = app.container.repository()
        val (old, _) = ProjectSiteCreator("Old", "", "", repository, "", "", null, null).invoke()
        val (kept, _) = ProjectSiteCreator("Kept", "", "", repository, "", "", null, null).invoke()
        val db = app.container.database.value.openHelper.writableDatabase
        // A trashedAt of 0 puts this project far outside any retention window, while the second
        // project is trashed just now and stays inside it.
        db.execSQL("UPDATE projects SET isTrashed = 1, trashedAt = ? WHERE id = ?", arrayOf(0L, old.id))
        db.execSQL("UPDATE projects SET isTrashed = 1, trashedAt = ? WHERE id = ?", arrayOf(System.currentTimeMillis(), kept.id))
        val workManager = WorkManagerImpl.getInstance(app)
        // The parameters reuse the app's executor, task executor and worker factory; the progress
        // and foreground updaters throw, so any call to them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            workManager.configuration.executor, Dispatchers.Default, workManager.workTaskExecutor,
            workManager.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        assertEquals(ListenableWorker.Result.success(), MaintenanceWorker(app, params).doWork())
        // The old trashed project is deleted outright, while the recently trashed one survives
        // with isTrashed still set.
        assertEquals(null, repository.projectDao.getProjectById(old.id))
        assertTrue(repository.projectDao.getProjectById(kept.id)!!.isTrashed)
        assertTrue(log(app), log(app).contains("\tmedia_integrity_check\tsuccess\t0"))
    }

    @Test
    fun crashHandlerRecordsThenHandsOnToPreviousHandler() {
        val app = startedApp()
        var handedOn: Throwable? = null
        // The lambda stands in as the previous handler and captures whatever error is handed on to
        // it.
        val handler = CrashReportingHandler(app.container.eventLogger.value) { _, error -> handedOn = error }
        val crash = IllegalArgumentException("boom")
        handler.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn)
        // The log records the exception's simple class name in the status column.
        assertTrue(log(app).contains("\tapplication_crash\tIllegalArgumentException\t0"))
    }
}
