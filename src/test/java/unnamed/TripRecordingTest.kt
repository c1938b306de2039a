/*
 * Checks TripRecordingService, started from MainActivity's Operations screen or through its
 * companion start and cancel. A trip records location fixes until it is stopped from its
 * notification. It is discarded when cancelled or when going foreground is refused, and it gets no
 * points when policy forbids recording. The status helper pairs a trip's stored status with its
 * point count, which is the main measure in each test. Launcher steps are each followed by
 * waitForWork, so the service's work finishes before the next check.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.operations.TripRecordingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Trips recorded by TripRecordingService, run by the start command's host. */
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    @After
    fun tearDown() = tearDownApp()

    private val repository get() = startedApp().container.repository()

    private fun Activity.steps(vararg steps: String) = steps.forEach { AppLauncher.perform(this, it); AppLauncher.waitForWork() }

    /**
     * Reads the trip row and its point count, failing if the trip row is absent.
     */
    private fun status(id: String) = runBlocking { repository.tripDao.trip(id)!!.status to repository.tripPointDao.countForTrip(id) }

    /**
     * Builds a fresh activity and runs the steps on it, so permissions and locations are set
     * before the test continues.
     */
    private fun start(vararg steps: String) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply { steps(*steps) }

    /**
     * Returns the new trip's id; its row is already stored, so status can be read before any fix
     * arrives.
     */
    private fun Activity.startTrip() = runBlocking { TripRecordingService.Companion.start(this@startTrip, repository, "p1") }.id
        .also { AppLauncher.waitForWork() }

    @Test
    fun tripStartedOnOperationsRecordsFixesUntilStoppedFromItsNotification() {
        val activity = start("tap Get started", "tap Projects", "tap New project", "type Project name = Bridge 7", "tap Create project",
            "tap Bridge 7", "tap Operations", "grant android.permission.ACCESS_FINE_LOCATION", "tap Start trip",
            "location 52.5200 13.4050", "location 52.5210 13.4060", "location 52.5220 13.4070")
        // The trip started by the button is found through activeTripSync.
        val id = runBlocking { repository.tripDao.activeTripSync() }!!.id
        assertEquals("RECORDING" to 3, status(id))
        activity.steps("notification Stop")
        // Stopping keeps all three points and marks the trip COMPLETED. The notification is
        // removed and the member's team status returns to AVAILABLE.
        assertEquals("COMPLETED" to 3, status(id))
        assertTrue(AppLauncher.notifications(activity).isEmpty())
        assertEquals("AVAILABLE", runBlocking { repository.teamStatusDao.findByMemberId(repository.getOrCreateMemberId()) }!!.status)
    }

    @Test
    fun cancelAndMissingPermissionDiscardTheTrip() {
        val activity = start("grant android.permission.ACCESS_FINE_LOCATION")
        val id = activity.startTrip()
        activity.steps("location 52.5200 13.4050", "location 52.5210 13.4060")
        assertEquals("RECORDING" to 2, status(id))
        TripRecordingService.Companion.cancel(activity)
        activity.steps("wait")
        // Cancelling marks the trip CANCELLED and removes both of its points.
        assertEquals("CANCELLED" to 0, status(id))
        assertTrue(AppLauncher.notifications(activity).isEmpty())
        activity.steps("deny android.permission.ACCESS_FINE_LOCATION")
        // As on API 34+, a location-type service refuses to go foreground without the permission.
        val second = runBlocking { TripRecordingService.Companion.start(activity, repository, "p1") }.id
        // The service is built from the intent that the start call queued, so the thrown
        // SecurityException reaches a real start command.
        val service = Robolectric.buildService(TripRecordingService::class.java, shadowOf(activity.application).nextStartedService).create()
        shadowOf(service.get()).setThrowInStartForeground(SecurityException("location permission"))
        service.startCommand(0, 1)
        activity.steps("wait")
        assertEquals("CANCELLED" to 0, status(second))
    }

    @Test
    fun tripRecordingForbiddenByPolicyStopsTheService() {
        // The policy is stored before the activity starts.
        repository.putPreferenceBoolean("policy_allow_trip_recording", false)
        val activity = start("grant android.permission.ACCESS_FINE_LOCATION")
        val id = activity.startTrip()
        assertTrue(AppLauncher.notifications(activity).isEmpty())
        assertTrue(shadowOf(activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).locationUpdateListeners.isEmpty())
        // The row stays RECORDING with no points, because no notification and no location listener
        // were set up.
        assertEquals("RECORDING" to 0, status(id))
    }
}
