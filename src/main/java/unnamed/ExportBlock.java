/*
 * Builds a project's export as either a plain CSV or a ZIP package, depending on which public
 * constructor made the block. Both public constructors delegate to the private one, and the CSV
 * one passes null for zipSource and reportFile, which is what write checks to pick the format.
 * write builds the CSV text through csv and row in both cases. For a ZIP it then adds the report
 * and, optionally, each media file through addFile. write finishes the ZIP but never closes the
 * caller's stream.
 */
package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a project's export. The CSV: one row per finding (findings) and per evidence item
 * (items), with ids, titles, dates and hashes. The ZIP: that CSV, the latest report, and with
 * ZipSource.includeMedia each evidence file under media/. progress counts the rows or files.
 */
public final class ExportBlock {
    public final Context context;
    public final ProjectEntity project;
    public final ZipSource zipSource;
    public final File reportFile;
    public final AnnotationList findings;
    public final List items;
    public final AnnotationList reports;
    public final MutableStateCell progress;

    /** The CSV (ExportTask stage 0). */
    public ExportBlock(Context context, ProjectEntity project, ReadOnlyState reportsState, ReportOptions options, AnnotationList findings,
            List items, AnnotationList reports, MutableStateCell progress, MutableStateCell zipSink) {
        this(context, project, null, null, findings, items, reports, progress);
    }

    /** The ZIP package (ExportTask stage 1). */
    public ExportBlock(Context context, ProjectEntity project, ZipSource zipSource, File reportFile, AnnotationList findings, List items,
            AnnotationList reports, MutableStateCell progress, ReportOptions options) {
        this(context, project, zipSource, reportFile, findings, items, reports, progress);
    }

    private ExportBlock(Context context, ProjectEntity project, ZipSource zipSource, File reportFile, AnnotationList findings, List items,
            AnnotationList reports, MutableStateCell progress) {
        this.context = context;
        this.project = project;
        this.zipSource = zipSource;
        this.reportFile = reportFile;
        this.findings = findings;
        this.items = items;
        this.reports = reports;
        this.progress = progress;
    }

    public void write(OutputStream out) throws IOException {
        // A null zip source means the CSV constructor built this block, so the stream receives
        // only the UTF-8 CSV bytes.
        if (zipSource == null) {
            out.write(csv().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The ZIP is finished at the end but never closed, so the underlying stream stays open for
        // the caller to close.
        ZipOutputStream zip = new ZipOutputStream(out);
        // records.csv is always the first entry, written before the report and media entries.
        zip.putNextEntry(new ZipEntry("records.csv"));
        zip.write(csv().getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        // done counts every media item visited, including those whose file is missing, so progress
        // can reach items.size() even when files are skipped; the CSV and report are not counted.
        int done = 0;
        // A null report file, or one no longer on disk, is left out without failing the export.
        if (reportFile != null && reportFile.exists()) {
            addFile(zip, "reports/" + reportFile.getName(), reportFile);
        }
        if (zipSource.includeMedia) {
            // Each item is cast to MediaAssetEntity, so any other element type throws
            // ClassCastException here.
            for (Object item : items) {
                MediaAssetEntity asset = (MediaAssetEntity) item;
                File file = new File(asset.getFilePath());
                if (file.exists()) {
                    // Prefixing the asset id separates two assets that share a file name, e.g.
                    // photo.jpg under ids a1 and b2 becomes media/a1_photo.jpg and
                    // media/b2_photo.jpg.
                    addFile(zip, "media/" + asset.getId() + "_" + asset.getFileName(), file);
                }
                progress.setValue(++done);
            }
        }
        // finish writes the ZIP's central directory; without it the archive cannot be read.
        zip.finish();
    }

    /**
     * Copies the file into a new entry in 64 KiB chunks, so large media never sits whole in
     * memory.
     */
    private static void addFile(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int read; (read = in.read(buffer)) > 0; ) {
                zip.write(buffer, 0, read);
            }
        }
        zip.closeEntry();
    }

    private String csv() {
        // The eight header columns match the order of the cells that row writes.
        StringBuilder csv = new StringBuilder("record,id,title,kind,status,date,sha256,notes\n");
        for (Object entry : findings) {
            ObservationEntity finding = (ObservationEntity) entry;
            // Findings have no hash, so their sha256 cell is empty; severity fills the kind column
            // and the last change time fills the date column.
            row(csv, "finding", finding.getId(), finding.getTitle(), finding.getSeverity(), finding.getStatus(),
                    finding.getUpdatedAt(), "", finding.getDescription());
        }
        for (Object entry : items) {
            MediaAssetEntity asset = (MediaAssetEntity) entry;
            row(csv, "evidence", asset.getId(), asset.getFileName(), asset.getMediaType(), asset.getTransferState(),
                    asset.getCapturedAt(), asset.getSha256(), asset.getNotes());
        }
        return csv.toString();
    }

    private static void row(StringBuilder csv, String record, String id, String title, String kind, String status, long date,
            String sha256, String notes) {
        // The date goes out as raw epoch milliseconds, not as a formatted date.
        String[] cells = {record, id, title, kind, status, String.valueOf(date), sha256, notes};
        for (int i = 0; i < cells.length; i++) {
            // Every cell is quoted, a null becomes empty, and inner quotes are doubled, so commas
            // and line breaks stay inside one field: He said "ok" becomes "He said ""ok""".
            String cell = cells[i] == null ? "" : cells[i];
            csv.append(i > 0 ? "," : "").append('"').append(cell.replace("\"", "\"\"")).append('"');
        }
        csv.append('\n');
    }
}
