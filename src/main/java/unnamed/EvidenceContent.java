/*
 * Each instance is one composable body or callback, and its three untyped slots mean different
 * things for each caseIndex. A body builds further EvidenceContent instances as its button
 * handlers and hands them the remembered cells they must change. State lives only in those
 * MutableStateCells, remembered in the composer, and in AppViewModel's flows: handlers write
 * cells, and the next composition reads them. Each screen picks a mode number and opens a replace
 * group keyed by it, so leaving a dialog drops that dialog's remembered state. Work with side
 * effects goes to ActionRunner, FindingsKt or the view model.
 */
package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

/**
 * The active project's evidence (under Camera, below the capture controls) and its findings. One
 * class serves every body and action, chosen by caseIndex: composables 0 the evidence list with its
 * dialogs (delete confirmation, notes and caption, move to a site) and the integrity check,
 * 1 findings, 2 Settings' Deleted items; clicks 10 set a cell, 11 select or unselect an asset, 12 open its notes and caption,
 * 13 open it in the image editor (EvidenceEditorHost), 14 open the move to a site, 15 move it to the trash, 17 run an
 * ActionRunner, 20 open a new finding, 21 save the finding, 22 open a finding, 23 pick its primary
 * evidence; 30 save notes and caption (and its outcome), 31 the site picked for a move; 40 the
 * dictation launcher, 41 its result.
 */
