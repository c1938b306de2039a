/*
 * Holds the state that screens read. At construction it loads stored preferences into writable
 * state flows. It shares the repository's database flows in the view model's coroutine scope and
 * chains them so the chosen project drives its sites, assignments, media and reports, and finally
 * one assignment summary. Setters for selection, profile and role write the new value into the
 * matching state and also persist it through the repository or its SharedPreferences. Storage work
 * such as creating projects or sites, capturing evidence and changing media is launched as
 * coroutines in the view model scope, with outcomes passed to a ResultCallback where one is given.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.room.coroutines.FlowUtil;

import com.selnora.vdrscopepro.VdrScopeApplication;
import com.selnora.vdrscopepro.data.local.AppDatabase_Impl;
import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The Application passed in must be the app's own Application subclass, because the constructor
 * casts it to reach the dependency container that supplies the repository, billing and the
 * holders.
 */
public final class AppViewModel extends AppContextHolder {
    public TaskHandle taskHandle;
    public final AppContainer container;
    /**
     * Repository whose SharedPreferences hold the settings read in the constructor and written by
     * the setters; it also supplies the database flows shared below.
     */
    public final FieldDataRepository prefs;
    /**
     * Writable screen state, started at InitialUiState; uiStateFlow is the view handed to
     * observers. The same pairing of a MutableFlowState with a ProgressFlowView built over it
     * repeats for the settings below.
     */
    public final MutableFlowState uiState;
    public final ProgressFlowView uiStateFlow;
    public final BillingManager billingManager;
    public final ProgressFlowView billingStateFlow;
    public final MutableFlowState showOnboarding;
    public final ProgressFlowView projectsFlow;
    public final ProgressFlowView sitesFlow;
    public final ProgressFlowView mediaAssetsFlow;
    public final ProgressFlowView projectsInvalidationFlow;
    public final ProgressFlowView sitesInvalidationFlow;
    public final ProgressFlowView mediaInvalidationFlow;
    /** The trashed projects, sites and evidence: the same flows as the three invalidation flows above. */
    public final ProgressFlowView trashedProjects;
    public final ProgressFlowView trashedSites;
    public final ProgressFlowView trashedMedia;
    public final ProgressFlowView reportsFlow;
    public final ProgressFlowView observationsFlow;
    public final ProgressFlowView dispatcherOutboxFlow;
    public final ProgressFlowView navigationSessionsFlow;
    public final ProgressFlowView vehicleProfilesFlow;
    public final ProgressFlowView routePoliciesFlow;
    public final ProgressFlowView tripsFlow;
    /**
     * Ids of the chosen project and site, restored from preferences at startup and null when
     * nothing is chosen; activeProject and activeSite are derived from them.
     */
    public final MutableFlowState activeProjectId;
    public final MutableFlowState activeSiteId;
    public final MutableFlowState unreadChatCount;
    /**
     * The selected assignment id is not persisted, so each new instance starts with no assignment
     * selected.
     */
    public final MutableFlowState assignmentId;
    public final MutableFlowState inspector;
    public final ProgressFlowView inspectorFlow;
    public final MutableFlowState organizationName;
    public final ProgressFlowView organizationFlow;
    public final MutableFlowState companyProfile;
    public final ProgressFlowView companyProfileFlow;
    public final MutableFlowState highResEnabled;
    public final ProgressFlowView highResEnabledFlow;
    public final MutableFlowState routeOptimizer;
    public final ProgressFlowView routeOptimizerFlow;
    public final MutableFlowState tripRetentionDays;
    public final ProgressFlowView tripRetentionDaysFlow;
    public final MutableFlowState dispatcherBaseUrl;
    public final ProgressFlowView dispatcherBaseUrlFlow;
    public final MutableFlowState dispatcherPlaceholderText;
    public final MutableFlowState dispatcherBusy;
    public final ProgressFlowView dispatcherBusyFlow;
    public final MutableFlowState roleLocked;
    public final ProgressFlowView roleLockedFlow;
    public final ProgressFlowView sessionBusyFlow;
    public final ProgressFlowView exportBusyFlow;
    public final ProgressFlowView dispatcherWifiOnlyFlow;
    public final ProgressFlowView syncStatusFlow;
    public final ProgressFlowView syncMessageFlow;
    public final ProgressFlowView uploadProgressFlow;
    public final ProgressFlowView outboxFlow;
    public final ProgressFlowView outboxStatusFlow;
    public final ProgressFlowView weatherFlow;
    public final ProgressFlowView photoCountFlow;
    public final ProgressFlowView weatherStatusFlow;
    public final MutableFlowState userRole;
    public final ProgressFlowView userRoleFlow;
    public final ProgressFlowView activeProject;
    public final ProgressFlowView projectSitesFlow;
    public final ProgressFlowView projectAssignmentsFlow;
    public final ProgressFlowView projectMediaFlow;
    public final ProgressFlowView selectedAssignmentFlow;
    public final ProgressFlowView activeSite;
    public final ProgressFlowView activeMediaFlow;
    public final ProgressFlowView activeReportsFlow;
    public final ProgressFlowView activeAssignment;
    public final ProgressFlowView chatMessagesFlow;

