package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.data.local.TripEntity
import com.selnora.vdrscopepro.operations.TripRecordingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job J45: a trip recorded by TripRecordingService, as the start command's host runs it. */
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    @After
    fun tearDown() = tearDownApp()

    private val repository get() = startedApp().container.repository()

    private fun Activity.step(step: String) {
        AppLauncher.perform(this, step)
        AppLauncher.waitForWork()
    }

    private fun Activity.notifications() =
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun trip(id: String) = runBlocking { repository.tripDao.trip(id)!! }

    private fun points(id: String) = runBlocking { repository.tripPointDao.countForTrip(id) }

    /** An activity, and a trip started the way the trip control starts one. */
    private fun started(grant: Boolean): Pair<Activity, TripEntity> {
        startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (grant) activity.step("grant ACCESS_FINE_LOCATION")
        val trip = runBlocking { TripRecordingService.Companion.start(activity, repository, "p1") }
        AppLauncher.waitForWork()
        return activity to trip
    }

    @Test
    fun tripStartedOnOperationsRecordsFixesAndStopFromNotificationKeepsThem() {
        startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (step in listOf("tap Get started", "tap Projects", "tap New project", "type Project name = Bridge 7", "tap Create project",
                "tap Bridge 7", "tap Operations", "grant ACCESS_FINE_LOCATION", "tap Start trip")) {
            activity.step(step)
        }
        val trip = runBlocking { repository.tripDao.activeTripSync() }!!
        assertEquals("RECORDING", trip.status)
        assertNotNull(AppLauncher.notificationAction(activity, "Stop"))
        activity.step("location 52.5200 13.4050")
        activity.step("location 52.5210 13.4060")
        activity.step("location 52.5220 13.4070")
        assertNotNull(AppLauncher.findByText(activity.window.decorView, "Trip recording · 3 points"))
        activity.step("notification Stop")
        assertEquals("COMPLETED", trip(trip.id).status)
        assertEquals(3, points(trip.id))
        assertTrue(activity.notifications().isEmpty())
        assertNotNull(AppLauncher.findByText(activity.window.decorView, "Start trip"))
        val status = runBlocking { repository.teamStatusDao.findByMemberId(repository.getOrCreateMemberId()) }!!
        assertEquals("AVAILABLE", status.status)
    }

    @Test
    fun cancelAndMissingPermissionDiscardThePoints() {
        val (activity, trip) = started(grant = true)
        activity.step("location 52.5200 13.4050")
        activity.step("location 52.5210 13.4060")
        assertEquals(2, points(trip.id))
        TripRecordingService.Companion.cancel(activity)
        AppLauncher.waitForWork()
        assertEquals("CANCELLED", trip(trip.id).status)
        assertEquals(0, points(trip.id))
        assertTrue(activity.notifications().isEmpty())

        val second = runBlocking { TripRecordingService.Companion.start(activity, repository, "p1") }
        activity.step("deny ACCESS_FINE_LOCATION")
        AppLauncher.waitForWork()
        assertEquals("CANCELLED", trip(second.id).status)
    }

    @Test
    fun tripRecordingForbiddenByPolicyStopsTheService() {
        startedApp()
        repository.putPreferenceBoolean("policy_allow_trip_recording", false)
        val (activity, trip) = started(grant = true)
        assertTrue(activity.notifications().isEmpty())
        val locations = shadowOf(activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        assertTrue(locations.getLocationUpdateListeners().isEmpty())
        assertEquals("RECORDING", trip(trip.id).status)
    }
}
