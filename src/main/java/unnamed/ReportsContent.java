package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import androidx.compose.material3.DatePickerState;

import java.io.File;
import java.time.Instant;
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
 * (ExportTask stages 0 and 1) and the company branding. One class serves every body and action,
 * chosen by caseIndex: 0 the screen, 3 a label; clicks 10 set a cell, 11 flip a cell, 12 write the
 * summary, 13 generate, 14 open, 15 share, 16 trash, 17 save branding, 18 a run has ended,
 * 19 a picked date (through ActionRunner case 14);
 * 20 a field's new text.
 */
public final class ReportsContent implements ComposableContent, ClickCallback, rv1 {
    static final String[] FORMATS = {"PDF", "HTML"};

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
        if (caseIndex == 3) {
            TextComposables.text((String) first, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return Unit.INSTANCE;
        }
        Context context = composer.context();
        MutableStateCell format = WorkspaceContent.remember(composer, "PDF");
        MutableStateCell layout = WorkspaceContent.remember(composer, ReportLayout.COMPACT);
        MutableStateCell options = WorkspaceContent.remember(composer,
                new ReportOptions((androidx.compose.runtime.MutableState) new MutableStateCell(null), (androidx.compose.runtime.MutableState) new MutableStateCell(null)));
        MutableStateCell summary = WorkspaceContent.remember(composer, "");
        MutableStateCell date = WorkspaceContent.remember(composer, "");
        MutableStateCell status = WorkspaceContent.remember(composer, "");
        MutableStateCell exportResult = WorkspaceContent.remember(composer, null);
        MutableStateCell exportFlag = WorkspaceContent.remember(composer, false);
        MutableStateCell exportProgress = WorkspaceContent.remember(composer, 0);
        MutableStateCell branding = WorkspaceContent.remember(composer, null);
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
        for (Object entry : allFindings) {
            if (project != null && ((ObservationEntity) entry).getProjectId().equals(project.getId())) {
                findings.add((ObservationEntity) entry);
            }
        }
        ReportOptions panel = (ReportOptions) options.getValue();
        Object reportStatus = viewModel.reportStatus.getValue();

        text(composer, project == null ? "Select a project to build its reports." : "Reports of " + project.getName());
        String message = reportStatus instanceof ProgressUpdate
                ? "Working: " + ((ProgressUpdate) reportStatus).label + " (" + ((ProgressUpdate) reportStatus).done + "/" + ((ProgressUpdate) reportStatus).total + ")"
                : (String) status.getValue();
        composer.startReplaceGroup(StringChecks.isBlank(message) ? 0 : 1);
        if (!StringChecks.isBlank(message)) {
            text(composer, message);
        }
        composer.end(false);
        composer.startReplaceGroup(branding.getValue() != null ? 2 : 3);
        if (branding.getValue() != null) {
            text(composer, "Company branding");
            String[] labels = {"Company name", "Report title", "Phone", "Email", "License", "Accent colour (hex)", "Logo file"};
            for (int i = 0; i < labels.length; i++) {
                field(composer, labels[i], brand[i]);
            }
            button(composer, "Clear logo", new ReportsContent(10, viewModel, brand[6], "", null));
            button(composer, "Save branding", new ReportsContent(17, viewModel, brand, branding, status));
            button(composer, "Cancel", new ReportsContent(10, viewModel, branding, null, null));
        } else if (project != null) {
            button(composer, "Format: " + format.getValue(), new ReportsContent(10, viewModel, format,
                    "PDF".equals(format.getValue()) ? "HTML" : "PDF", null));
            ReportLayout current = (ReportLayout) layout.getValue();
            button(composer, "Layout: " + current.name(), new ReportsContent(10, viewModel, layout,
                    ReportLayout.values()[(current.ordinal() + 1) % ReportLayout.values().length], null));
            toggle(composer, "Summary section", panel.summaryState);
            toggle(composer, "Findings section", panel.findingsState);
            toggle(composer, "Evidence section", panel.evidenceState);
            toggle(composer, "Sign-off section", panel.signoffState);
            toggle(composer, "Open findings only", panel.openOnlyState);
            toggle(composer, "Severe findings only", panel.severeOnlyState);
            toggle(composer, "Date range", panel.dateRangeState);
            composer.startReplaceGroup(panel.dateRange() ? 6 : 7);
            if (panel.dateRange()) {
                text(composer, "From " + day(panel.startDateMillis.getValue()) + " to " + day(panel.endDateMillis.getValue()));
                field(composer, "Date (yyyy-mm-dd)", date);
                button(composer, "Set start date", new ReportsContent(19, viewModel, panel, date, true));
                button(composer, "Set end date", new ReportsContent(19, viewModel, panel, date, false));
            }
            composer.end(false);
            field(composer, "Summary", summary);
            button(composer, "Write summary", new ReportsContent(12, viewModel,
                    new ReportTask(media, new EvidenceList(media), new MutableStateCell(sites),
                            new MutableStateCell(site != null ? site.getId() : null), new MutableStateCell(project),
                            new MutableStateCell(findings), new MutableStateCell(null)), summary, null));
            button(composer, "Generate " + format.getValue() + " report", new ReportsContent(13, viewModel,
                    new Object[]{project, site, media, format.getValue(), layout.getValue(), panel}, summary, status));
            ZipSource zipSource = new ZipSource(true);
            AnnotationList findingList = new AnnotationList(findings);
            AnnotationList reportList = new AnnotationList(reports);
            MutableStateCell reportsCell = new MutableStateCell(reports);
            CoroutineScopeHandle scope = ViewModelScope.of(viewModel);
            button(composer, "Export CSV", new ExportTask(project, exportFlag, context, reportsCell, panel, findingList, media, reportList,
                    exportProgress, exportResult, scope, exportResult));
            button(composer, "Export ZIP", new ExportTask(project, exportFlag, reportsCell, context, zipSource, findingList, media, reportList,
                    exportProgress, panel, scope, exportResult));
            Object exported = exportResult.getValue();
            composer.startReplaceGroup(exported == null ? 4 : 5);
            if (exported != null) {
                text(composer, exported instanceof File ? "Exported " + ((File) exported).getName() : "Export failed: " + exported);
            }
            composer.end(false);
            button(composer, "Company branding", new ReportsContent(10, viewModel, branding, true, brand));
            text(composer, reports.isEmpty() ? "No reports yet" : "Reports");
            for (Object entry : reports) {
                ReportEntity report = (ReportEntity) entry;
                composer.startReplaceGroup(report.getId().hashCode());
                text(composer, report.getTitle() + " · " + report.getFileName());
                button(composer, "Open " + report.getFileName(), new ReportsContent(14, viewModel, report, context, null));
                button(composer, "Share " + report.getFileName(), new ReportsContent(15, viewModel, report, context, null));
                button(composer, "Trash " + report.getFileName(), new ReportsContent(16, viewModel, report, status, null));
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
                if (third instanceof MutableStateCell[]) {
                    WorkspaceSettings profile = (WorkspaceSettings) viewModel.companyProfile.getValue();
                    String[] values = {profile.companyName, profile.subtitle, profile.phone, profile.email, profile.license, profile.color,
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
                task.invoke();
                ((MutableStateCell) second).setValue(((Scheduler) task.resultState.getValue()).text);
                break;
            }
            case 13: {
                Object[] run = (Object[]) first;
                MutableStateCell summary = (MutableStateCell) second;
                ReportOptions panel = (ReportOptions) run[5];
                ReportRevisionInfo revision = new ReportRevisionInfo(1, null, false);
                ReportInputState input = new ReportInputState((String) run[3], (ReportLayout) run[4]);
                input.getNotesText().setValue(summary.getValue());
                ((MutableStateCell) third).setValue("Generating " + run[3] + " report...");
                ReportGenerationJob job = new ReportGenerationJob(viewModel, input, (List<MediaAssetEntity>) run[2], (ProjectEntity) run[0],
                        panel.filter(), (WorkspaceSettings) viewModel.companyProfile.getValue(), (SiteEntity) run[1],
                        (String) viewModel.inspector.getValue(), (String) run[3], (String) summary.getValue(), panel.forRun(revision), revision);
                ReportRunLauncher.startReportRun(viewModel, job, new ReportsContent(18, viewModel, input, summary, third));
                break;
            }
            case 14:
            case 15: {
                ReportEntity report = (ReportEntity) first;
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
            case 17: {
                MutableStateCell[] brand = (MutableStateCell[]) first;
                String logo = copyLogo(viewModel.getContext(), ((String) brand[6].getValue()).trim());
                viewModel.saveCompanyProfile(new WorkspaceSettings(value(brand[0]), value(brand[1]), value(brand[2]), value(brand[3]),
                        value(brand[4]), value(brand[5]), logo));
                ((MutableStateCell) second).setValue(null);
                ((MutableStateCell) third).setValue("Branding saved.");
                break;
            }
            case 19: {
                // The typed date is the picker's selection; ActionRunner case 14 writes it as the start or end date.
                String typed = ((String) ((MutableStateCell) second).getValue()).trim();
                Long selected;
                try {
                    selected = LocalDate.parse(typed).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                } catch (RuntimeException e) {
                    selected = null;
                }
                Long picked = selected;
                new ActionRunner((DatePickerState) () -> picked, first, new MutableStateCell(third), new MutableStateCell(true), 14).invoke();
                break;
            }
            default: {
                // A run has ended: the status line and the summary (cleared on success) come from the run's input.
                ReportInputState input = (ReportInputState) first;
                ((MutableStateCell) second).setValue(input.getNotesText().getValue());
                ((MutableStateCell) third).setValue(input.getStatusMessage().getValue());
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
        return Unit.INSTANCE;
    }

    /** Copies a picked logo into the app's storage (branding/logo.EXT); a blank path clears the logo. */
    static String copyLogo(Context context, String path) {
        if (StringChecks.isBlank(path)) {
            return "";
        }
        File source = new File(path);
        File dir = new File(context.getFilesDir(), "branding");
        String name = source.getName();
        File target = new File(dir, "logo" + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
        if (source.getAbsolutePath().equals(target.getAbsolutePath())) {
            return path;
        }
        try {
            dir.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target.getAbsolutePath();
        } catch (Exception e) {
            throw new IllegalArgumentException("The logo could not be read: " + path, e);
        }
    }

    private static String day(Long millis) {
        return millis == null ? "any date" : Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    private static String value(MutableStateCell cell) {
        return ((String) cell.getValue()).trim();
    }

    private static void text(Composer composer, String text) {
        TextComposables.text(text, PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066);
    }

    private void button(Composer composer, String label, ClickCallback onClick) {
        ButtonComposables.button(onClick, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, null, null, null, null,
                new ReportsContent(3, viewModel, label, null, null), composer, 0, 504);
    }

    private void toggle(Composer composer, String label, MutableStateCell cell) {
        button(composer, label + ": " + ((Boolean) cell.getValue() ? "on" : "off"), new ReportsContent(11, viewModel, cell, null, null));
    }

    private void field(Composer composer, String label, MutableStateCell cell) {
        TextFieldComposables.outlinedTextField((String) cell.getValue(), new ReportsContent(20, viewModel, cell, null, null),
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, new ReportsContent(3, viewModel, label, null, null),
                null, null, null, null, null, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    /** The evidence list ReportTask mode 1 counts photos in. */
    static final class EvidenceList extends ArrayList<Object> implements StateList<Object> {
        EvidenceList(List items) {
            super(items);
        }
    }
}
