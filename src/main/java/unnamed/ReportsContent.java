/*
 * Draws the Reports screen through a Composer and also acts as every callback that screen creates.
 * The composable body remembers its state cells, collects the active project, site, sites, media,
 * reports and observations from the view model, and builds buttons that are new ReportsContent
 * instances carrying the cells they will change in first, second and third. Generate (13)
 * snapshots the current selections into an array, builds a ReportGenerationJob and starts it with
 * startReportRun. Its completion callback (18) copies the run's notes and status back into the
 * screen and clears viewModel.reportStatus.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import androidx.compose.material3.DatePickerState;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The Reports destination: format and layout, the options (sections, open-only, severe-only and
 * date-range filters), the summary that ReportTask mode 1 writes, Generate (ReportGenerationJob), the active
 * project's reports with open, share and trash (ActionRunner case 15), CSV and ZIP export
 * (ExportTask stages 0 and 1, each through the system's create-document flow) and the company branding
 * (ReportSettingsScreen kind 0, the options are its kind 1). One class serves every body and action,
 * chosen by caseIndex: 0 the screen; clicks 10 set a cell, 11 flip a cell, 12 write the
 * summary, 13 generate, 14 open, 15 share, 16 trash, 18 a run has ended,
 * 19 a picked date (through ActionRunner case 14);
 * 20 a field's new text (or a chosen format or layout), 21 the picked logo.
 */
public final class ReportsContent implements ComposableContent, ClickCallback, rv1, ActivityResultCallback<Object> {
    /**
     * Output formats offered ahead of the layouts in the options menu; the chosen string becomes
     * the job's format and the Generate button's label, e.g. "Generate HTML report".
     */
    static final String[] FORMATS = {"PDF", "HTML"};

    /**
     * Selects this instance's role; first, second and third mean different things per case, e.g.
     * for 13 an Object[] of project, site, media, format, layout and options, then the summary
     * cell, then the status cell.
     */
    public final int caseIndex;
    public final AppViewModel viewModel;
    public final Object first;
    public final Object second;
    public final Object third;

    public ReportsContent(int caseIndex, AppViewModel viewModel, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Context context = composer.context();
        // Every remember call runs on each pass, unconditionally and in the same order, before any
        // branch; format starts at "PDF" and layout at COMPACT.
        MutableStateCell format = WorkspaceContent.remember(composer, "PDF");
        MutableStateCell layout = WorkspaceContent.remember(composer, ReportLayout.COMPACT);
        MutableStateCell options = WorkspaceContent.remember(composer,
                new ReportOptions((androidx.compose.runtime.MutableState) new MutableStateCell(null), (androidx.compose.runtime.MutableState) new MutableStateCell(null)));
        MutableStateCell summary = WorkspaceContent.remember(composer, "");
        MutableStateCell date = WorkspaceContent.remember(composer, "");
        // The status line's text; Generate, a finished run, trash and the logo picker write it.
        MutableStateCell status = WorkspaceContent.remember(composer, "");
        // Holds a Uri or a message string, shown under the export buttons; exportFlag and
        // exportProgress go to the ExportTask instances.
        MutableStateCell exportResult = WorkspaceContent.remember(composer, null);
        MutableStateCell exportFlag = WorkspaceContent.remember(composer, false);
        MutableStateCell exportProgress = WorkspaceContent.remember(composer, 0);
        // Non-null swaps the options for the branding editor; case 10 sets it to true to open and
        // to null to close.
        MutableStateCell branding = WorkspaceContent.remember(composer, null);
        MutableStateCell profile = WorkspaceContent.remember(composer, null);
        // flags[2] and flags[3] open the date picker for the start and the end date; all four go
        // to ReportSettingsScreen.
        MutableStateCell[] flags = new MutableStateCell[4];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = WorkspaceContent.remember(composer, false);
        }
        // Case 10 fills these in profile order: company name, report title, phone, email, license,
        // accent color, logo path; the editor receives indexes 0, 1, 4, 5, 2 and 3.
        MutableStateCell[] brand = new MutableStateCell[7];
        for (int i = 0; i < brand.length; i++) {
            brand[i] = WorkspaceContent.remember(composer, "");
        }
        ProjectEntity project = (ProjectEntity) StateCollector.collectAsState(viewModel.activeProject.flow, composer);
        SiteEntity site = (SiteEntity) StateCollector.collectAsState(viewModel.activeSite.flow, composer);
        List sites = (List) StateCollector.collectAsState(viewModel.projectSitesFlow.flow, composer);
        List media = (List) StateCollector.collectAsState(viewModel.activeMediaFlow.flow, composer);
        List reports = (List) StateCollector.collectAsState(viewModel.activeReportsFlow.flow, composer);
        List allFindings = (List) StateCollector.collectAsState(viewModel.observationsFlow.flow, composer);
        ArrayList<ObservationEntity> findings = new ArrayList<>();
        // Keeps only observations of the active project, compared by id; with no project the list
        // stays empty.
        for (Object entry : allFindings) {
            if (project != null && ((ObservationEntity) entry).getProjectId().equals(project.getId())) {
                findings.add((ObservationEntity) entry);
            }
        }
        ReportOptions panel = (ReportOptions) options.getValue();
        Object reportStatus = viewModel.reportStatus.getValue();

