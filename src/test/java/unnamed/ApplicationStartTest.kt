package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun startBuildsContainerOnceAndSchedulesWork() {
        val app = startedApp()
        assertSame(app.container, app.container)
        val log = app.container.eventLogger.value.file.readText()
        assertTrue(log, log.contains("\tapplication_start\tsuccess\t0"))
        val workManager = WorkManager.getInstance(app)
        assertTrue(waitFor { workManager.getWorkInfosForUniqueWork("field-data-maintenance").get().isNotEmpty() })
        val maintenance = workManager.getWorkInfosForUniqueWork("field-data-maintenance").get().single()
        assertTrue(maintenance.periodicityInfo!!.repeatIntervalMillis == 86_400_000L)
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosForUniqueWork("dispatcher-sync").get())
    }
}