    public AppViewModel(Application application) {
        super(application);
        // Fallback role used when the stored role name is missing or does not match a constant.
        final UserRole unset = UserRole.UNSET;
        final Integer zeroCount = 0;
        final Boolean falseValue = Boolean.FALSE;
        this.container = ((VdrScopeApplication) application).getContainer();
        FieldDataRepository repository = this.container.repository();

        LazyHolder chatHolder = this.container.chatHolder;
        LazyHolder syncHolder = this.container.sessionHolder;

        this.prefs = repository;
        this.uiState = StateFlows.create(InitialUiState.INSTANCE);
        this.uiStateFlow = new ProgressFlowView(this.uiState);
        this.billingManager = this.container.billing();
        this.billingStateFlow = this.container.billing().stateFlow;
        // Access state is derived from the billing state flow in the view model scope.
        this.accessState = new ProgressFlowView(RestrictedAccessKt.accessStateOf(this.billingStateFlow.flow, ViewModelScope.of(this)));
        // Onboarding shows only if the billing store has not recorded it as seen and the current
        // billing state is not an EntitledState; requestOnboarding can still force it on later.
        this.showOnboarding = StateFlows.create(
                !this.container.billing().store.getString("pref_has_seen_onboarding_billing", "false").equals("true")
                        && !(this.container.billing().stateFlow.flow.getValue() instanceof EntitledState));

        SharedPreferences preferences = this.prefs.preferences;
        // One empty list serves as the starting value of the list flows, so observers see no
        // items, not null, before the first database emission.
        List emptyValue = CollectionsKt.emptyList();
        // Each repository flow is shared in the view model scope with the common start policy and
        // a starting value, so its current value can be read at once through .flow.getValue(), as
        // captureEvidence does.
        this.projectsFlow = FlowUtils.share(this.prefs.projectsFlow, ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.sitesFlow = FlowUtils.share(this.prefs.sitesFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), emptyValue);
        this.mediaAssetsFlow = FlowUtils.share(this.prefs.mediaAssetsFlow,
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.projectsInvalidationFlow =
                FlowUtils.share(this.prefs.projectsInvalidationFlow, ViewModelScope.of(this),
                        DispatcherProvider.startPolicy(), emptyValue);
        this.sitesInvalidationFlow =
                FlowUtils.share(this.prefs.sitesInvalidationFlow, ViewModelScope.of(this),
                        DispatcherProvider.startPolicy(), emptyValue);
        this.mediaInvalidationFlow =
                FlowUtils.share(this.prefs.mediaInvalidationFlow, ViewModelScope.of(this),
                        DispatcherProvider.startPolicy(), emptyValue);
        this.trashedProjects = this.projectsInvalidationFlow;
        this.trashedSites = this.sitesInvalidationFlow;
        this.trashedMedia = this.mediaInvalidationFlow;
        this.reportsFlow = FlowUtils.share(((ReportHolder) this.container.reportHolder.getValue()).repository.reportsFlow,
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.observationsFlow = FlowUtils.share(this.prefs.observationsFlow,
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.dispatcherOutboxFlow = FlowUtils.share(this.prefs.dispatcherOutboxFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), emptyValue);
        // Navigation sessions, and trips below, start as null instead of an empty list, so
        // consumers can tell not yet loaded apart from none.
        this.navigationSessionsFlow = FlowUtils.share(this.prefs.navigationSessionsFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), null);
        this.vehicleProfilesFlow = FlowUtils.share(this.prefs.vehicleProfilesFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), emptyValue);
        this.routePoliciesFlow = FlowUtils.share(this.prefs.routePoliciesFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), emptyValue);
        this.tripsFlow = FlowUtils.share(this.prefs.tripsFlow, ViewModelScope.of(this),
                DispatcherProvider.startPolicy(), null);
        FlowUtils.share(this.prefs.teamStatusFlow, ViewModelScope.of(this), DispatcherProvider.startPolicy(),
                emptyValue);
        // A missing key yields null, which means nothing is selected.
        this.activeProjectId = StateFlows.create(preferences.getString("active_project_id", null));
        this.activeSiteId = StateFlows.create(preferences.getString("active_site_id", null));
        this.unreadChatCount = StateFlows.create(zeroCount);
        this.assignmentId = StateFlows.create(null);
        String inspectorName = preferences.getString("pref_inspector", "");
        // Each string setting falls back to its default again if getString returns null, so these
        // states start non-null.
        this.inspector = StateFlows.create(inspectorName == null ? "" : inspectorName);
        this.inspectorFlow = new ProgressFlowView(this.inspector);
        String defaultCompanyName = "VDR Scope Client";
        String orgName = preferences.getString("pref_org", "VDR Scope Client");
        this.organizationName = StateFlows.create(orgName == null ? "VDR Scope Client" : orgName);
        this.organizationFlow = new ProgressFlowView(this.organizationName);
        // The company name falls back first to the stored organization name and only then to the
        // built-in client name, so a profile that was never saved shows the organization.
        String orgNameForCompany = preferences.getString("pref_org", "VDR Scope Client");
        if (orgNameForCompany != null) {
            defaultCompanyName = orgNameForCompany;
        }
        String storedCompanyName = preferences.getString("pref_company_name", defaultCompanyName);
        String companyName = storedCompanyName == null ? defaultCompanyName : storedCompanyName;
        String storedSubtitle = preferences.getString("pref_company_subtitle",
                "Certified Technical Field Inspection & Forensic Report");
        String subtitle = storedSubtitle == null ? "Certified Technical Field Inspection & Forensic Report" : storedSubtitle;
        String storedPhone = preferences.getString("pref_company_phone", "");
        String phone = storedPhone == null ? "" : storedPhone;
        String storedEmail = preferences.getString("pref_company_email", "");
        String email = storedEmail == null ? "" : storedEmail;
        String storedLicense = preferences.getString("pref_company_license", "");
        String license = storedLicense == null ? "" : storedLicense;
        String storedColor = preferences.getString("pref_company_color", "#0F766E");
        String color = storedColor == null ? "#0F766E" : storedColor;
        String storedLogoPath = preferences.getString("pref_company_logo_path", "");
        String logoPath = storedLogoPath == null ? "" : storedLogoPath;
        // Argument order is name, subtitle, phone, email, license, accent color, logo path;
        // saveCompanyProfile writes the same seven keys back, with reportTitle going to the
        // subtitle key.
        this.companyProfile = StateFlows.create(new WorkspaceSettings(companyName, subtitle, phone, email, license,
                color, logoPath));
        this.companyProfileFlow = new ProgressFlowView(this.companyProfile);
        this.highResEnabled = StateFlows.create(preferences.getBoolean("pref_high_res", true));
        this.highResEnabledFlow = new ProgressFlowView(this.highResEnabled);
        // The route optimizer is kept as its stored text, LOCAL by default.
        String optimizer = preferences.getString("pref_route_optimizer", "LOCAL");
        this.routeOptimizer = StateFlows.create(optimizer != null ? optimizer : "LOCAL");
        this.routeOptimizerFlow = new ProgressFlowView(this.routeOptimizer);
        String routingUrl = preferences.getString("pref_self_hosted_routing_url", "");
        MutableFlowState selfHostedRoutingUrl = StateFlows.create(routingUrl == null ? "" : routingUrl);
        new ProgressFlowView(selfHostedRoutingUrl);
        // Retention days are held as text, not a number, with 90 as the default.
        String retentionDays = preferences.getString("pref_trip_retention_days", "90");
        this.tripRetentionDays = StateFlows.create(retentionDays != null ? retentionDays : "90");
        this.tripRetentionDaysFlow = new ProgressFlowView(this.tripRetentionDays);
        String defaultDispatcherUrl = "https://fieldapp.example";
        String dispatcherUrl = preferences.getString("pref_dispatcher_base_url", "https://fieldapp.example");
        if (dispatcherUrl == null) {
            dispatcherUrl = "https://fieldapp.example";
        }
        // A stored URL that is blank, such as spaces left after clearing the field, is replaced by
        // the default, so this state never starts blank.
        this.dispatcherBaseUrl = StateFlows.create(!StringChecks.isBlank(dispatcherUrl) ? dispatcherUrl : defaultDispatcherUrl);
        this.dispatcherBaseUrlFlow = new ProgressFlowView(this.dispatcherBaseUrl);
        this.dispatcherPlaceholderText = StateFlows.create("");
        this.dispatcherBusy = StateFlows.create(falseValue);
        this.dispatcherBusyFlow = new ProgressFlowView(this.dispatcherBusy);
        // The role is locked while the identity comes from the dispatcher (saveIdentity stores "true").
        this.roleLocked = StateFlows.create("true".equals(preferences.getString("pref_server_managed_identity", "false")));
        this.roleLockedFlow = new ProgressFlowView(this.roleLocked);
        // Session and export busy flags start false on every construction and are not read from
        // preferences.
        MutableFlowState sessionBusy = StateFlows.create(falseValue);
        this.sessionBusyFlow = new ProgressFlowView(sessionBusy);
        MutableFlowState exportBusy = StateFlows.create(falseValue);
        this.exportBusyFlow = new ProgressFlowView(exportBusy);
        MutableFlowState dispatcherWifiOnly = StateFlows.create(preferences.getBoolean("pref_dispatcher_wifi_only", false));
        this.dispatcherWifiOnlyFlow = new ProgressFlowView(dispatcherWifiOnly);
        // Sync, upload, outbox, weather and photo-count flows are taken as they are from the
        // container's holders, not shared again here.
        this.syncStatusFlow = ((SyncHolder) syncHolder.getValue()).statusFlow;
        this.syncMessageFlow = ((SyncHolder) syncHolder.getValue()).messageFlow;
        this.uploadProgressFlow = ((UploadHolder) this.container.uploadHolder.getValue()).progressFlow;
        this.outboxFlow = ((DispatcherScope) chatHolder.getValue()).entriesFlow;
        this.outboxStatusFlow = ((DispatcherScope) chatHolder.getValue()).statusFlow;
        this.weatherFlow = this.container.weatherHolder().weatherFlow;
        this.photoCountFlow = ((MediaHolder) this.container.mediaHolder.getValue()).photoCountFlow;
        // Weather status starts with an unavailable message on every construction.
        MutableFlowState weatherStatus = StateFlows.create("Weather unavailable");
        this.weatherStatusFlow = new ProgressFlowView(weatherStatus);

