/*
 * Drives MainActivity under Robolectric by tapping and typing on visible text to check onboarding,
 * creating and activating projects and sites, editing, trashing and restoring, and the dashboard's
 * next-step hint. Each test builds a fresh activity with start, and most go straight to Projects
 * through projects, which leaves onboarding first. The project helper then fills the new-project
 * form. Some tests reach into the app container's repository or billing store to seed rows or read
 * preferences, then check that the screen reacts.
 */
package unnamed

import android.app.Activity
import com.selnora.vdrscopepro.MainActivity
import com.selnora.vdrscopepro.data.local.AssignmentEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through MainActivity: onboarding, projects and sites, the next-step dashboard. */
@RunWith(RobolectricTestRunner::class)
class ProjectSiteJobsTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * The preference assertions later read stores through startedApp(), and they expect the values
     * this activity wrote, so both go through the same container.
     */
    private fun start(): Activity {
        startedApp()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The site defaults to blank, and the form is still filled with it;
     * createProjectsWithTheirPrimarySites shows that such a project then lists a site called
     * 'Primary Site'. Each call ends by asserting that the new name appears.
     */
    private fun Activity.project(name: String, site: String = "") {
        tap("New project")
        type("Project name", name)
        type(WorkspaceContent.PRIMARY_SITE_HINT, site)
        tap("Create project")
        assertTrue(shows(name))
    }

    /**
     * Taps 'Get started' first, so onboarding must be showing, as it is on a fresh start.
     */
    private fun Activity.projects(): Activity = apply { tap("Get started"); tap("Projects") }

    @Test
    fun onboardingShowsUntilLeftAndAgainOnRequest() {
        val activity = start()
        assertTrue(activity.shows("Welcome"))
        activity.tap("Get started")
        assertTrue(activity.shows("Operations"))
        // The seen flag is stored in the billing store as the string "true", not as a boolean.
        val store = startedApp().container.billing().store
        assertEquals("true", store.getString("pref_has_seen_onboarding_billing", null))
        // Settings can bring onboarding back even after the flag is set.
        activity.tap("Settings")
        activity.tap("Show onboarding again")
        assertTrue(activity.shows("Welcome"))
    }

    @Test
    fun onboardingFlagAndEntitlementDecideAtConstruction() {
        val app = startedApp()
        app.container.billing().store.edit().putString("pref_has_seen_onboarding_billing", "true").apply()
        assertFalse(AppViewModel(app).showOnboarding.value as Boolean)
        app.container.billing().store.edit().putString("pref_has_seen_onboarding_billing", "false").apply()
        assertTrue(AppViewModel(app).showOnboarding.value as Boolean)
        app.container.billing().state.set(EntitledState())
        assertFalse(AppViewModel(app).showOnboarding.value as Boolean)
    }

    @Test
    fun createProjectsWithTheirPrimarySites() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.project("Depot Roof")
        // Tapping a project card makes it active, which the ' (active)' suffix marks; Depot Roof
        // got no site, so it lists 'Primary Site'.
        activity.tap("Depot Roof")
        assertTrue(activity.shows("Depot Roof (active)"))
        assertTrue(activity.shows("Primary Site"))
        activity.tap("Harbour Wall")
        assertTrue(activity.shows("North Pier"))
    }

    @Test
    fun selectActiveProjectAndSite() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.tap("Harbour Wall")
        assertTrue(activity.shows("Tap card to activate site"))
        activity.tap("Activate site")
        assertTrue(activity.shows("Current Field Site"))
        val prefs = startedApp().container.repository().preferences
        // The active site id is written asynchronously, so it is polled instead of read once.
        assertTrue(waitFor { prefs.getString("active_site_id", null) != null })
    }

    @Test
    fun createSiteInActiveProject() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.tap("Harbour Wall")
        activity.tap("New site")
        activity.type("Site name", "South Gate")
        activity.type("Address", "1 Quay Road")
        activity.type("Latitude", "51.5")
        activity.type("Longitude", "-0.12")
        activity.tap("Save site")
        assertTrue(activity.shows("Site created."))
        // Coordinates show with five decimals: 51.5 becomes 51.50000 and -0.12 becomes -0.12000.
        assertTrue(activity.shows("GPS: 51.50000, -0.12000"))
        assertTrue(activity.shows("1 Quay Road"))
    }

    @Test
    fun editSaveAndRestoreSite() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.tap("Harbour Wall")
        activity.tap("Edit site")
        activity.type("Site name", "North Pier East")
        activity.tap("Save changes")
        assertTrue(activity.shows("Site saved."))
        // A trash tap needs the 'Move to trash' confirmation before the restore button appears.
        activity.tap("Trash North Pier East")
        activity.tap("Move to trash")
        activity.tap("Restore North Pier East")
        assertTrue(activity.shows("Site restored."))
        assertTrue(activity.shows("North Pier East") && activity.shows("Edit site"))
        // With its project in the trash, the site stays there and the repository's message shows.
        activity.tap("Trash North Pier East")
        activity.tap("Move to trash")
        activity.tap("Trash Harbour Wall")
        activity.tap("Move to trash")
        activity.tap("Restore North Pier East")
        assertTrue(activity.shows("Restore the project before restoring this site."))
    }

    @Test
    fun editShowsOnlyForCreatorOrLocalSitesWithoutCreator() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.tap("Harbour Wall")
        assertTrue(activity.shows("Edit site"))
        val repository = startedApp().container.repository()
        // Under another member id the project's sites no longer belong to this user, so the edit
        // button is gone after leaving Projects and coming back.
        repository.putPreferenceString("pref_member_id", "someone-else")
        activity.tap("Operations")
        activity.tap("Projects")
        assertTrue(activity.shows("Activate site"))
        assertTrue(activity.find("Edit site") == null)
        // Of two sites without a creator, only the local one offers edit.
        val projectId = repository.preferences.getString("active_project_id", null)!!
        runBlocking {
            // These rows are inserted straight through the DAO with no creator; the wait on
            // 'Berth' checks that the list picks them up.
            repository.siteDao.insert(SiteEntity("s-local", projectId, "Annex", createdAt = 1L))
            repository.siteDao.insert(SiteEntity("s-dispatched", projectId, "Berth", createdAt = 1L, source = "DISPATCHER"))
        }
        assertTrue(activity.shows("Berth"))
        val texts = activity.texts()
        // Filtering down to three labels checks their order: the one 'Edit site' follows Annex, so
        // the DISPATCHER-sourced Berth gets none.
        assertEquals(listOf("Annex", "Edit site", "Trash Annex"), texts.filter { it in setOf("Annex", "Edit site", "Trash Annex") })
        assertEquals(1, texts.count { it == "Edit site" })
    }

    @Test
    fun trashProjectAndSiteAfterConfirmation() {
        val activity = start().projects()
        activity.project("Harbour Wall", "North Pier")
        activity.project("Depot Roof")
        activity.tap("Harbour Wall")
        activity.tap("Trash North Pier")
        assertTrue(activity.shows("Move site North Pier to trash?"))
        activity.tap("Move to trash")
        assertTrue(activity.shows("Site moved to trash."))
        assertTrue(activity.shows("Restore North Pier"))
        activity.tap("Trash Depot Roof")
        // Cancel leaves the project in place, so trashing a project needs an explicit
        // confirmation.
        activity.tap("Cancel")
        assertTrue(activity.shows("Depot Roof"))
        activity.tap("Trash Depot Roof")
        activity.tap("Move to trash")
        assertTrue(activity.shows("Project moved to trash."))
        // The card goes away only after main-looper work runs, so idle is pumped inside the wait.
        assertTrue(waitFor { idle(); activity.find("Depot Roof") == null })
    }

    @Test
    fun dashboardShowsNextStepAndOpensItsDestination() {
        val activity = start()
        activity.tap("Get started")
        // With no assignment, the hint points to assignments.
        assertTrue(activity.shows("No current assignment"))
        assertTrue(activity.shows("Next step: Open assignments"))
        activity.tap("Projects")
        activity.project("Harbour Wall", "North Pier")
        activity.tap("Harbour Wall")
        val repository = startedApp().container.repository()
        val projectId = repository.preferences.getString("active_project_id", null)!!
        runBlocking {
            // The assignment goes to the member from getOrCreateMemberId, the same id the device
            // uses, so it counts as current and the hint moves on to site selection.
            repository.syncAssignments(listOf(AssignmentEntity("a1", projectId, null, null, "Inspect pier", "", repository.getOrCreateMemberId(),
                "NORMAL", "ASSIGNED", null, null, 1L, "LOCAL", 1L, 1L)))
        }
        activity.tap("Operations")
        assertTrue(activity.shows("Inspect pier"))
        assertTrue(activity.shows("Next step: Select and review site"))
        // The hint's button leads to the Projects screen, recognised here by its 'New site'
        // button.
        activity.tap("Select and review site")
        assertTrue(activity.shows("New site"))
    }
}
