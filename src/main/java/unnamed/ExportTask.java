/*
 * Handles a click that starts one of two exports for a project, chosen by stage: 0 writes a CSV
 * and 1 writes a zip. Each constructor fixes the stage and the type of payload, a MutableStateCell
 * for stage 0 and a ZipSource for stage 1. call clears the flag held in sink, then, if a project
 * is set, builds an ExportBlock from the captured state and passes it with a MIME type to
 * ExportLauncher.export in the given scope. With a null project, call only clears the flag.
 */
package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;

import java.io.File;
import java.util.List;

public final class ExportTask implements ClickCallback {
    public final MutableStateCell sink;
    public final ProjectEntity project;
    public final CoroutineScopeHandle scope;
    public final Object payload;
    public final int stage;
    public final ReadOnlyState reportsState;
    public final Context context;
    public final AnnotationList findings;
    public final List items;
    public final AnnotationList reports;
    public final MutableStateCell progress;
    public final MutableStateCell zipSink;
    public final ReportOptions reportOptions;

    /**
     * Stage 1 constructor. Here readOnlyState comes before context, the reverse of the other
     * overload, and the last cell becomes zipSink.
     */
    public ExportTask(ProjectEntity projectEntity, MutableStateCell mutableStateCell, ReadOnlyState readOnlyState, Context context, ZipSource zipSource, AnnotationList annotationList, List list, AnnotationList annotationList2, MutableStateCell mutableStateCell2, ReportOptions reportOptions, CoroutineScopeHandle coroutineScope, MutableStateCell mutableStateCell3) {
        this.stage = 1;
        this.project = projectEntity;
        this.sink = mutableStateCell;
        this.context = context;
        this.reportsState = readOnlyState;
        this.reportOptions = reportOptions;
        this.findings = annotationList;
        this.items = list;
        this.reports = annotationList2;
        this.progress = mutableStateCell2;
        this.zipSink = mutableStateCell3;
        this.scope = coroutineScope;
        this.payload = zipSource;
    }

    /**
     * Stage 0 constructor. Its tenth parameter becomes zipSink, and its final cell becomes
     * payload, the target of the CSV export.
     */
    public ExportTask(ProjectEntity projectEntity, MutableStateCell mutableStateCell, Context context, ReadOnlyState readOnlyState, ReportOptions reportOptions, AnnotationList annotationList, List list, AnnotationList annotationList2, MutableStateCell mutableStateCell2, MutableStateCell mutableStateCell3, CoroutineScopeHandle coroutineScope, MutableStateCell mutableStateCell4) {
        this.stage = 0;
        this.project = projectEntity;
        this.sink = mutableStateCell;
        this.context = context;
        this.reportsState = readOnlyState;
        this.reportOptions = reportOptions;
        this.findings = annotationList;
        this.items = list;
        this.reports = annotationList2;
        this.progress = mutableStateCell2;
        this.zipSink = mutableStateCell3;
        this.scope = coroutineScope;
        this.payload = mutableStateCell4;
    }

    @Override
    public final Object call() {
        // Any stage other than 0 takes the zip path.
        int i = this.stage;
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScopeHandle coroutineScope = this.scope;
        Object obj = this.payload;
        MutableStateCell mutableStateCell = this.sink;
        switch (i) {
            case 0:
                MutableStateCell mutableStateCell2 = (MutableStateCell) obj;
                // The flag is cleared before the null check, so it resets even when no project is
                // loaded.
                ExportLauncher.setFlag(mutableStateCell, false);
                ProjectEntity projectEntity = this.project;
                if (projectEntity != null) {
                    Context context = this.context;
                    ReadOnlyState readOnlyState = this.reportsState;
                    ReportOptions reportOptions = this.reportOptions;
                    AnnotationList annotationList = this.findings;
                    List list = this.items;
                    AnnotationList annotationList2 = this.reports;
                    MutableStateCell mutableStateCell3 = this.progress;
                    MutableStateCell mutableStateCell4 = this.zipSink;
                    // The CSV goes to the cell held in payload, not to zipSink. progress and
                    // zipSink travel inside the block.
                    ExportLauncher.export(coroutineScope, context, mutableStateCell2, "text/csv", new ExportBlock(context, projectEntity, readOnlyState, reportOptions, annotationList, list, annotationList2, mutableStateCell3, mutableStateCell4));
                    break;
                }
                break;
            default:
                ZipSource zipSource = (ZipSource) obj;
                ExportLauncher.setFlag(mutableStateCell, false);
                ProjectEntity projectEntity2 = this.project;
                if (projectEntity2 != null) {
                    // Only the first report in the current list is used. An empty list gives a
                    // null file, which is passed to ExportBlock as it is.
                    ReportEntity reportEntity = (ReportEntity) CollectionUtilsKt.firstOrNull((List) this.reportsState.getValue());
                    File file;
                    if (reportEntity != null) {
                        String filePath = reportEntity.getFilePath();
                        file = new File(filePath);
                    } else {
                        file = null;
                    }
                    Context context2 = this.context;
                    AnnotationList annotationList3 = this.findings;
                    List list2 = this.items;
                    AnnotationList annotationList4 = this.reports;
                    MutableStateCell mutableStateCell5 = this.progress;
                    ReportOptions reportOptions2 = this.reportOptions;
                    ExportBlock exportBlock = new ExportBlock(context2, projectEntity2, zipSource, file, annotationList3, list2, annotationList4, mutableStateCell5, reportOptions2);
                    // The zip goes to zipSink with MIME type application/zip, unlike the CSV path,
                    // which writes to the payload cell.
                    ExportLauncher.export(coroutineScope, context2, this.zipSink, "application/zip", exportBlock);
                }
                break;
        }
        return unit;
    }
}
