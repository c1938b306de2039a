/*
 * Builds a SiteWorkflowState summary from a navigation state, assignment content, the current
 * navigation session and trip, plus settings held by the view model. As a five-argument coroutine
 * lambda, invoke copies the four inputs into a fresh instance and runs invokeSuspend on it, which
 * reads them back and computes the result without suspending. invokeSuspend narrows the assignment
 * list by role, picks the first open assignment and the latest visit to the selected site, and
 * counts outbox and media items. It then walks an ordered rule chain to choose the single next
 * step the user is shown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.selnora.vdrscopepro.data.local.AssignmentEntity;
import com.selnora.vdrscopepro.data.local.DispatcherOutboxEntity;
import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.NavigationSessionEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;
import com.selnora.vdrscopepro.data.local.SiteVisitEntity;
import com.selnora.vdrscopepro.data.local.TripEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AssignmentSummaryBuilder extends SuspendLambda implements SuspendFunction5 {

    /**
     * View model that supplies the preferences repository, the user role and the search query; it
     * is handed on to every instance that invoke creates.
     */
    public final AppViewModel viewModel;

    public AssignmentSummaryBuilder(AppViewModel viewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Inputs of one run, set by invoke on the new instance before invokeSuspend reads them; the
     * session and trip may be null, and the rule chain treats null as not started.
     */
    public NavigationState state;
    public AssignmentContent content;
    public NavigationSessionEntity session;
    public TripEntity trip;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        NavigationState navigationState = (NavigationState) obj;
        AssignmentContent assignmentContent = (AssignmentContent) obj2;
        NavigationSessionEntity navigationSessionEntity = (NavigationSessionEntity) obj3;
        TripEntity tripEntity = (TripEntity) obj4;
        Continuation continuation = (Continuation) obj5;
        // A new instance per call keeps one run's inputs apart from any other run, so these fields
        // are never shared between calls.
        AssignmentSummaryBuilder assignmentSummaryBuilder = new AssignmentSummaryBuilder(this.viewModel, continuation);
        assignmentSummaryBuilder.state = navigationState;
        assignmentSummaryBuilder.content = assignmentContent;
        assignmentSummaryBuilder.session = navigationSessionEntity;
        assignmentSummaryBuilder.trip = tripEntity;
        return assignmentSummaryBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavigationState navigationState = this.state;
        AssignmentContent assignmentContent = this.content;
        NavigationSessionEntity navigationSessionEntity = this.session;
        TripEntity tripEntity = this.trip;
        // A failed resumption value is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        AppViewModel appViewModel = this.viewModel;
        FieldDataRepository fieldDataRepository = appViewModel.prefs;
        List assignments;
        // Other roles get the full list; the filter below keeps the original order of the
        // assignments it retains.
        if (appViewModel.userRole.flow.getValue() == UserRole.FIELD_WORKER) {
            // field workers only see their own assignments or those whose assignee matches the search query
            String memberId = fieldDataRepository.getOrCreateMemberId();
            String query = (String) appViewModel.searchQuery.flow.getValue();
            ArrayList visibleAssignments = new ArrayList();
            assignments = visibleAssignments;
            for (Object candidate : navigationState.assignments) {
                AssignmentEntity assignmentEntity = (AssignmentEntity) candidate;
                // A blank query turns off the text match, so with an empty query only assignments
                // whose assignee equals the member id stay; with a non-blank query, assignments
                // whose assignee contains that text stay too.
                if (ObjectEquality.areEqual(assignmentEntity.getAssignedTo(), memberId) || (!StringChecks.isBlank(query) && StringSearch.containsText(assignmentEntity.getAssignedTo(), query, true))) {
                    visibleAssignments.add(candidate);
                }
            }
        } else {
            assignments = navigationState.assignments;
        }
        ProjectEntity selectedProject = navigationState.project;
        SiteEntity selectedSite = navigationState.site;
        List siteVisits = navigationState.siteVisits;
        List outbox = navigationState.outbox;
        List mediaAssets = assignmentContent.mediaAssets;
        List findings = assignmentContent.findings;
        List reports = assignmentContent.reports;
        fieldDataRepository.getClass();
        // Offline map readiness is read from preferences and defaults to false when never stored,
        // which stops any assignment with a selected site at CHECK_OFFLINE_MAP.
        boolean offlineMapReady = fieldDataRepository.preferences.getBoolean("pref_offline_map_ready", false);
        // Dereferencing each list makes a null list fail here with a NullPointerException rather
        // than later inside the loops.
        assignments.getClass();
        siteVisits.getClass();
        outbox.getClass();
        mediaAssets.getClass();
        findings.getClass();
        reports.getClass();
        // The current assignment is the first one in list order whose parsed status is neither
        // COMPLETED nor CANCELLED; for statuses [COMPLETED, ASSIGNED, CANCELLED] it is the second
        // entry, and if the list is empty or every entry is closed it is null.
        Iterator assignmentIterator = assignments.iterator();
        Object candidate;
        while (true) {
            if (!assignmentIterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = assignmentIterator.next();
            AssignmentEntity candidateAssignment = (AssignmentEntity) candidate;
            Set closedStatuses = SetsKt.setOf(new AssignmentStatus[]{AssignmentStatus.COMPLETED, AssignmentStatus.CANCELLED});
            String status = candidateAssignment.getStatus();
            if (!closedStatuses.contains(AssignmentStatusParser.parse(status))) {
                break;
            }
        }
        AssignmentEntity assignment = (AssignmentEntity) candidate;
        SiteVisitEntity siteVisitEntity;
        // Without a selected site no visit is looked up, so arrival and departure both stay false.
        if (selectedSite != null) {
            ArrayList visitsAtSite = new ArrayList();
            for (Object visit : siteVisits) {
                if (ObjectEquality.areEqual(((SiteVisitEntity) visit).getSiteId(), selectedSite.getId())) {
                    visitsAtSite.add(visit);
                }
            }
            // latest arrival wins; on equal arrival times the first visit is kept
            Iterator visitIterator = visitsAtSite.iterator();
            Object latestVisit;
            if (!visitIterator.hasNext()) {
                latestVisit = null;
            } else {
                latestVisit = visitIterator.next();
                if (visitIterator.hasNext()) {
                    long latestArrivedAt = ((SiteVisitEntity) latestVisit).getArrivedAt();
                    do {
                        Object nextVisit = visitIterator.next();
                        long arrivedAt = ((SiteVisitEntity) nextVisit).getArrivedAt();
                        // The comparison is strict, so arrivals 100, 250, 250 keep the second
                        // visit.
                        if (latestArrivedAt < arrivedAt) {
                            latestVisit = nextVisit;
                            latestArrivedAt = arrivedAt;
                        }
                    } while (visitIterator.hasNext());
                }
            }
            siteVisitEntity = (SiteVisitEntity) latestVisit;
        } else {
            siteVisitEntity = null;
        }
        // Arrival only needs some visit at the selected site, but departure is judged on the
        // latest visit alone, so an older departed visit does not count while a newer one is still
        // open.
        boolean hasArrived = siteVisitEntity != null;
        boolean hasDeparted = siteVisitEntity != null && siteVisitEntity.getDepartedAt() != null;
        Iterable outboxItems = outbox;
        boolean outboxIsCollection = outboxItems instanceof Collection;
        int pendingCount;
        // An empty collection skips the loop; the count is 0 either way.
        if (outboxIsCollection && ((Collection) outboxItems).isEmpty()) {
            pendingCount = 0;
        } else {
            pendingCount = 0;
            for (DispatcherOutboxEntity dispatcherOutboxEntity : (Iterable<DispatcherOutboxEntity>) outboxItems) {
                // Items in PENDING, SENDING or RETRYING count as pending; the overflow test throws
                // instead of letting the count wrap negative past Integer.MAX_VALUE.
                Set activeStates = SetsKt.setOf(new OutboxState[]{OutboxState.PENDING, OutboxState.SENDING, OutboxState.RETRYING});
                String stateName = dispatcherOutboxEntity.getState();
                if (activeStates.contains(OutboxStateParser.parse(stateName)) && ++pendingCount < 0) {
                    ArrayUtilsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        int blockedCount;
        if (outboxIsCollection && ((Collection) outboxItems).isEmpty()) {
            blockedCount = 0;
        } else {
            blockedCount = 0;
            for (DispatcherOutboxEntity dispatcherOutboxEntity : (Iterable<DispatcherOutboxEntity>) outboxItems) {
                // A second pass counts PAUSED, BLOCKED and DEAD_LETTER items; an item in any other
                // state falls into neither count.
                Set stuckStates = SetsKt.setOf(new OutboxState[]{OutboxState.PAUSED, OutboxState.BLOCKED, OutboxState.DEAD_LETTER});
                String stateName = dispatcherOutboxEntity.getState();
                if (stuckStates.contains(OutboxStateParser.parse(stateName)) && ++blockedCount < 0) {
                    ArrayUtilsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        AssignmentStatus assignmentStatus;
        if (assignment != null) {
            String status = assignment.getStatus();
            assignmentStatus = AssignmentStatusParser.parse(status);
        } else {
            assignmentStatus = null;
        }
        NextStep nextStep;
        // Rules are checked in order and the first match wins, so each later rule assumes all
        // earlier ones passed. Example: a site is selected, the offline map is ready, the status
        // is not ASSIGNED, and there is no session and no visit, which gives NAVIGATE; the same
        // case with a session gives CONFIRM_ARRIVAL.
        if (assignment == null) {
            nextStep = new NextStep(NextStepType.SELECT_ASSIGNMENT, "Open assignments", "operations");
        } else {
            NextStepType nextStepType = NextStepType.REVIEW_SITE;
            // REVIEW_SITE is shared by the no-site case and the ASSIGNED case; only the label and
            // destination differ.
            if (selectedSite == null) {
                nextStep = new NextStep(nextStepType, "Select and review site", "projects");
            } else if (!offlineMapReady) {
                nextStep = new NextStep(NextStepType.CHECK_OFFLINE_MAP, "Check offline map", "map");
            } else if (assignmentStatus == AssignmentStatus.ASSIGNED) {
                nextStep = new NextStep(nextStepType, "Accept and review assignment", "operations");
            } else if (navigationSessionEntity == null && !hasArrived) {
                nextStep = new NextStep(NextStepType.NAVIGATE, "Navigate to site", "map");
            } else if (!hasArrived) {
                nextStep = new NextStep(NextStepType.CONFIRM_ARRIVAL, "Confirm arrival", "operations");
            } else if (tripEntity == null && mediaAssets.isEmpty()) {
                nextStep = new NextStep(NextStepType.START_SESSION, "Start field session", "operations");
            } else if (mediaAssets.isEmpty()) {
                nextStep = new NextStep(NextStepType.CAPTURE_EVIDENCE, "Capture evidence", "camera");
            } else if (findings.isEmpty()) {
                nextStep = new NextStep(NextStepType.CREATE_FINDINGS, "Create findings", "findings");
            } else if (!CollectionsKt.contains(SetsKt.setOf(new AssignmentStatus[]{AssignmentStatus.COMPLETED, AssignmentStatus.BLOCKED}), assignmentStatus)) {
                nextStep = new NextStep(NextStepType.COMPLETE_ASSIGNMENT, "Complete assignment", "operations");
            } else if (reports.isEmpty()) {
                nextStep = new NextStep(NextStepType.GENERATE_REPORT, "Generate report", "reports");
            } else if (!hasDeparted) {
                nextStep = new NextStep(NextStepType.CONFIRM_DEPARTURE, "Confirm departure", "operations");
            } else if (blockedCount <= 0 && pendingCount <= 0) {
                nextStep = new NextStep(NextStepType.COMPLETE, "Assignment complete", "reports");
            } else {
                nextStep = new NextStep(NextStepType.VERIFY_SYNC, "Resolve and verify sync", "settings");
            }
        }
        String assignmentId = assignment != null ? assignment.getId() : null;
        String title;
        // A missing assignment and an assignment with a null title both fall back to the
        // placeholder title.
        if (assignment == null || (title = assignment.getTitle()) == null) {
            title = "No current assignment";
        }
        String name = selectedProject != null ? selectedProject.getName() : null;
        String siteName = selectedSite != null ? selectedSite.getName() : null;
        NextStepType stepType = (NextStepType) nextStep.type;
        String label = (String) nextStep.label;
        String destination = (String) nextStep.destination;
        // On site means the latest visit at the selected site has no departure time yet.
        boolean onSite = hasArrived && !hasDeparted;
        boolean hasTrip = tripEntity != null;
        Iterable mediaItems = mediaAssets;
        int activeMediaCount;
        if (mediaItems instanceof Collection && ((Collection) mediaItems).isEmpty()) {
            activeMediaCount = 0;
        } else {
            activeMediaCount = 0;
            // Archived media are left out of this count, but the rule chain tested the unfiltered
            // list, so a list holding only archived media passes the evidence rule while this
            // count reports 0.
            for (MediaAssetEntity mediaAssetEntity : (Iterable<MediaAssetEntity>) mediaItems) {
                if (!mediaAssetEntity.isArchived() && ++activeMediaCount < 0) {
                    ArrayUtilsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Findings and reports are counted as raw list sizes, with no filtering.
        int findingCount = findings.size();
        int reportCount = reports.size();
        return new SiteWorkflowState(assignmentId, title, name, siteName, stepType, label, destination, onSite, hasTrip, offlineMapReady, pendingCount, blockedCount, activeMediaCount, findingCount, reportCount);
    }
}