        UserRole role;
        // An unknown stored name makes valueOf throw, and the catch turns that into UNSET; for
        // example, an empty stored string has no matching constant and becomes UNSET.
        try {
            String roleName = preferences.getString("pref_user_role", "UNSET");
            role = UserRole.valueOf(roleName != null ? roleName : "UNSET");
        } catch (Exception e) {
            role = unset;
        }

        this.userRole = StateFlows.create(role);
        this.userRoleFlow = new ProgressFlowView(this.userRole);
        // An UNSET role is promoted to FIELD_WORKER and saved, so later launches read FIELD_WORKER
        // directly; this check ignores roleLocked.
        if (this.userRole.getValue() == unset) {
            this.userRole.update(null, UserRole.FIELD_WORKER);
            this.prefs.putPreferenceString("pref_user_role", "FIELD_WORKER");
        }

        // activeProject is built from the project list and the chosen id through ProjectPicker and
        // starts as null; the per-project flows below all hang off it.
        this.activeProject = FlowUtils.share(new CombinedFlow(this.projectsFlow, this.activeProjectId, new ProjectPicker(3, null, 0), 0),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), null);
        // Loaders 0 to 6 are each mapped over activeProject and start with an empty list; the
        // outputs of 2 and 3 are kept in locals because selectedAssignmentFlow and projectState
        // consume them.
        this.projectSitesFlow = FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(0, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.projectAssignmentsFlow = FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(1, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        ProgressFlowView assignmentsForProject = FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(2, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        ProgressFlowView projectDetailsFlow = FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(3, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(4, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.projectMediaFlow = FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(5, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        FlowUtils.share(FlowUtils.mapFlow(this.activeProject, new ProjectRelatedLoader(6, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        // The selected assignment is built from loader 2's output together with assignmentId, not
        // from all assignments, and starts as null.
        this.selectedAssignmentFlow = FlowUtils.share(new CombinedFlow(assignmentsForProject, this.assignmentId, new ProjectPicker(3, null, 2), 0),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), null);
        FlowUtils.share(FlowUtils.mapFlow(this.selectedAssignmentFlow, new ProjectRelatedLoader(7, this, null)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        // activeSite draws on the active project's sites, not on sitesFlow, together with
        // activeSiteId.
        this.activeSite = FlowUtils.share(new CombinedFlow(this.projectSitesFlow, this.activeSiteId, new ProjectPicker(3, null, 1), 0),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), null);
        // Media and reports are each paired with activeProject through ActiveProjectFilter, modes
        // 0 and 1 respectively.
        this.activeMediaFlow = FlowUtils.share(new CombinedFlow(this.mediaAssetsFlow, this.activeProject, new ActiveProjectFilter(0), 0),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        this.activeReportsFlow = FlowUtils.share(new CombinedFlow(this.reportsFlow, this.activeProject, new ActiveProjectFilter(1), 0),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), emptyValue);
        // The summary is built in two stages. projectState gathers project, site, project media,
        // loader 3 output and the dispatcher outbox, and workState gathers active media,
        // assignments and active reports. AssignmentSummaryBuilder then merges both with
        // navigation sessions and trips.
        CombinedFlowBuilder projectState = new CombinedFlowBuilder(6,
                new FlowSource[]{this.activeProject, this.activeSite, this.projectMediaFlow, projectDetailsFlow, this.dispatcherOutboxFlow},
                new NavigationStateCombiner(null));
        CombinedFlowBuilder workState = new CombinedFlowBuilder(4,
                new FlowSource[]{this.activeMediaFlow, this.projectAssignmentsFlow, this.activeReportsFlow},
                new ReportLoader(4, null));
        CombinedFlowBuilder summarySource = new CombinedFlowBuilder(5,
                new FlowSource[]{projectState, workState, this.navigationSessionsFlow, this.tripsFlow},
                new AssignmentSummaryBuilder(this, null));
        // Until the sources emit, observers see a placeholder asking to select an assignment, with
        // all counts at zero.
        this.activeAssignment = FlowUtils.share(summarySource, ViewModelScope.of(this), DispatcherProvider.startPolicy(),
                new SiteWorkflowState(null, "No current assignment", null, null, NextStepType.SELECT_ASSIGNMENT, "Open assignments", "operations", false, false,
                        false, 0, 0, 0, 0, 0));
        // Chat data comes from a Room flow over the chat_messages table, which Room re-runs when
        // that table changes; the DAO must be the generated implementation for the cast to its
        // database, and the shared flow starts at 0.
        this.chatMessagesFlow = FlowUtils.share(FlowUtil.createFlow((AppDatabase_Impl) ((ChatMessageDaoImpl) this.prefs.chatMessageDao).database, false,
                        new String[]{"chat_messages"}, new TableLambda(12)),
                ViewModelScope.of(this), DispatcherProvider.startPolicy(), zeroCount);
    }

    /**
     * Static entry point that launches the media change in the given view model's scope and
     * returns before it finishes.
     */
    public static void applyMediaChange(AppViewModel viewModel, MediaAssetEntity entity) {
        TableLambda change = new TableLambda(4);
        CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null,
                new MediaActionCoroutine(change, viewModel, entity, null, 1), 3);
    }

    public final ProgressFlowView getOrganizationFlow() {
        return this.organizationFlow;
    }

    public final ProgressFlowView getDispatcherOutboxFlow() {
        return this.dispatcherOutboxFlow;
    }

    public final ProgressFlowView getWeatherFlow() {
        return this.weatherFlow;
    }

    /**
     * Policy flags are read from preferences on each call, so a changed policy applies without
     * rebuilding the view model; both default to allowed.
     */
    public final boolean isImageEditingAllowed() {
        return this.prefs.preferences.getBoolean("policy_allow_image_editing", true);
    }

    public final boolean isRedactionAllowed() {
        return this.prefs.preferences.getBoolean("policy_allow_redaction", true);
    }

    /**
     * Forces onboarding on without touching the stored seen flag.
     */
    public final void requestOnboarding() {
        this.showOnboarding.update(null, Boolean.TRUE);
    }

    /**
     * Choosing a project clears the site both in memory and in preferences, so a site of the
     * previous project does not stay active; apply returns before the disk write completes.
     */
    public final void selectProject(ProjectEntity projectEntity) {
        this.activeProjectId.set(projectEntity.getId());
        this.prefs.preferences.edit().putString("active_project_id", projectEntity.getId()).apply();
        this.activeSiteId.set(null);
        this.prefs.setActiveSiteId(null);
    }

    /**
     * Example: if offline maps were marked ready for site A and site B is chosen, the ready flag
     * is cleared; choosing A again does not set it back here.
     */
    public final void selectSite(SiteEntity siteEntity) {
        this.activeSiteId.set(siteEntity.getId());
        this.prefs.setActiveSiteId(siteEntity.getId());
        if (!this.prefs.getStringPreference("pref_offline_map_ready_site_id", "").equals(siteEntity.getId())) {
            this.prefs.putPreferenceBoolean("pref_offline_map_ready", false);
        }
    }

    /**
     * The removal runs in the view model scope; this returns before the media is gone.
     */
    public final void deleteMedia(MediaAssetEntity mediaEntity) {
        CoroutineLauncher.launch(ViewModelScope.of(this), null, null, new RemoveMediaCoroutine(this, mediaEntity, null, 0), 3);
    }

    /**
     * Both texts and the callback go to ActionCoroutine, and the callback receives the outcome.
     */
    public final void updateMedia(MediaAssetEntity mediaEntity, String firstText, String secondText, final ResultCallback callback) {
        CoroutineLauncher.launch(ViewModelScope.of(this), null, null,
                new ActionCoroutine(callback, this, mediaEntity, firstText, secondText, null, 6), 3);
    }

    /**
     * The in-memory profile updates first, then all seven keys are written in one editor batch
     * with apply, so they are committed together.
     */
    public final void saveCompanyProfile(WorkspaceSettings settings) {
        this.companyProfile.update(null, settings);
        this.prefs.preferences.edit().putString("pref_company_name", settings.companyName).putString("pref_company_subtitle", settings.reportTitle)
                .putString("pref_company_phone", settings.phone).putString("pref_company_email", settings.email)
                .putString("pref_company_license", settings.license).putString("pref_company_color", settings.accentColor)
                .putString("pref_company_logo_path", settings.logoPath).apply();
    }

    /**
     * While roleLocked holds true the call does nothing; otherwise the constant name is stored,
     * which the constructor's valueOf reads back.
     */
    public final void setUserRole(UserRole role) {
        if ((Boolean) this.roleLocked.getValue()) {
            return;
        }

        this.userRole.update(null, role);
        this.prefs.putPreferenceString("pref_user_role", role.name());
    }

    /**
     * Each edit of the retention field is kept and stored as it is typed; the maintenance purge
     * parses it and falls back to 90 days.
     */
    public final void updateTripRetentionDays(String days) {
        this.tripRetentionDays.update(null, days);
        this.prefs.putPreferenceString("pref_trip_retention_days", days);
    }

    /**
     * Creation runs in a coroutine and this returns before the project exists; no callback reports
     * the outcome.
     */
    public final void createProject(String title, String projectName, String areaType, final String managerName, final String filePath) {
        CoroutineLauncher.launch(ViewModelScope.of(this), null, null,
                new CreateProjectCoroutine(this, title, managerName, filePath, projectName, areaType, null), 3);
    }

    /**
     * The outcome goes to callback; latitude and longitude may be null for a site without a
     * position.
     */
    public final void createSite(String name, String projectId, String address, final String contactName,
                                 final String notes, final Double latitude, final Double longitude, final ResultCallback callback) {
        CoroutineLauncher.launch(ViewModelScope.of(this), null, null,
                new CreateSiteCoroutine(callback, name, this,
                        projectId, address, contactName, notes, latitude, longitude, null), 3);
    }

    /**
     * Checks and annotates a capture before launching the save: it requires an active project,
     * measures the distance to the active site when both positions are known, and marks captures
     * outside the arrival radius in both notes and tags.
     */
    public final void captureEvidence(final File file, String reportTitle, String summary, Location location, String mediaType,
                                      String notes, String tags, final ResultCallback callback) {
        // Without an active project the callback receives a failed Outcome at once and nothing is
        // launched.
        final ProjectEntity project = (ProjectEntity) this.activeProject.flow.getValue();
        if (project == null) {
            callback.onResult(new Outcome(new Failure(new IllegalStateException("Create or select a project before capturing evidence."))));
            return;
        }

        final SiteEntity site = (SiteEntity) this.activeSite.flow.getValue();
        boolean outOfSite = false;
        Float deltaMeters;
        // Distance is measured only when the device location and the site's latitude and longitude
        // are all present; otherwise deltaMeters stays null and the capture is never flagged.
        if (location != null && (site != null ? site.getLatitude() : null) != null && site.getLongitude() != null) {
            double siteLatitude = site.getLatitude();
            double siteLongitude = site.getLongitude();
            float[] result = new float[1];
            // distanceBetween writes the distance in meters into result[0].
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), siteLatitude, siteLongitude, result);
            deltaMeters = result[0];
        } else {
            deltaMeters = null;
        }
        SharedPreferences preferences = this.prefs.preferences;
        String radiusText = "100";
        // The radius is stored as text; a null read falls back to 100.
        String sharedRadius = preferences.getString("policy_arrival_radius_meters", "100");
        if (sharedRadius != null) {
            radiusText = sharedRadius;
        }
        Float parsed;
        try {
            // Text that is not a valid float gives null and hence the 100 m default, e.g. abc
            // becomes 100.
            if (NumberChecks.isValidFloat(radiusText)) {
                parsed = Float.parseFloat(radiusText);
            } else {
                parsed = null;
            }
        } catch (NumberFormatException e) {
            parsed = null;
        }
        // Configured radius is clamped to 25..1000 m, default 100 m
        float radiusMeters;
        if (parsed != null) {
            // Example: a stored 5 becomes 25 and a stored 5000 becomes 1000.
            radiusMeters = MathUtils.clamp(parsed, 25.0F, 1000.0F);
        } else {
            radiusMeters = 100.0F;
        }
        // The comparison is strictly greater, so a capture exactly at the radius counts as on
        // site.
        if (deltaMeters != null && deltaMeters > radiusMeters) {
            outOfSite = true;
        }

        StringBuilder capturedNotes = new StringBuilder();
        capturedNotes.append(StringChecks.trim(notes).toString());
        if (outOfSite) {
            if (capturedNotes.length() > 0) {
                capturedNotes.append("\n");
            }
            // Both numbers are truncated to whole meters: 130.6 m against a 100 m radius reads
            // captured 130 m with configured radius 100 m.
            capturedNotes.append("Location notice: captured " + (int) deltaMeters.floatValue()
                    + " m from the active site (configured radius " + (int) radiusMeters + " m).");
        }

        // The candidates are the trimmed user tags and, when flagged, the outside-radius marker;
        // blank entries are dropped before joining with commas. Example: tags of " roof " when
        // flagged give roof,LOCATION_OUTSIDE_SITE_RADIUS, and blank tags when not flagged give an
        // empty string.
        Iterable tagCandidates = ArrayUtilsKt.listOf(new String[]{StringChecks.trim(tags).toString(),
                outOfSite ? "LOCATION_OUTSIDE_SITE_RADIUS" : ""});
        ArrayList nonBlankTags = new ArrayList<>();
        for (Object tag : tagCandidates) {
            if (!StringChecks.isBlank((String) tag)) {
                nonBlankTags.add(tag);
            }
        }
        String dispatcherTags = CollectionUtilsKt.joinToString(nonBlankTags, ",", null, null, null, 62);
        // The save receives the project and site read above, so a selection change during the save
        // does not redirect it.
        CoroutineLauncher.launch(ViewModelScope.of(this), null, null,
                new CaptureCoroutine(callback, this, project,
                        site, file, reportTitle, summary, location, mediaType, capturedNotes.toString(), dispatcherTags,
                        null), 3);
    }
}