public final class EvidenceContent implements ComposeLambda2, pv1, Function0<Object>, ResultCallback, InputLauncher,
        ActivityResultCallback<ActivityResult> {
    /**
     * Empty receivers passed to MediaAssetContent.invoke, which is called here outside a real item
     * or column scope.
     */
    static final ItemScope ITEM_SCOPE = new ItemScope() {
    };
    static final ColumnScope COLUMN_SCOPE = new ColumnScope() {
    };

    /**
     * Selects the branch in all four entry points: invoke(obj, obj2), invoke(), onResult/request
     * and onActivityResult.
     */
    public final int caseIndex;
    public final AppViewModel viewModel;
    /**
     * The meaning of first, second and third depends on the case; for most click cases first is
     * the cell being written.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public EvidenceContent(int caseIndex, AppViewModel viewModel, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The two-argument entry serves composables (obj is the Composer), case 30 (obj and obj2
        // are the notes and caption texts) and, by default, case 31 (obj is the picked value).
        switch (caseIndex) {
            case 0:
                evidence((Composer) obj);
                break;
            case 1:
                findings((Composer) obj);
                break;
            case 2:
                deletedItems((Composer) obj);
                break;
            case 30:
                // Passes this as the callback, so onResult later sees first as the open-dialog
                // cell and third as the status cell.
                viewModel.updateMedia((MediaAssetEntity) second, (String) obj, (String) obj2, this);
                break;
            default:
                // Case 31 hands the asset (second), the picked site (obj) and the open cell
                // (first) to ActionRunner case 7.
                new ActionRunner(viewModel, second, obj, first, 7).invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    private void evidence(Composer composer) {
        // Every cell is remembered per composition slot, so the set and order of these calls must
        // stay the same on each pass.
        MutableStateCell assets = WorkspaceContent.remember(composer, Collections.emptyList());
        MutableStateCell selected = WorkspaceContent.remember(composer, new SnapshotStateList<String>());
        MutableStateCell open = WorkspaceContent.remember(composer, null);
        MutableStateCell confirm = WorkspaceContent.remember(composer, false);
        MutableStateCell snapshot = WorkspaceContent.remember(composer, Collections.emptyList());
        MutableStateCell loading = WorkspaceContent.remember(composer, false);
        MutableStateCell message = WorkspaceContent.remember(composer, "");
        MutableStateCell result = WorkspaceContent.remember(composer, null);
        MutableStateCell status = WorkspaceContent.remember(composer, "");
        // assets is overwritten on each composition with the collected media list; the
        // ActionRunners below read the cell, not this snapshot.
        assets.setValue(StateCollector.collectAsState(viewModel.activeMediaFlow.flow, composer));
        UserRole role = (UserRole) StateCollector.collectAsState(viewModel.userRoleFlow.flow, composer);
        List sites = (List) StateCollector.collectAsState(viewModel.projectSitesFlow.flow, composer);
        SnapshotStateList ids = (SnapshotStateList) selected.getValue();

        WorkspaceContent.text(composer, "Evidence");
        // Status and message are each shown only when not blank; the 0/1 group key keeps their
        // slots apart.
        for (Object line : new Object[]{status.getValue(), message.getValue()}) {
            composer.startReplaceGroup(StringChecks.isBlank((String) line) ? 0 : 1);
            if (!StringChecks.isBlank((String) line)) {
                WorkspaceContent.text(composer, (String) line);
            }
            composer.end(false);
        }
        Object current = open.getValue();
        String action = current instanceof Pair ? (String) ((Pair) current).getFirst() : "";
        MediaAssetEntity asset = current instanceof Pair ? (MediaAssetEntity) ((Pair) current).getSecond() : null;
        // Confirmation wins over any open action, so confirm true with open ("edit", asset) gives
        // mode 1; an unknown action or a null open gives 0, the list.
        int mode = (Boolean) confirm.getValue() ? 1 : "edit".equals(action) ? 2 : "move".equals(action) ? 3 : "editor".equals(action) ? 4 : 0;
        // Keying by 200 plus the mode discards remembered fields whenever the dialog changes.
        composer.startReplaceGroup(200 + mode);
        if (mode == 1) {
            // The count comes from snapshot, the copy taken when deletion was asked for, not from
            // the live selection.
            WorkspaceContent.text(composer, "Delete " + ((List) snapshot.getValue()).size() + " selected evidence items?");
            // Case 17 only invokes the wrapped runner; ActionRunner case 5 gets the selection, the
            // assets, the view model and confirm.
            WorkspaceContent.button(composer, "Delete", new EvidenceContent(17, viewModel, new ActionRunner(ids, assets, viewModel, confirm, 5), null, null));
            WorkspaceContent.button(composer, "Cancel", new EvidenceContent(10, viewModel, confirm, false, null));
        } else if (mode == 2) {
            // The form's fields start from the asset each time it opens, as the group is keyed by it.
            composer.startReplaceGroup(asset.getId().hashCode());
            // A null caption starts the field empty rather than failing.
            String caption = asset.getSourceDetail() != null ? asset.getSourceDetail() : "";
            // TextRange(0, 0) places the cursor at the start of the prefilled text.
            MutableStateCell notes = WorkspaceContent.remember(composer, new TextFieldValue(asset.getNotes(), new TextRange(0, 0)));
            MutableStateCell captionCell = WorkspaceContent.remember(composer, new TextFieldValue(caption, new TextRange(0, 0)));
            // Cancel is case 10 with a null second, which closes the form by clearing open; save
            // is case 30.
            new MediaAssetContent(asset, notes, dictation(composer, notes), captionCell, new EvidenceContent(10, viewModel, open, null, null),
                    new EvidenceContent(30, viewModel, open, asset, status)).invoke(COLUMN_SCOPE, composer, 0);
            composer.end(false);
        } else if (mode == 3) {
            WorkspaceContent.text(composer, "Move " + asset.getFileName() + " to");
            // The asset's current site is left out; with a null siteId, equals never matches, so
            // every site is offered.
            List options = new ArrayList();
            for (Object site : sites) {
                if (!((SiteEntity) site).getId().equals(asset.getSiteId())) {
                    options.add(new ListOption(((SiteEntity) site).getName(), site));
                }
            }
            // Picking an option runs case 31 with open and the asset.
            new MediaAssetContent(options, new EvidenceContent(31, viewModel, open, asset, null), open, null, new MutableStateCell(false),
                    new MutableStateCell(false)).invoke(COLUMN_SCOPE, composer, 0);
        } else if (mode == 4) {
            // Keyed by the asset id, so the editor's remembered state starts over for each asset.
            composer.startReplaceGroup(asset.getId().hashCode());
            new EvidenceEditorHost(viewModel, asset, open, status).show(composer);
            composer.end(false);
        } else {
            // The delete button appears only while at least one id is selected.
            composer.startReplaceGroup(ids.isEmpty() ? 0 : 1);
            if (!ids.isEmpty()) {
                WorkspaceContent.button(composer, "Delete selected (" + ids.size() + ")",
                        new EvidenceContent(17, viewModel, new ActionRunner(assets, ids, snapshot, confirm, 6), null, null));
            }
            composer.end(false);
            // The label shows the check in progress while loading is true; ActionRunner case 16
            // gets the loading, message and result cells.
            WorkspaceContent.button(composer, (Boolean) loading.getValue() ? "Checking integrity…" : "Check integrity",
                    new EvidenceContent(17, viewModel, new ActionRunner(viewModel, loading, message, result, 16), null, null));
            // A new TaskScope on the main dispatcher is made on every composition.
            new MediaAssetContent(viewModel, new TaskScope(Dispatchers.getMain()), assets, selected, open, new RoleHolder(role))
                    .invoke(ITEM_SCOPE, composer, 0);
        }
        composer.end(false);
    }

    /** Settings' Deleted items: a button that opens the trash screen (DeletedItemsContent) with the last action's message. */
    private void deletedItems(Composer composer) {
        MutableStateCell open = WorkspaceContent.remember(composer, false);
        // Only a String state is shown as a message; any other value shows nothing above the list.
        Object message = StateCollector.collectAsState(viewModel.uiStateFlow.flow, composer);
        boolean shown = (Boolean) open.getValue();
        // The same button toggles the screen: case 10 writes the negated flag.
        WorkspaceContent.button(composer, shown ? "Close deleted items" : "Deleted items", new EvidenceContent(10, viewModel, open, !shown, null));
        composer.startReplaceGroup(shown ? 1 : 0);
        if (shown) {
            composer.startReplaceGroup(message instanceof String ? 1 : 0);
            if (message instanceof String) {
                WorkspaceContent.text(composer, (String) message);
            }
            composer.end(false);
            DeletedItemsComposables.DeletedItemsContent(viewModel, ModifierCompanion.INSTANCE, (tx) composer, 0);
        }
        composer.end(false);
    }

    /** The notes field's dictation launcher, registered once with the activity. */
    private InputLauncher dictation(Composer composer, MutableStateCell notes) {
        // The launcher is stored in the composer's remembered slot, so only the first composition
        // registers with the activity; later ones reuse it.
        Object launcher = composer.rememberedValue();
        if (launcher == RememberSentinel.EMPTY) {
            // The two fresh cells travel with the notes cell into ActionRunner case 9 when a
            // result arrives.
            EvidenceContent onResult = new EvidenceContent(41, viewModel, notes, new MutableStateCell(false), new MutableStateCell(null));
            // The registration is wrapped as case 40, so request launches it.
            launcher = new EvidenceContent(40, viewModel, ((ComponentActivity) composer.context()).getActivityResultRegistry()
                    .register("evidence-dictation", new ActivityResultContracts.StartActivityForResult(), onResult), null, null);
            composer.updateRememberedValue(launcher);
        }
        return (InputLauncher) launcher;
    }

    /** The active project's findings, with the form that creates or edits one. */
    private void findings(Composer composer) {
        MutableStateCell form = WorkspaceContent.remember(composer, null);
        MutableStateCell status = WorkspaceContent.remember(composer, "");
        MutableStateCell primary = WorkspaceContent.remember(composer, null);
        // Title, description, severity and status, in that order; fill and save rely on these
        // positions.
        MutableStateCell[] fields = new MutableStateCell[4];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = WorkspaceContent.remember(composer, "");
        }
        ProjectEntity project = (ProjectEntity) StateCollector.collectAsState(viewModel.activeProject.flow, composer);
        List observations = (List) StateCollector.collectAsState(viewModel.observationsFlow.flow, composer);
        List media = (List) StateCollector.collectAsState(viewModel.activeMediaFlow.flow, composer);
        WorkspaceContent.text(composer, "Findings");
        String note = (String) status.getValue();
        Object open = form.getValue();
        // No project gives 0, an open form 1, and the list 2; the form holds "new" or the finding
        // being edited.
        int mode = project == null ? 0 : open != null ? 1 : 2;
        composer.startReplaceGroup(300 + mode);
        // The status note is shown in every mode, above the mode's content.
        if (!StringChecks.isBlank(note)) {
            WorkspaceContent.text(composer, note);
        }
        if (mode == 0) {
            WorkspaceContent.text(composer, "Select a project to see its findings.");
        } else if (mode == 1) {
            WorkspaceContent.text(composer, open instanceof ObservationEntity ? "Edit finding" : "New finding");
            WorkspaceContent.field(composer, "Title", fields[0]);
            WorkspaceContent.field(composer, "Description", fields[1]);
            WorkspaceContent.field(composer, "Severity", fields[2]);
            WorkspaceContent.field(composer, "Status", fields[3]);
            WorkspaceContent.text(composer, "Primary evidence");
            for (Object entry : media) {
                MediaAssetEntity asset = (MediaAssetEntity) entry;
                composer.startReplaceGroup(asset.getId().hashCode());
                // The box marks the current primary; tapping the marked item again clears it (the
                // default case).
                WorkspaceContent.button(composer, (asset.getId().equals(primary.getValue()) ? "[x] " : "[ ] ") + asset.getFileName(),
                        new EvidenceContent(23, viewModel, primary, asset.getId(), null));
                composer.end(false);
            }
            WorkspaceContent.button(composer, open instanceof ObservationEntity ? "Save finding" : "Create finding",
                    new EvidenceContent(21, viewModel, form, fields, new Object[]{status, primary, project}));
            WorkspaceContent.button(composer, "Cancel", new EvidenceContent(10, viewModel, form, null, null));
        } else {
            WorkspaceContent.button(composer, "New finding", new EvidenceContent(20, viewModel, form, fields, primary));
            for (Object entry : observations) {
                ObservationEntity finding = (ObservationEntity) entry;
                // Observations of other projects are skipped, so only the active project's
                // findings are listed.
                if (!finding.getProjectId().equals(project.getId())) {
                    continue;
                }
                composer.startReplaceGroup(finding.getId().hashCode());
                WorkspaceContent.button(composer, finding.getTitle() + " · " + finding.getSeverity() + " · " + finding.getStatus(),
                        new EvidenceContent(22, viewModel, form, fields, new Object[]{primary, finding}));
                WorkspaceContent.text(composer, finding.getDescription());
                composer.end(false);
            }
        }
        composer.end(false);
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 10:
                ((MutableStateCell) first).setValue(second);
                break;
            case 11: {
                SnapshotStateList ids = (SnapshotStateList) first;
                // remove returns false when the id is absent, and it is added then; this toggle
                // never stores duplicates.
                if (!ids.remove(second)) {
                    ids.add(second);
                }
                break;
            }
            case 12:
                ((MutableStateCell) first).setValue(new Pair("edit", second));
                break;
            case 13:
                ((MutableStateCell) first).setValue(new Pair("editor", second));
                break;
            case 14:
                ((MutableStateCell) first).setValue(new Pair("move", second));
                break;
            case 15:
                // Case 15 gives ActionRunner case 8 the asset and a case-10 callback that clears
                // first.
                new ActionRunner(viewModel, second, new EvidenceContent(10, viewModel, first, null, null), first, 8).invoke();
                break;
            case 17:
                ((Function0) first).invoke();
                break;
            case 20:
                // A new finding starts with a blank title and description, MEDIUM severity and
                // OPEN status, and no primary evidence.
                fill((MutableStateCell[]) second, null);
                ((MutableStateCell) third).setValue(null);
                ((MutableStateCell) first).setValue("new");
                break;
            case 21:
                save();
                break;
            case 22: {
                // The finding comes from the array's second slot and the primary cell from its
                // first.
                ObservationEntity finding = (ObservationEntity) ((Object[]) third)[1];
                fill((MutableStateCell[]) second, finding);
                ((MutableStateCell) ((Object[]) third)[0]).setValue(finding.getPrimaryMediaId());
                ((MutableStateCell) first).setValue(finding);
                break;
            }
            default:
                ((MutableStateCell) first).setValue(second.equals(((MutableStateCell) first).getValue()) ? null : second);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Creates the open finding through createObservation, or saves the edited one (case 21). */
    private void save() {
        MutableStateCell form = (MutableStateCell) first;
        MutableStateCell[] fields = (MutableStateCell[]) second;
        Object[] cells = (Object[]) third;
        MutableStateCell status = (MutableStateCell) cells[0];
        String primary = (String) ((MutableStateCell) cells[1]).getValue();
        // Only the title is trimmed; description, severity and status are passed as typed.
        String title = ((String) fields[0].getValue()).trim();
        if (form.getValue() instanceof ObservationEntity) {
            ObservationEntity f = (ObservationEntity) form.getValue();
            // Id, project, category, assignee, reporter, due time and both timestamps are copied
            // from the stored finding; only the form's fields and the primary change here.
            FindingsKt.updateFinding(viewModel, new ObservationEntity(f.getId(), f.getProjectId(), primary, title, (String) fields[1].getValue(),
                    f.getCategory(), (String) fields[2].getValue(), (String) fields[3].getValue(), f.getAssignedTo(), f.getReportedBy(), f.getDueAt(),
                    f.getCreatedAt(), f.getUpdatedAt()), status);
        } else {
            // The project id comes from the project captured when the button was composed.
            FindingsKt.createFinding(viewModel, ((ProjectEntity) cells[2]).getId(), title, (String) fields[1].getValue(),
                    (String) fields[2].getValue(), primary, (String) fields[3].getValue(), status);
        }
        // The form closes as soon as the save is handed off; the outcome reaches the user through
        // the status cell.
        form.setValue(null);
    }

    private static void fill(MutableStateCell[] fields, ObservationEntity finding) {
        // With a null finding, the fields get the new-finding defaults.
        fields[0].setValue(finding != null ? finding.getTitle() : "");
        fields[1].setValue(finding != null ? finding.getDescription() : "");
        fields[2].setValue(finding != null ? finding.getSeverity() : "MEDIUM");
        fields[3].setValue(finding != null ? finding.getStatus() : "OPEN");
    }

    /** updateMedia's outcome (case 30): the form closes on success; the status tells the result. */
    @Override
    public void onResult(Outcome outcome) {
        // Only a Failure entry counts as an error; every other outcome is taken as success.
        Throwable error = outcome.getEntry() instanceof Failure ? ((Failure) outcome.getEntry()).exception : null;
        // On failure the form stays open with the user's text.
        if (error == null) {
            ((MutableStateCell) first).setValue(null);
        }
        ((MutableStateCell) third).setValue(error == null ? "Notes and caption saved." : error.getMessage());
    }

    /** Dictation (case 40): the recognizer starts with the prompt. */
    @Override
    public void request(String input) {
        ((ActivityResultLauncher) first).launch(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_PROMPT, input));
    }

    /** Dictation's result (case 41): ActionRunner case 9 adds the first recognised text to the notes. */
    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled recognizer or one without results gives null, and nothing changes.
        ArrayList<String> texts = result.getData() != null ? result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
        if (texts != null && !texts.isEmpty()) {
            // Only the first recognised text is used; first is the notes cell.
            new ActionRunner(texts.get(0), first, second, third, 9).invoke();
        }
    }
}
