/*
 * Every instance carries a caseIndex and three untyped slots whose meaning and casts depend on
 * that case. The composable cases build further instances as click, text-change and result
 * callbacks, and these capture the cells remembered in projects. State therefore moves in a loop:
 * a click writes a cell, recomposition reads it back, and the next mode is picked from it. Site
 * edits and restores run as coroutines on ViewModelScope.of(viewModel). Every
 * composer.startReplaceGroup here is matched by composer.end(false) on each branch.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.List;

/**
 * The screens the root shows around AppViewModel: the operations dashboard, projects and their
 * sites (create, select, edit, trash, restore) and the first-run onboarding. One class serves
 * every body and action, chosen by caseIndex: composables 0 dashboard, 1 projects, 2 onboarding,
 * 3 a label; clicks 10 set a cell, 11 select a project, 12 create a project, 13 create a site,
 * 14 save a site, 15 restore a site, 16 trash a project, 17 trash a site, 18 leave onboarding,
 * 19 the dashboard's next step; 20 a field's new text; 21 createSite's outcome; a site card's site
 * 22 to activate, 23 to edit.
 */
public final class WorkspaceContent implements ComposableContent, ClickCallback, rv1, ResultCallback {
    /**
     * Label of fields[3] in the new-project form; createProject receives that field's text
     * untrimmed as its second argument.
     */
    static final String PRIMARY_SITE_HINT = "Primary site name (blank: Primary Site)";

    public final int caseIndex;
    public final AppViewModel viewModel;
    /**
     * Slot use by case: 10 takes the cell to set, the value, and optionally the field array to
     * clear. 12 to 14 take the field array, the form cell and the status cell. 21 takes the form
     * cell, the status cell and the success text.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkspaceContent(int caseIndex, AppViewModel viewModel, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (caseIndex) {
            case 0:
                dashboard(composer);
                break;
            case 1:
                projects(composer);
                break;
            case 2:
                onboarding(composer);
                break;
            default:
                // Case 3, and any other caseIndex, draws first as plain text; button and field use
                // this for their labels.
                TextComposables.text((String) first, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The next-step dashboard: the current assignment, its next step as an action, the counts and the trip control. */
    private void dashboard(Composer composer) {
        // Collecting the flow as state makes the dashboard recompose whenever the assignment state
        // changes.
        SiteWorkflowState state = (SiteWorkflowState) StateCollector.collectAsState(viewModel.activeAssignment.flow, composer);
        text(composer, state.title);
        text(composer, "Project: " + (state.projectName != null ? state.projectName : "none selected"));
        text(composer, "Site: " + (state.siteName != null ? state.siteName : "none selected"));
        text(composer, "Next step: " + state.label);
        // The click runs the default branch of invoke() with first (the destination cell) and this
        // state's destination name.
        button(composer, state.label, new WorkspaceContent(19, viewModel, first, state.destination, null));
        text(composer, "Evidence " + state.activeMediaCount + " · Findings " + state.findingCount + " · Reports " + state.reportCount
                + " · Pending sync " + state.pendingCount + " · Blocked " + state.blockedCount);
        TripControl.show(composer, viewModel);
    }

    /** Projects and the active project's sites, with the forms and confirmations they open. */
    private void projects(Composer composer) {
        // remember hands out the composer's remembered values in call order, so these eight calls
        // must keep the same order and count in every composition.
        MutableStateCell form = remember(composer, null);
        MutableStateCell confirm = remember(composer, null);
        MutableStateCell status = remember(composer, "");
        // Five cells shared by every form: the project form uses all five, and the site forms use
        // the first four. Opening a form through case 10 or case 23 refills them.
        MutableStateCell[] fields = new MutableStateCell[5];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = remember(composer, "");
        }
        List projects = (List) StateCollector.collectAsState(viewModel.projectsFlow.flow, composer);
        ProjectEntity activeProject = (ProjectEntity) StateCollector.collectAsState(viewModel.activeProject.flow, composer);
        List sites = (List) StateCollector.collectAsState(viewModel.projectSitesFlow.flow, composer);
        SiteEntity activeSite = (SiteEntity) StateCollector.collectAsState(viewModel.activeSite.flow, composer);
        List trashedSites = (List) StateCollector.collectAsState(viewModel.sitesInvalidationFlow.flow, composer);

