/*
 * Checks MainActivity's Settings through scripted AppLauncher steps: role changes and how the
 * dashboard follows them, a server-set identity that locks the role, vehicle profiles and routing
 * settings. Each step is a launcher command such as 'tap X' or 'type Label = value'. The steps
 * helper waits for the named view before performing the command, so a missing view fails with the
 * whole screen text. Results are checked on screen and also in the repository's preferences and
 * DAOs; rows are fetched with runBlocking on the IO dispatcher.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.data.local.AssignmentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's Settings: the role and its lock, routing settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * A getter, so each use goes through startedApp() again instead of holding one repository.
     */
    private val repository get() = startedApp().container.repository()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Matches visible text first, then falls back to a field found by its label.
     */
    private fun Activity.find(text: String): View? =
        AppLauncher.findByText(window.decorView, text) ?: AppLauncher.findField(window.decorView, text)

    /**
     * Polls while pumping the main looper, so text that appears after posted work still counts.
     */
    private fun Activity.shows(text: String) = waitFor { idle(); find(text) != null }

    /** Does each launcher step once the view it names shows. */
    private fun Activity.steps(vararg steps: String) = apply {
        for (step in steps) {
            // The target is the text after the command word, up to ' =': 'type Profile name = Box
            // van' waits for 'Profile name', and 'tap Get started' waits for 'Get started'.
            val target = step.substringAfter(' ').substringBefore(" =")
            assertTrue("no '$target' in ${AppLauncher.screen(this)}", shows(target))
            AppLauncher.perform(this, step)
        }
    }

    private fun start(): Activity {
        startedApp()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun routing() = start().steps("tap Get started", "tap Settings", "tap Routing settings")

    @Test
    fun roleChangesThroughTheDialogAndTheDashboardFollows() {
        val activity = start().steps("tap Get started", "tap Projects", "tap New project", "type Project name = Harbour Wall",
            "tap Create project", "tap Harbour Wall")
        assertTrue(waitFor { repository.preferences.getString("active_project_id", null) != null })
        val projectId = repository.preferences.getString("active_project_id", null)!!
        // Assignments go to 'someone-else', not to this device's member.
        val assignment = { id: String, title: String ->
            AssignmentEntity(id, projectId, null, null, title, "", "someone-else", "NORMAL", "ASSIGNED", null, null, 1L, "LOCAL", 1L, 1L)
        }
        runBlocking { repository.syncAssignments(listOf(assignment("a1", "Inspect pier"))) }
        // A field worker sees only their own assignments.
        activity.steps("tap Operations")
        assertTrue(activity.shows("No current assignment"))
        activity.steps("tap Settings", "tap Role", "tap DISPATCH")
        // The dialog must close and the chosen role must show before the stored preference is
        // checked.
        assertTrue(waitFor { idle(); activity.find("Choose your role") == null && activity.find("DISPATCH") != null })
        assertEquals("DISPATCH", repository.getStringPreference("pref_user_role", ""))
        // The summary takes the role when its inputs next change, here when another assignment comes in.
        runBlocking { repository.syncAssignments(listOf(assignment("a2", "Check gate"))) }
        activity.steps("tap Operations")
        // Once the summary takes the DISPATCH role, assignments for other members count, and the
        // empty message goes away.
        assertTrue(waitFor { idle(); activity.find("No current assignment") == null })
    }

    @Test
    fun serverManagedIdentityLocksTheRole() {
        // Saves an identity that carries a server-set role before the activity starts.
        startedApp().container.syncService.value.saveIdentity(
            JSONObject("""{"memberId": "m1", "displayName": "Ann", "organizationName": "Harbour Ops", "role": "END_USER"}"""))
        val activity = start().steps("tap Get started", "tap Settings", "tap Role")
        // Tapping Role then shows this message in place of the role dialog.
        assertTrue(activity.shows("Role changes must be made by an organization administrator."))
        assertNull(activity.find("Choose your role"))
        // Even a direct setUserRole call leaves the stored END_USER role unchanged.
        AppViewModel(startedApp()).setUserRole(UserRole.DISPATCH)
        assertEquals("END_USER", repository.getStringPreference("pref_user_role", ""))
    }

    @Test
    fun vehicleProfilesSaveWithOneDefaultAndOpenForEdit() {
        val activity = routing().steps("tap Add vehicle", "type Profile name = Box van", "tap VAN", "type Height (m) = 3.1",
            "tap Default profile", "tap Save")
        assertTrue(activity.shows("VAN · Default"))
        // Making a second profile the default clears the first, so Box van is then listed as plain
        // 'VAN'.
        activity.steps("tap Add vehicle", "type Profile name = Lorry", "tap HEAVY_TRUCK", "tap Default profile", "tap Save")
        assertTrue(activity.shows("HEAVY_TRUCK · Default") && activity.shows("VAN"))
        // Over the repository's 10 m height, and with a blank name, the save is refused and the form stays open saying why.
        activity.steps("tap Add vehicle", "type Profile name = Crane", "type Height (m) = 25", "tap Save")
        assertTrue(activity.shows("Vehicle height must be greater than 0 and at most 10 metres."))
        // Cancel and then Add vehicle give an empty form, so Save runs into the rule that a name
        // is required.
        activity.steps("tap Cancel", "tap Add vehicle", "tap Save")
        assertTrue(activity.shows("Vehicle profile name is required."))
        activity.steps("tap Cancel")
        assertTrue(activity.shows("Add vehicle"))
        // Tapping an existing profile reopens it for editing. The saved row keeps its 3.1 m height
        // and gains the width.
        activity.steps("tap Box van", "type Width (m) = 2.4", "tap Save")
        assertTrue(activity.shows("H 3.1 m · W 2.4 m"))
        val rows = runBlocking(Dispatchers.IO) { repository.vehicleProfileDao.all() }
        // Only Lorry is still the default; the list is compared in the order the DAO returns.
        assertEquals(listOf("Lorry" to true, "Box van" to false), rows.map { it.name to it.isDefault })
    }

    @Test
    fun routePolicyOptimizerAndRetentionAreSavedAndKept() {
        val activity = routing().steps("tap Routing Policies", "tap Add policy", "type Policy name = City", "tap Avoid tolls",
            "tap Avoid ferries", "type Description = Centre only", "tap Save")
        assertTrue(activity.shows("Avoids tolls, ferries"))
        val policy = runBlocking(Dispatchers.IO) { repository.routePolicyDao.all() }.single()
        // Only the two tapped avoid flags are true, and the policy is not the default.
        assertEquals(listOf(true, false, true, false, false, false), with(policy) {
            listOf(avoidTolls, avoidHighways, avoidFerries, avoidUnpaved, avoidLez, isDefault)
        })
        assertEquals("Centre only", policy.description)
        // These choices are checked in a second activity with no Save tap, so they must already be
        // stored.
        activity.steps("tap Optimization Provider", "tap MAPBOX", "type Trip retention (days) = 30")
        // A new activity has a new view model, which reads the stored settings.
        val again = start().steps("tap Settings", "tap Routing settings", "tap Optimization Provider")
        // The provider option must be checked, not merely present.
        assertTrue(again.shows("MAPBOX") && (again.find("MAPBOX") as CompoundButton).isChecked)
        assertEquals("30", (again.find("Trip retention (days)") as EditText).text.toString())
    }
}