        WorkspaceContent.text(composer, project == null ? "Select a project to build its reports." : "Reports of " + project.getName());
        // While a run reports ProgressUpdate, e.g. label "Photos", done 3, total 10, the line
        // reads "Working: Photos (3/10)"; otherwise it shows the status cell.
        String message = reportStatus instanceof ProgressUpdate
                ? "Working: " + ((ProgressUpdate) reportStatus).label + " (" + ((ProgressUpdate) reportStatus).done + "/" + ((ProgressUpdate) reportStatus).total + ")"
                : (String) status.getValue();
        // Each startReplaceGroup is closed by end(false), and the keys (0 to 7, and report id
        // hashes) differ per branch so a block that appears or vanishes keeps its own group.
        composer.startReplaceGroup(StringChecks.isBlank(message) ? 0 : 1);
        if (!StringChecks.isBlank(message)) {
            WorkspaceContent.text(composer, message);
        }
        composer.end(false);
        // With branding closed and no project selected, nothing more is drawn after the header and
        // status line.
        composer.startReplaceGroup(branding.getValue() != null ? 2 : 3);
        if (branding.getValue() != null) {
            // Company branding: ReportSettingsScreen kind 0 over the fields, the stored profile and the logo picker.
            profile.setValue(StateCollector.collectAsState(viewModel.companyProfileFlow.flow, composer));
            InputLauncher pickLogo = logoPicker(composer, context, status)::launch;
            new ReportSettingsScreen(brand[0], brand[1], brand[4], brand[5], viewModel, profile, brand[2], brand[3], pickLogo, status)
                    .compose(null, composer, 0);
            // second is null, so case 10 closes the editor without touching the brand cells.
            WorkspaceContent.button(composer, "Close branding", new ReportsContent(10, viewModel, branding, null, null));
        } else if (project != null) {
            // The options: ReportSettingsScreen kind 1; its menu picks the format and the layout, its date buttons open the picker.
            List<Object> choices = new ArrayList<>(List.of((Object[]) FORMATS));
            // One menu lists both formats and layouts; the two case 20 callbacks write into the
            // format and layout cells.
            choices.addAll(List.of((Object[]) ReportLayout.values()));
            new ReportSettingsScreen(panel, flags[0], choices, new ReportsContent(20, viewModel, format, null, null),
                    new ReportsContent(20, viewModel, layout, null, null), format, layout, flags[1], flags[2], flags[3])
                    .compose(null, composer, 0);
            // flags[2] wins the heading when both are set.
            boolean picking = (Boolean) flags[2].getValue() || (Boolean) flags[3].getValue();
            composer.startReplaceGroup(picking ? 6 : 7);
            if (picking) {
                // The date picker: the typed day is its selection; OK confirms it through ActionRunner case 14.
                WorkspaceContent.text(composer, (Boolean) flags[2].getValue() ? "Pick the start date" : "Pick the end date");
                WorkspaceContent.field(composer, "Date (yyyy-mm-dd)", date);
                // OK hands the options, the typed date cell and the flags to case 19.
                WorkspaceContent.button(composer, "OK", new ReportsContent(19, viewModel, panel, date, flags));
            }
            composer.end(false);
            WorkspaceContent.field(composer, "Summary", summary);
            // ReportTask gets fresh cells wrapping this pass's lists and ids; case 12 runs it and
            // copies its text into the summary.
            WorkspaceContent.button(composer, "Write summary", new ReportsContent(12, viewModel,
                    new ReportTask(media, new EvidenceList(media), new MutableStateCell(sites),
                            new MutableStateCell(site != null ? site.getId() : null), new MutableStateCell(project),
                            new MutableStateCell(findings), new MutableStateCell(null)), summary, null));
            // The array is a snapshot of this pass, and case 13 reads it by index, so the element
            // order here must match run[0] to run[5] there.
            WorkspaceContent.button(composer, "Generate " + format.getValue() + " report", new ReportsContent(13, viewModel,
                    new Object[]{project, site, media, format.getValue(), layout.getValue(), panel}, summary, status));
            ZipSource zipSource = new ZipSource(true);
            AnnotationList findingList = new AnnotationList(findings);
            AnnotationList reportList = new AnnotationList(reports);
            MutableStateCell reportsCell = new MutableStateCell(reports);
            CoroutineScopeHandle scope = ViewModelScope.of(viewModel);
            // CSV and ZIP use two ExportTask instances sharing exportFlag, exportProgress and
            // exportResult, so either export's outcome lands in the same line below.
            WorkspaceContent.button(composer, "Export CSV", new ExportTask(project, exportFlag, context, reportsCell, panel, findingList, media, reportList,
                    exportProgress, exportResult, scope, exportResult));
            WorkspaceContent.button(composer, "Export ZIP", new ExportTask(project, exportFlag, reportsCell, context, zipSource, findingList, media, reportList,
                    exportProgress, panel, scope, exportResult));
            Object exported = exportResult.getValue();
            composer.startReplaceGroup(exported == null ? 4 : 5);
            if (exported != null) {
                WorkspaceContent.text(composer, exported instanceof Uri ? "Exported " + ((Uri) exported).getLastPathSegment() : (String) exported);
            }
            composer.end(false);
            // Passing true and the brand cells makes case 10 load the stored profile into the
            // fields before opening the editor.
            WorkspaceContent.button(composer, "Company branding", new ReportsContent(10, viewModel, branding, true, brand));
            WorkspaceContent.text(composer, reports.isEmpty() ? "No reports yet" : "Reports");
            for (Object entry : reports) {
                ReportEntity report = (ReportEntity) entry;
                // The group key is the report id's hash, so each report's controls keep their own
                // group as the list changes.
                composer.startReplaceGroup(report.getId().hashCode());
                WorkspaceContent.text(composer, report.getTitle() + " · " + report.getFileName());
                WorkspaceContent.button(composer, "Open " + report.getFileName(), new ReportsContent(14, viewModel, report, context, null));
                WorkspaceContent.button(composer, "Share " + report.getFileName(), new ReportsContent(15, viewModel, report, context, null));
                // Trash goes through case 16 with the status cell, which ActionRunner case 15
                // receives as its fourth argument.
                WorkspaceContent.button(composer, "Trash " + report.getFileName(), new ReportsContent(16, viewModel, report, status, null));
                composer.end(false);
            }
        }
        composer.end(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 10:
                // Only the opening call passes the brand cells; values are copied by index, so
                // this array's order must match brand. Afterwards first takes second: true opens
                // the editor and null closes it.
                if (third instanceof MutableStateCell[]) {
                    WorkspaceSettings profile = (WorkspaceSettings) viewModel.companyProfile.getValue();
                    String[] values = {profile.companyName, profile.reportTitle, profile.phone, profile.email, profile.license, profile.accentColor,
                            profile.logoPath};
                    for (int i = 0; i < values.length; i++) {
                        ((MutableStateCell[]) third)[i].setValue(values[i]);
                    }
                }
                ((MutableStateCell) first).setValue(second);
                break;
            case 11: {
                MutableStateCell cell = (MutableStateCell) first;
                cell.setValue(!(Boolean) cell.getValue());
                break;
            }
            case 12: {
                // ReportTask mode 1 writes a text field value; the summary field takes its text.
                ReportTask task = (ReportTask) first;
                // The summary is read from the Scheduler in resultState right after invoke
                // returns.
                task.invoke();
                ((MutableStateCell) second).setValue(((Scheduler) task.resultState.getValue()).text);
                break;
            }
            case 13: {
                Object[] run = (Object[]) first;
                MutableStateCell summary = (MutableStateCell) second;
                ReportOptions panel = (ReportOptions) run[5];
                // Every run from this screen is revision 1, superseding nothing and not final.
                ReportRevisionInfo revision = new ReportRevisionInfo(1, null, false);
                ReportInputState input = new ReportInputState((String) run[3], (ReportLayout) run[4]);
                // The run's input starts with the summary as notes; the status line reads e.g.
                // "Generating PDF report..." until the run ends.
                input.getNotesText().setValue(summary.getValue());
                ((MutableStateCell) third).setValue("Generating " + run[3] + " report...");
                // The options supply the filter and the run settings for this revision; the
                // inspector and company profile are read from the view model at click time.
                ReportGenerationJob job = new ReportGenerationJob(viewModel, input, (List<MediaAssetEntity>) run[2], (ProjectEntity) run[0],
                        panel.filter(), (WorkspaceSettings) viewModel.companyProfile.getValue(), (SiteEntity) run[1],
                        (String) viewModel.inspector.getValue(), (String) run[3], (String) summary.getValue(), panel.forRun(revision), revision);
                // The completion callback is case 18 with the same input, summary and status
                // cells, so what the job leaves in the input reaches the screen.
                ReportRunLauncher.startReportRun(viewModel, job, new ReportsContent(18, viewModel, input, summary, third));
                break;
            }
            case 14:
            case 15: {
                ReportEntity report = (ReportEntity) first;
                // Only a name ending in lower-case ".html" opens as HTML; every other file is
                // handled as PDF.
                String mime = report.getFileName().endsWith(".html") ? "text/html" : "application/pdf";
                if (caseIndex == 14) {
                    ShareHelper.openFile((Context) second, new File(report.getFilePath()), mime);
                } else {
                    ShareHelper.shareFile((Context) second, new File(report.getFilePath()), mime, "Share report");
                }
                break;
            }
            case 16:
                new ActionRunner(viewModel, first, new MutableStateCell(null), second, 15).invoke();
                break;
            case 19: {
                // The typed date is the picker's selection; ActionRunner case 14 writes it as the start or end date.
                String typed = ((String) ((MutableStateCell) second).getValue()).trim();
                Long selected;
                // A blank or malformed date gives null; a valid yyyy-mm-dd day becomes its
                // midnight in UTC as epoch milliseconds.
                try {
                    selected = LocalDate.parse(typed).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                } catch (RuntimeException e) {
                    selected = null;
                }
                // picked is the effectively final copy the lambda needs; the DatePickerState
                // returns it as its selection, and flags[2] and flags[3] go to ActionRunner case
                // 14.
                Long picked = selected;
                MutableStateCell[] flags = (MutableStateCell[]) third;
                new ActionRunner((DatePickerState) () -> picked, first, flags[2], flags[3], 14).invoke();
                break;
            }
            default: {
                // A run has ended: the status line and the summary (cleared on success) come from the run's input.
                ReportInputState input = (ReportInputState) first;
                ((MutableStateCell) second).setValue(input.getNotesText().getValue());
                ((MutableStateCell) third).setValue(input.getStatusMessage().getValue());
                // Clearing reportStatus ends the progress line, so the status cell shows again.
                viewModel.reportStatus.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** A field's new text (case 20). */
    @Override
    public Object invoke(Object value) {
        ((MutableStateCell) first).setValue(value);
        // first is the format, layout or field cell, and the value is stored as given.
        return Unit.INSTANCE;
    }

    /** The picked logo (21): copied into the app's storage and saved as the profile's logo. */
    @Override
    public void onActivityResult(Object result) {
        // A null result, as when the picker is dismissed, leaves the profile and status unchanged.
        if (result == null) {
            return;
        }
        try {
            String logo = copyLogo(viewModel.getContext(), (Uri) result);
            WorkspaceSettings profile = (WorkspaceSettings) viewModel.companyProfile.getValue();
            // Every profile field is carried over; only the logo path changes.
            viewModel.saveCompanyProfile(new WorkspaceSettings(profile.companyName, profile.reportTitle, profile.phone, profile.email,
                    profile.license, profile.accentColor, logo));
            ((MutableStateCell) first).setValue("Logo saved.");
        } catch (IOException e) {
            ((MutableStateCell) first).setValue("The logo could not be read: " + e.getMessage());
        }
    }

    /** Copies a picked logo into the app's storage (branding/logo.EXT) and gives its path. */
    static String copyLogo(Context context, Uri uri) throws IOException {
        // A picked name "scan.png" gives branding/logo.png under the files directory, a name
        // without a dot gives plain "logo"; a null last segment counts as no name.
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        File dir = new File(context.getFilesDir(), "branding");
        File target = new File(dir, "logo" + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
        // The directory is created before the copy; REPLACE_EXISTING lets a new logo with the same
        // extension overwrite the old one.
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver becomes an IOException carrying the Uri, which
            // onActivityResult turns into a status message.
            if (in == null) {
                throw new IOException(uri.toString());
            }
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return target.getAbsolutePath();
    }

    /** The logo picker, registered once on the activity's result registry. */
    private ActivityResultLauncher logoPicker(Composer composer, Context context, MutableStateCell status) {
        // On the first pass the slot holds the sentinel, so registration under "reports.logo"
        // happens once and later passes reuse the stored launcher.
        Object launcher = composer.rememberedValue();
        if (launcher == RememberSentinel.EMPTY) {
            // context must be a ComponentActivity; the result callback is case 21 with the status
            // cell as first.
            launcher = ((ComponentActivity) context).getActivityResultRegistry().register("reports.logo",
                    (ActivityResultContract) new ActivityResultContracts.GetContent(), new ReportsContent(21, viewModel, status, null, null));
            composer.updateRememberedValue(launcher);
        }
        return (ActivityResultLauncher) launcher;
    }

    /** The evidence list ReportTask mode 1 counts photos in. */
    static final class EvidenceList extends ArrayList<Object> implements StateList<Object> {
        EvidenceList(List items) {
            super(items);
        }
    }
}