        String message = (String) status.getValue();
        // The optional message sits in its own group so the slots after it line up whether or not
        // it is shown.
        composer.startReplaceGroup(-1);
        if (!StringChecks.isBlank(message)) {
            text(composer, message);
        }
        composer.end(false);
        Object target = confirm.getValue();
        Object open = form.getValue();
        // A pending confirmation outranks any open form. For example, confirm holding a project
        // while form holds "site" gives mode 1; form "project" gives 2, "site" gives 3, a
        // SiteEntity gives 4, and anything else shows the list.
        int mode = target != null ? 1 : "project".equals(open) ? 2 : "site".equals(open) ? 3 : open instanceof SiteEntity ? 4 : 0;
        // Keying the group by 100 + mode makes a change of mode replace the old content instead of
        // reusing its slots.
        composer.startReplaceGroup(100 + mode);
        if (mode == 1) {
            boolean isProject = target instanceof ProjectEntity;
            String name = isProject ? ((ProjectEntity) target).getName() : ((SiteEntity) target).getName();
            text(composer, (isProject ? "Move project " : "Move site ") + name + " to trash?");
            button(composer, "Move to trash", new WorkspaceContent(isProject ? 16 : 17, viewModel, target, confirm, status));
            // Setting confirm back to null drops mode 1, so the open form or the list shows again.
            button(composer, "Cancel", new WorkspaceContent(10, viewModel, confirm, null, null));
        } else if (mode == 2) {
            text(composer, "New project");
            field(composer, "Project name", fields[0]);
            field(composer, "Client", fields[1]);
            field(composer, "Project code", fields[2]);
            field(composer, PRIMARY_SITE_HINT, fields[3]);
            field(composer, "Site address", fields[4]);
            button(composer, "Create project", new WorkspaceContent(12, viewModel, fields, form, status));
            button(composer, "Cancel", new WorkspaceContent(10, viewModel, form, null, null));
        } else if (mode == 3 || mode == 4) {
            text(composer, mode == 3 ? "New site in " + (activeProject != null ? activeProject.getName() : "") : "Edit site");
            field(composer, "Site name", fields[0]);
            field(composer, "Address", fields[1]);
            field(composer, "Latitude", fields[2]);
            field(composer, "Longitude", fields[3]);
            button(composer, mode == 3 ? "Save site" : "Save changes",
                    new WorkspaceContent(mode == 3 ? 13 : 14, viewModel, fields, form, status));
            button(composer, "Cancel", new WorkspaceContent(10, viewModel, form, null, null));
        } else {
            // The field array in third makes case 10 clear all five fields before opening the
            // empty project form.
            button(composer, "New project", new WorkspaceContent(10, viewModel, form, "project", fields));
            text(composer, projects.isEmpty() ? "No projects yet" : "Projects");
            for (Object entry : projects) {
                ProjectEntity project = (ProjectEntity) entry;
                boolean active = activeProject != null && activeProject.getId().equals(project.getId());
                // The id's hash code keys each row's group, so a project's buttons keep their own
                // slots when the list order changes.
                composer.startReplaceGroup(project.getId().hashCode());
                button(composer, active ? project.getName() + " (active)" : project.getName(), new WorkspaceContent(11, viewModel, project, status, null));
                button(composer, "Trash " + project.getName(), new WorkspaceContent(10, viewModel, confirm, project, null));
                composer.end(false);
            }
            // The group key tracks whether a project is active, so the sites block is swapped as a
            // whole when that changes.
            composer.startReplaceGroup(activeProject != null ? 1 : 0);
            if (activeProject != null) {
                text(composer, "Sites of " + activeProject.getName());
                for (Object entry : sites) {
                    SiteEntity site = (SiteEntity) entry;
                    boolean current = activeSite != null && activeSite.getId().equals(site.getId());
                    composer.startReplaceGroup(site.getId().hashCode());
                    siteCard(composer, site, current, form, confirm, fields);
                    composer.end(false);
                }
                button(composer, "New site", new WorkspaceContent(10, viewModel, form, "site", fields));
            }
            composer.end(false);
            composer.startReplaceGroup(trashedSites.isEmpty() ? 0 : 1);
            if (!trashedSites.isEmpty()) {
                text(composer, "Trashed sites");
                for (Object entry : trashedSites) {
                    SiteEntity site = (SiteEntity) entry;
                    composer.startReplaceGroup(site.getId().hashCode());
                    button(composer, "Restore " + site.getName(), new WorkspaceContent(15, viewModel, site, status, confirm));
                    composer.end(false);
                }
            }
            composer.end(false);
        }
        composer.end(false);
    }

    /**
     * A site: its card (EntityDetailContent: address, GPS, source, activate, edit for its creator or
     * a local site; a tap on the card activates the site), then its trash button.
     */
    private void siteCard(Composer composer, SiteEntity site, boolean current, MutableStateCell form, MutableStateCell confirm, MutableStateCell[] fields) {
        // One case 22 instance serves both the card tap, through SiteCallback, and
        // EntityDetailContent; the site to activate arrives as the argument of invoke(Object).
        WorkspaceContent activate = new WorkspaceContent(22, viewModel, null, null, null);
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKey.KEY);
        MaterialSurface.surface(new SiteCallback(activate, site, 0), SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null,
                colors.surfaceVariant, 0L, 0.0f, 0.0f, null, null,
                new EntityDetailContent(site, false, current, activate, viewModel, new WorkspaceContent(23, viewModel, form, null, fields), form, confirm),
                composer, 0, 0, 0);
        button(composer, "Trash " + site.getName(), new WorkspaceContent(10, viewModel, confirm, site, null));
    }

    /** First-run onboarding, shown until it is left once. */
    private void onboarding(Composer composer) {
        text(composer, "Welcome");
        text(composer, "Create a project and its sites, pick the active site, then capture evidence and build reports.");
        button(composer, "Get started", new WorkspaceContent(18, viewModel, null, null, null));
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 10:
                // Only opening a form passes the field array; confirm and cancel clicks pass a
                // project, a site or null in that slot and leave the fields alone.
                if (third instanceof MutableStateCell[]) {
                    fill((MutableStateCell[]) third, null);
                }
                ((MutableStateCell) first).setValue(second);
                break;
            case 11:
                viewModel.selectProject((ProjectEntity) first);
                break;
            case 12: {
                MutableStateCell[] fields = (MutableStateCell[]) first;
                // createProject takes name, primary site, site address, client and code, in that
                // order, so it reads fields 0, 3, 4, 1, 2 rather than their order on screen.
                viewModel.createProject(value(fields[0]), value(fields[3]), value(fields[4]), value(fields[1]), value(fields[2]));
                ((MutableStateCell) second).setValue(null);
                ((MutableStateCell) third).setValue("Project " + value(fields[0]).trim() + " created.");
                break;
            }
            case 13: {
                MutableStateCell[] fields = (MutableStateCell[]) first;
                // The active project is read when the button is clicked. With none, only the
                // status changes, and the form stays open.
                ProjectEntity project = (ProjectEntity) viewModel.activeProject.getValue();
                if (project == null) {
                    ((MutableStateCell) third).setValue("Select a project first.");
                    break;
                }
                // Unparsable coordinates go in as null. The outcome reaches a case 21 instance
                // holding the form cell, the status cell and the success text.
                viewModel.createSite(value(fields[0]), project.getId(), value(fields[1]), "", "", number(fields[2]), number(fields[3]),
                        new WorkspaceContent(21, viewModel, second, third, "Site created."));
                break;
            }
            case 14: {
                MutableStateCell[] fields = (MutableStateCell[]) first;
                // second holds the site open in mode 4. The copy keeps id, project, creator,
                // creation time, source and trash state, and replaces the name, address and both
                // coordinates.
                SiteEntity site = (SiteEntity) ((MutableStateCell) second).getValue();
                SiteEntity edited = site.copy(site.getId(), site.getProjectId(), value(fields[0]).trim(), value(fields[1]).trim(), number(fields[2]),
                        number(fields[3]), site.getCreatedBy(), site.getCreatedAt(), site.getSource(), site.isTrashed(), site.getTrashedAt());
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null,
                        new SiteActionCoroutine(new StatePairCallback((MutableStateCell) second, (MutableStateCell) third, 11), viewModel, edited, 1), 3);
                break;
            }
            case 15:
                // The cells go to StatePairCallback in the opposite order from case 14: confirm
                // first, then status.
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null,
                        new SiteActionCoroutine(new StatePairCallback((MutableStateCell) third, (MutableStateCell) second, 12), viewModel, (SiteEntity) first, 0), 3);
                break;
            case 16:
                new ActionRunner(viewModel, first, second, third, 12).invoke();
                break;
            case 17:
                new ActionRunner(viewModel, first, second, third, 13).invoke();
                break;
            case 18: {
                // The flag is stored as the string "true" and written with apply(), which does not
                // wait for the write; showOnboarding is cleared at once, so the screen leaves
                // immediately.
                SharedPreferences store = viewModel.billingManager.store;
                store.edit().putString("pref_has_seen_onboarding_billing", "true").apply();
                viewModel.showOnboarding.set(false);
                break;
            }
            default: {
                // Destination names are compared ignoring case, and the last match wins; with no
                // match the cell gets index 0.
                int index = 0;
                for (int i = 0; i < MainActivityContent.DESTINATIONS.length; i++) {
                    if (MainActivityContent.DESTINATIONS[i].equalsIgnoreCase((String) second)) {
                        index = i;
                    }
                }
                ((MutableStateCell) first).setValue(index);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** A field's new text (case 20), or a site card's site to activate (22) or edit (23: the form opens filled). */
    @Override
    public Object invoke(Object value) {
        switch (caseIndex) {
            case 22:
                viewModel.selectSite((SiteEntity) value);
                break;
            case 23:
                fill((MutableStateCell[]) third, (SiteEntity) value);
                ((MutableStateCell) first).setValue(value);
                break;
            default:
                ((MutableStateCell) first).setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** createSite's outcome (case 21): the form closes on success; the status shows the result. */
    @Override
    public void onResult(Outcome outcome) {
        // Only a Failure entry counts as an error; any other entry is taken as success.
        Throwable error = outcome.getEntry() instanceof Failure ? ((Failure) outcome.getEntry()).exception : null;
        if (error == null) {
            ((MutableStateCell) first).setValue(null);
        }
        ((MutableStateCell) second).setValue(error == null ? third : error.getMessage());
    }

    /**
     * With a null site, all five fields become empty. With a site, the coordinates are written as
     * text, so 51.5 gives "51.5" and a null coordinate gives "". fields[4] is cleared either way.
     */
    private static void fill(MutableStateCell[] fields, SiteEntity site) {
        fields[0].setValue(site != null ? site.getName() : "");
        fields[1].setValue(site != null ? site.getAddress() : "");
        fields[2].setValue(site != null && site.getLatitude() != null ? String.valueOf(site.getLatitude()) : "");
        fields[3].setValue(site != null && site.getLongitude() != null ? String.valueOf(site.getLongitude()) : "");
        fields[4].setValue("");
    }

    private static String value(MutableStateCell cell) {
        return (String) cell.getValue();
    }

    /**
     * The text is trimmed before the check, so " 12.75 " gives 12.75; text that isValidFloat
     * rejects gives null.
     */
    private static Double number(MutableStateCell cell) {
        String text = value(cell).trim();
        return NumberChecks.isValidFloat(text) ? Double.valueOf(text) : null;
    }

    /**
     * The first composition finds the EMPTY sentinel and stores a new cell; later compositions get
     * that same cell back, so initial only matters once.
     */
    static MutableStateCell remember(Composer composer, Object initial) {
        Object cell = composer.rememberedValue();
        if (cell == RememberSentinel.EMPTY) {
            cell = new MutableStateCell(initial);
            composer.updateRememberedValue(cell);
        }
        return (MutableStateCell) cell;
    }

    static void text(Composer composer, String text) {
        TextComposables.text(text, PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066);
    }

    /**
     * The label is drawn by a case 3 instance, and the button fills the full width.
     */
    static void button(Composer composer, String label, ClickCallback onClick) {
        ButtonComposables.button(onClick, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, null, null, null, null,
                new WorkspaceContent(3, null, label, null, null), composer, 0, 504);
    }

    static void field(Composer composer, String label, MutableStateCell cell) {
        // Each keystroke goes to a case 20 instance, which writes the cell that this field then
        // reads on the next composition.
        TextFieldComposables.outlinedTextField((String) cell.getValue(), new WorkspaceContent(20, null, cell, null, null),
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, new WorkspaceContent(3, null, label, null, null),
                null, null, null, null, null, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }
}
