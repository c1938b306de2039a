/*
 * Turns a project's evidence, findings and report options into one report file, either a
 * self-contained HTML page or a paginated PDF, and returns an unsaved ReportEntity that points at
 * it. createReport freezes the inputs into a ReportData, picks the output path and hands off to
 * buildHtml or writePdf. Both paths lay out a cover with details, stats, severity bars, revision
 * and summary, then a body chosen by the layout's ordinal, then sign-off, an optional note and an
 * integrity block with a QR code. The PDF helpers share one PdfPageWriter, whose cursorY and
 * current page they move forward, so each block reserves room with ensureSpace before drawing.
 * Progress ticks share one Counter, and cancellation surfaces as a CancellationException that
 * makes createReport delete the partial file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Base64;

import com.google.zxing.EncodeHintType;
import com.selnora.vdrscope.client.R;
import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Builds PDF and self-contained HTML reports from project evidence and findings.
 */
public final class ReportGenerator implements ReportCardGenerator {
    /**
     * Used to find the output directory and passed to ReportText so strings resolve in the
     * report's language rather than only the device's.
     */
    public final Context context;

    public ReportGenerator(Context context) {
        this.context = context;
    }

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * Generates a report file and returns an (unsaved) {@link ReportEntity};
     * the caller persists it.
     */
    public final ReportEntity createReport(ProjectEntity project,
                                           SiteEntity site,
                                           List<MediaAssetEntity> evidence,
                                           List<ObservationEntity> findings,
                                           String format,
                                           String summary,
                                           String inspectorName,
                                           ReportLayout layout,
                                           WorkspaceSettings workspace,
                                           ReportOptions options,
                                           ProgressCallback progress,
                                           CancellationCheck cancelled) {
        // The caller's options are rebuilt field by field into a new ReportOptions, so ReportData
        // holds its own options object built from these values.
        ReportSettings settings = options.settings;
        String language = options.language;
        int revision = options.revision;
        // One timestamp feeds the report id, the file name stamp, the generated date and the
        // entity's creation time, so all of them agree.
        long now = System.currentTimeMillis();
        ReportOptions snapshot = new ReportOptions(language, options.showSummary, options.showFindings,
                options.showEvidence, options.showMap, options.showSignoff, options.extras, options.signatures,
                options.revision, options.supersedesId, options.changes, options.showFinal, settings);
        String reportId = "RPT-" + DateFormats.stamp(now);
        ReportText text = new ReportText(context, language, settings);
        ReportData data = new ReportData(project, site, evidence, findings, layout,
                workspace, summary, inspectorName, snapshot, reportId, now, text);

        // Revisions above 1 get a file suffix, for example revision 3 gives "_rev3". Revision 1 or
        // lower gets no suffix, so a first report keeps the plain name.
        String suffix = revision > 1 ? "_rev" + revision : "";
        // Each run of characters outside letters, digits, dot, underscore and hyphen becomes one
        // underscore. For example "North Wing #2" becomes "North_Wing_2", which keeps the file
        // name valid on the file system.
        String safeName = project.getName().replaceAll("[^A-Za-z0-9._-]+", "_");
        // The sanitized name is cut to 48 characters before the fixed part and stamp are added. A
        // name that is blank after sanitizing falls back to "Project", for example
        // Project_Report_<stamp>.
        String base = StringChecks.truncate(48, StringChecks.isBlank(safeName) ? "Project" : safeName)
                + "_Report_" + DateFormats.stamp(now) + suffix;
        // The comparison ignores case and uses the root locale, so "html" and "Html" both select
        // HTML. Any other value, including "pdf" or something unknown, produces a PDF.
        boolean asHtml = format.toUpperCase(Locale.ROOT).equals("HTML");

        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files directory is used in that case.
        File root = externalDir == null ? context.getFilesDir() : externalDir;
        File dir = new File(root, "VDRScopePro/Reports");
        // The result of mkdirs is not checked. If the directory cannot be made, the later write
        // fails and the catch below removes the file.
        dir.mkdirs();

        File outputFile = new File(dir, base + "." + (asHtml ? "html" : "pdf"));

        int pageCount;
        try {
            if (asHtml) {
                // The HTML is built fully in memory first and then written in one call, and it
                // always counts as a single page.
                TextFiles.write(outputFile, buildHtml(data, progress, cancelled));
                pageCount = 1;
            } else {
                pageCount = writePdf(data, outputFile, progress, cancelled);
            }
        } catch (Throwable error) {
            // Do not leave a partial file behind.
            outputFile.delete();
            // The original throwable is rethrown after deleting, so cancellation, I/O and
            // out-of-memory errors all reach the caller unchanged and leave no file behind.
            throw error;
        }

        String layoutLabel = text.layoutLabel(layout);
        // The title has the form "<project> - <layout label>", and revisions above 1 add a
        // localized revision tag such as "(Revision 2)".
        String title = revision > 1
                ? project.getName() + " - " + layoutLabel + " (" + text.string(R.string.rpt_revision) + " "
                + revision + ")"
                : project.getName() + " - " + layoutLabel;
        // The SHA-256 is taken over the finished file on disk, so it covers the exact bytes
        // written. The caller must persist the returned entity.
        return new ReportEntity(MediaFilesKt.newId(), project.getId(), title,
                outputFile.getName(), outputFile.getAbsolutePath(), pageCount,
                FileHasher.sha256(outputFile), now);
    }

    /** A report of the given evidence alone, with no findings (the report card, ActionRunner case 10). */
    @Override
    public final ReportEntity generateReport(ProjectEntity project, SiteEntity site, List<MediaAssetEntity> evidence,
                                             ReportGrouping grouping, String format, String summary, String inspectorName,
                                             ReportLayout layout, WorkspaceSettings workspace, ReportSettings settings,
                                             ProgressCallback progress, CancellationCheck cancelled) {
        // Delegates to createReport with an empty findings list and options built from settings
        // alone. Any finding section that is shown therefore prints its empty-state text instead
        // of findings.
        return createReport(project, site, evidence, Collections.<ObservationEntity>emptyList(), format, summary, inspectorName,
                layout, workspace, ReportOptions.fromSettings(settings), progress, cancelled);
    }

    // =========================================================================
    // HTML generation — self-contained, embedded evidence
    // =========================================================================

    public final String buildHtml(ReportData data, ProgressCallback progress, CancellationCheck cancelled) {
        String summary = data.summary;
        ReportLayout layout = data.layout;
        String inspector = data.inspector;
        String reportId = data.reportId;
        StringBuilder html = new StringBuilder();
        ReportText text = data.text;
        SiteEntity site = data.site;
        ProjectEntity project = data.project;
        WorkspaceSettings workspace = data.workspace;
        List<ObservationEntity> findings = data.findings;
        ReportOptions options = data.options;
        String changelog = options.changes;
        String supersedes = options.supersedesId;
        int revision = options.revision;
        boolean showEvidence = options.showEvidence;
        boolean showFindings = options.showFindings;
        List<MediaAssetEntity> evidence = data.evidence;
        // One step per evidence item plus one final step for the whole page. For example, 4 photos
        // give a total of 5: items report 1 to 4 and the closing call reports 5 of 5.
        int totalItems = evidence.size() + 1;
        // A mutable counter shared with every appendEvidenceGrid call, so numbering keeps rising
        // across several grids in the same report.
        Counter done = new Counter();

        // The language code is escaped into the lang attribute, and right-to-left languages switch
        // the page direction so the CSS border-inline-start rules flip sides.
        html.append("<!DOCTYPE html>\n<html lang=\"" + HtmlEscaper.escape(text.language) + "\" dir=\""
                + (text.rtl ? "rtl" : "ltr") + "\">\n<head>\n<meta charset=\"UTF-8\">\n");
        // The policy loads nothing from outside except data: images and inline styles. That is why
        // every logo, photo, signature and QR code below is embedded as a base64 data URI.
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src data:; style-src 'unsafe-inline'\">\n");
        html.append("<title>" + HtmlEscaper.escape(project.getName()) + " - "
                + HtmlEscaper.escape(text.string(R.string.rpt_title)) + "</title>\n<style>\n");
        String accent = workspace.accentColor;
        String logoPath = workspace.logoPath;
        // A blank workspace accent falls back to a default teal. A custom accent is HTML-escaped
        // before it goes into the CSS variable. The whole stylesheet is minified before it is
        // appended.
        html.append(CssMinifier.minify("\n        :root { --accent: "
                + HtmlEscaper.escape(StringChecks.isBlank(accent) ? "#0f766e" : accent)
                + "; --text: #0f172a; --muted: #64748b; --line: #e2e8f0; --bg: #f8fafc; }\n"
                + "        * { box-sizing: border-box; }\n"
                + "        body { margin: 0; padding: 24px; background: var(--bg); color: var(--text); font: 14px/1.5 -apple-system, BlinkMacSystemFont, \"Segoe UI\", Roboto, sans-serif; }\n"
                + "        .report { max-width: 920px; margin: 0 auto; background: #fff; border: 1px solid var(--line); border-radius: 12px; overflow: hidden; padding-bottom: 8px; }\n"
                + "        .cover { display: flex; gap: 16px; align-items: center; background: var(--accent); color: #fff; padding: 24px 32px; }\n"
                + "        .cover .logo { max-height: 64px; max-width: 120px; background: #fff; border-radius: 6px; padding: 4px; }\n"
                + "        .company { font-size: 22px; font-weight: 800; } .subtitle { opacity: .9; font-size: 13px; }\n"
                + "        h1 { margin: 24px 32px 0; font-size: 28px; } .kicker { margin: 2px 32px 16px; color: var(--accent); font-weight: 700; }\n"
                + "        h2 { margin: 28px 32px 12px; font-size: 18px; color: var(--accent); border-bottom: 1px solid var(--line); padding-bottom: 6px; }\n"
                + "        h3 { font-size: 15px; margin: 6px 0; } p { margin: 6px 32px; } .empty { color: var(--muted); font-style: italic; }\n"
                + "        .details { display: grid; grid-template-columns: repeat(2, 1fr); gap: 8px 24px; margin: 0 32px; }\n"
                + "        .details dt { font-size: 11px; font-weight: 700; text-transform: uppercase; color: var(--muted); } .details dd { margin: 0; font-weight: 600; }\n"
                + "        .stats { display: grid; grid-template-columns: repeat(4, 1fr); gap: 10px; margin: 20px 32px; }\n"
                + "        .stats div { border: 1px solid var(--line); border-radius: 8px; text-align: center; padding: 12px 6px; background: var(--bg); }\n"
                + "        .stats b { display: block; font-size: 24px; color: var(--accent); } .stats .alert b { color: #dc2626; }\n"
                + "        .stats span { font-size: 11px; font-weight: 700; text-transform: uppercase; color: var(--muted); }\n"
                + "        .bars { margin: 0 32px; } .bars h3 { margin: 0 32px; }\n"
                + "        .bar { display: grid; grid-template-columns: 110px 1fr 40px; gap: 10px; align-items: center; margin: 4px 0; font-size: 13px; }\n"
                + "        .bar i { background: #f1f5f9; height: 10px; border-radius: 5px; overflow: hidden; } .bar em { display: block; height: 100%; }\n"
                + "        .critical { --sev: #dc2626; } .high { --sev: #ea580c; } .medium { --sev: #d97706; } .low { --sev: #16a34a; }\n"
                + "        .bar em { background: var(--sev); }\n"
                + "        .revision { color: var(--accent); font-weight: 600; } .summary { white-space: pre-wrap; background: var(--bg); border-inline-start: 4px solid var(--accent); padding: 12px 16px; border-radius: 6px; }\n"
                + "        .finding, .punch { margin: 10px 32px; border: 1px solid var(--line); border-inline-start: 4px solid var(--sev, var(--accent)); border-radius: 8px; padding: 12px 16px; break-inside: avoid; }\n"
                + "        .finding p, .punch p { margin: 4px 0; } .meta { font-size: 12px; color: var(--muted); margin-top: 6px; }\n"
                + "        .badges { display: flex; gap: 6px; align-items: center; font-size: 12px; color: var(--muted); }\n"
                + "        .badge { font-size: 11px; font-weight: 800; text-transform: uppercase; padding: 2px 8px; border-radius: 4px; background: color-mix(in srgb, var(--sev, var(--accent)) 14%, white); color: var(--sev, var(--accent)); }\n"
                + "        .badge.status { --sev: var(--accent); }\n"
                + "        .signline { margin-top: 8px; font-size: 12px; color: var(--muted); } .signline i { display: inline-block; width: 12px; height: 12px; border: 1.5px solid #94a3b8; border-radius: 2px; vertical-align: middle; }\n"
                + "        .grid { display: grid; grid-template-columns: repeat(auto-fill, minmax(380px, 1fr)); gap: 14px; margin: 10px 32px; } .grid.one { grid-template-columns: 1fr; }\n"
                + "        .evidence { margin: 0; border: 1px solid var(--line); border-radius: 8px; overflow: hidden; break-inside: avoid; background: #fff; }\n"
                + "        .evidence img { display: block; width: 100%; max-height: 520px; object-fit: contain; background: #0f172a; } .missing { padding: 60px 12px; text-align: center; background: #0f172a; color: #94a3b8; }\n"
                + "        figcaption { padding: 10px 12px; font-size: 13px; } figcaption small { color: var(--muted); } code { font-size: 11px; color: var(--muted); overflow-wrap: anywhere; }\n"
                + "        .map { display: block; width: calc(100% - 64px); max-width: 600px; margin: 10px 32px; }\n"
                + "        .signatures { display: grid; grid-template-columns: repeat(2, 1fr); gap: 20px; margin: 10px 32px; }\n"
                + "        .signature img, .signature .blank { display: block; height: 70px; max-width: 100%; object-fit: contain; border-bottom: 1px solid #94a3b8; margin-bottom: 6px; }\n"
                + "        .signature strong, .signature span { display: block; } .signature span { font-size: 12px; color: var(--muted); } .final { font-weight: 800; color: var(--accent); }\n"
                + "        .note { margin: 20px 32px 0; color: var(--muted); font-size: 12px; }\n"
                + "        .integrity { display: flex; gap: 16px; align-items: center; justify-content: space-between; margin: 24px 32px; padding: 16px; background: #f1f5f9; border-radius: 8px; }\n"
                + "        .integrity h2 { margin: 0 0 6px; border: none; padding: 0; } .integrity p { margin: 0 0 6px; font-size: 12px; } .qr { width: 110px; image-rendering: pixelated; }\n"
                + "        footer { text-align: center; font-size: 12px; color: var(--muted); padding: 12px; }\n"
                + "        @media (max-width: 640px) { body { padding: 0; } .details, .signatures { grid-template-columns: 1fr; } .stats { grid-template-columns: repeat(2, 1fr); } .grid { grid-template-columns: 1fr; } }\n"
                + "        @media print { body { background: #fff; padding: 0; } .report { border: none; } }\n"
                + "\n    "));
        html.append("</style>\n</head>\n<body>\n<div class=\"report\">\n<header class=\"cover\">");

        // Cover
        if (!StringChecks.isBlank(logoPath) && new File(logoPath).exists()) {
            // The logo is encoded as lossless PNG, because encodeBitmap's true flag selects PNG at
            // quality 100.
            String logoBlock = encodeBitmap(BitmapFactory.decodeFile(logoPath), true);
            if (logoBlock != null) {
                html.append("<img class=\"logo\" src=\"" + logoBlock + "\" alt=\"\">");
            }
        }
        String reportTitle = workspace.reportTitle;
        // The subtitle uses the workspace's custom report title when one is set, otherwise the
        // localized default title.
        html.append("<div><div class=\"company\">" + HtmlEscaper.escape(data.companyName())
                + "</div><div class=\"subtitle\">"
                + HtmlEscaper.escape(StringChecks.isBlank(reportTitle) ? text.string(R.string.rpt_title) : reportTitle)
                + "</div></div></header>\n");
        html.append("<h1>" + HtmlEscaper.escape(project.getName()) + "</h1>\n<div class=\"kicker\">"
                + HtmlEscaper.escape(text.string(R.string.rpt_title)) + "</div>\n");

        // Details
        String siteName = "";
        // The site is optional. A missing site or missing fields become empty strings, which the
        // blank filter below then drops from the details list.
        if (site != null && site.getName() != null) {
            siteName = site.getName();
        }
        String siteAddress = "";
        if (site != null && site.getAddress() != null) {
            siteAddress = site.getAddress();
        }
        ArrayList<String> contacts = new ArrayList<>();
        // Phone and email are kept only when not blank and are joined with a bullet, so a
        // workspace with neither yields an empty contact row that gets filtered out.
        for (Object item : Lists.of(new String[]{workspace.phone, workspace.email})) {
            if (!StringChecks.isBlank((String) item)) {
                contacts.add((String) item);
            }
        }
        // The location entry always prints the localized "private" text instead of coordinates.
        // The revision entry is empty for revision 1 or lower, so it appears only on later
        // revisions.
        ValuePair[] detailPairs = new ValuePair[]{
                new ValuePair(text.string(R.string.rpt_client), project.getClient()),
                new ValuePair(text.string(R.string.rpt_code), project.getCode()),
                new ValuePair(text.string(R.string.rpt_site), siteName),
                new ValuePair(text.string(R.string.rpt_address), siteAddress),
                new ValuePair(text.string(R.string.rpt_location), text.string(R.string.rpt_location_private)),
                new ValuePair(text.string(R.string.rpt_inspector), inspector),
                new ValuePair(text.string(R.string.rpt_company), data.companyName()),
                new ValuePair(text.string(R.string.rpt_license), workspace.license),
                new ValuePair(text.string(R.string.rpt_contact),
                        CollectionUtilsKt.join(contacts, " \u2022 ", null, null, null, 62)),
                new ValuePair(text.string(R.string.rpt_generated), text.formatDate(data.generatedAt)),
                new ValuePair(text.string(R.string.rpt_layout), text.layoutLabel(layout)),
                new ValuePair(text.string(R.string.rpt_report_id), reportId),
                new ValuePair(text.string(R.string.rpt_revision), revision > 1 ? String.valueOf(revision) : "")};
        ArrayList<ValuePair> details = new ArrayList<>();
        // Only pairs whose value is not blank are rendered, so the grid shrinks to what is known.
        // The labels themselves are never checked.
        for (Object item : Lists.of(detailPairs)) {
            ValuePair detail = (ValuePair) item;
            if (!StringChecks.isBlank((CharSequence) detail.second)) {
                details.add(detail);
            }
        }
        html.append("<dl class=\"details\">");
        for (ValuePair detail : details) {
            html.append("<div><dt>" + HtmlEscaper.escape((String) detail.first) + "</dt><dd>"
                    + HtmlEscaper.escape((String) detail.second) + "</dd></div>");
        }
        html.append("</dl>\n");

        // Stats
        html.append("<div class=\"stats\"><div><b>" + evidence.size() + "</b><span>"
                + HtmlEscaper.escape(text.string(R.string.rpt_stat_photos)) + "</span></div>");
        html.append("<div><b>" + findings.size() + "</b><span>"
                + HtmlEscaper.escape(text.string(R.string.rpt_stat_findings)) + "</span></div>");
        // The critical tile gets the alert class, shown in red by the CSS, only when at least one
        // finding is critical.
        String alertClass = data.criticalCount() > 0 ? " class=\"alert\"" : "";
        int criticalCount = data.criticalCount();
        String criticalLabel = HtmlEscaper.escape(text.string(R.string.rpt_stat_critical));
        html.append("<div" + alertClass + "><b>" + criticalCount + "</b><span>" + criticalLabel + "</span></div>");
        // The geotagged tile always shows an em dash, which matches the location being reported as
        // private.
        html.append("<div><b>" + HtmlEscaper.escape("\u2014") + "</b><span>"
                + HtmlEscaper.escape(text.string(R.string.rpt_stat_geotagged)) + "</span></div></div>\n");

        // Severity bars
        if (!findings.isEmpty()) {
            // The first pass finds the largest severity count so bars can be scaled relative to
            // it. The summary rows are (key, label, count) triples.
            Iterator iterator = data.severitySummary().iterator();
            if (!iterator.hasNext()) {
                Failures.noSuchElement();
                return null;
            }
            int largest = ((Number) ((ValueTriple) iterator.next()).third).intValue();
            while (iterator.hasNext()) {
                int count = ((Number) ((ValueTriple) iterator.next()).third).intValue();
                if (largest < count) {
                    largest = count;
                }
            }
            // The maximum is raised to at least 1 so the percentage division below never divides
            // by zero when every count is 0.
            int maxCount = Math.max(1, largest);
            html.append("<h3>" + HtmlEscaper.escape(text.string(R.string.rpt_severity_summary))
                    + "</h3><div class=\"bars\">");
            for (Object item : data.severitySummary()) {
                ValueTriple row = (ValueTriple) item;
                String key = (String) row.first;
                String label = (String) row.second;
                int count = ((Number) row.third).intValue();
                // Width is an integer percentage of the largest count. For example, counts 3, 1
                // and 0 with a maximum of 3 give 100%, 33% and 0%. The key is lowercased to match
                // the .critical, .high, .medium and .low CSS classes.
                html.append("<div class=\"bar\"><span>" + HtmlEscaper.escape(label) + "</span><i><em class=\""
                        + key.toLowerCase(Locale.ROOT) + "\" style=\"width:" + (count * 100 / maxCount)
                        + "%\"></em></i><b>" + count + "</b></div>");
            }
            html.append("</div>\n");
        }

        // Revision history
        if (revision > 1 || supersedes != null) {
            // Shown when this is a later revision or replaces an earlier report. For example
            // "Revision 2 • supersedes RPT-…", followed by the change note when one is set.
            String history = text.string(R.string.rpt_revision) + " " + revision;
            if (supersedes != null) {
                history = history + " \u2022 " + text.format(R.string.rpt_supersedes, supersedes);
            }
            html.append("<p class=\"revision\">" + HtmlEscaper.escape(history));
            if (!StringChecks.isBlank(changelog)) {
                html.append("<br>" + HtmlEscaper.escape(text.string(R.string.rpt_changes)) + ": "
                        + HtmlEscaper.escape(changelog));
            }
            html.append("</p>\n");
        }

        // Summary
        if (options.showSummary && !StringChecks.isBlank(summary)) {
            // The summary is escaped as plain text. The .summary class uses pre-wrap, so line
            // breaks in the entered text survive without being turned into markup.
            html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_summary)) + "</h2><p class=\"summary\">"
                    + HtmlEscaper.escape(summary) + "</p>\n");
        }

        // Body, by layout
        int ordinal = layout.ordinal();
        // Ordinals 0 and 1 list findings and then all evidence, ordinal 2 is the punch list, and
        // ordinal 3 puts each finding's linked evidence under it. Any other ordinal ends in
        // Assertions.fail.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    Assertions.fail();
                    return null;
                }
                // Findings, each followed by its linked evidence
                if (showFindings) {
                    // With findings hidden, this layout skips the per-finding evidence entirely,
                    // and all evidence is then handled as loose evidence below.
                    html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_findings)) + "</h2>");
                    if (findings.isEmpty()) {
                        html.append("<p class=\"empty\">" + HtmlEscaper.escape(text.string(R.string.rpt_no_findings))
                                + "</p>");
                    }
                    for (ObservationEntity finding : findings) {
                        appendFindingHtml(html, text, finding);
                        // When evidence is shown, each finding's linked evidence is rendered right
                        // after its card, using the shared counter so item numbers keep counting
                        // up.
                        ArrayList linked = data.findingEvidence(finding);
                        if (showEvidence && !linked.isEmpty()) {
                            appendEvidenceGrid(html, data, this, cancelled, text, done, progress, totalItems, linked);
                        }
                    }
                }
                // With findings shown, only evidence that is not already under a finding is listed
                // here as "other evidence". Otherwise every item is listed under the plain
                // evidence heading.
                List loose = showFindings ? data.otherEvidence() : evidence;
                if (showEvidence && !loose.isEmpty()) {
                    html.append("<h2>" + HtmlEscaper.escape(text.string(showFindings
                            ? R.string.rpt_other_evidence : R.string.rpt_evidence)) + "</h2>");
                    appendEvidenceGrid(html, data, this, cancelled, text, done, progress, totalItems, loose);
                }
            } else {
                // Punch list
                if (showFindings) {
                    // The punch list shows numbered items with severity and status badges and a
                    // blank rectified, signature and date line to fill in on paper.
                    html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_punch_list)) + "</h2>");
                    if (findings.isEmpty()) {
                        html.append("<p class=\"empty\">" + HtmlEscaper.escape(text.string(R.string.rpt_no_findings))
                                + "</p>");
                    }
                    // Numbering starts at 1 and follows the order of the findings list.
                    int number = 0;
                    for (ObservationEntity finding : findings) {
                        number++;
                        String itemLabel = HtmlEscaper.escape(text.string(R.string.rpt_item));
                        // severityKey gives the CSS class that colors the badge, while
                        // severityLabel gives the localized text shown inside it.
                        String severityClass = severityKey(finding.getSeverity());
                        String severityText = HtmlEscaper.escape(text.severityLabel(finding.getSeverity()));
                        html.append("<article class=\"punch\"><div class=\"badges\"><span>" + itemLabel + " " + number
                                + "</span><span class=\"badge " + severityClass + "\">" + severityText + "</span>");
                        html.append("<span class=\"badge status\">"
                                + HtmlEscaper.escape(text.statusLabel(finding.getStatus())) + "</span></div><h3>"
                                + HtmlEscaper.escape(finding.getTitle()) + "</h3>");
                        if (!StringChecks.isBlank(finding.getDescription())) {
                            html.append("<p>" + HtmlEscaper.escape(finding.getDescription()) + "</p>");
                        }
                        String rectified = HtmlEscaper.escape(text.string(R.string.rpt_rectified));
                        String signature = HtmlEscaper.escape(text.string(R.string.rpt_signature));
                        String date = HtmlEscaper.escape(text.string(R.string.rpt_date));
                        // The underscores are literal blanks meant to be filled in by hand. The
                        // empty i element is drawn as a tick box by the .signline CSS.
                        html.append("<div class=\"signline\"><i></i> " + rectified + " \u2022 " + signature
                                + ": ________________ \u2022 " + date + ": __________</div></article>\n");
                    }
                }
                // Evidence follows the punch list as one grid of every item, with no links to
                // findings.
                if (showEvidence && !evidence.isEmpty()) {
                    html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_evidence)) + "</h2>");
                    appendEvidenceGrid(html, data, this, cancelled, text, done, progress, totalItems, data.evidence);
                }
            }
        } else {
            // Findings first, then all evidence
            if (showFindings) {
                // Findings are rendered as cards here without their evidence. Evidence comes
                // afterwards as one grid.
                html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_findings)) + "</h2>");
                if (findings.isEmpty()) {
                    html.append("<p class=\"empty\">" + HtmlEscaper.escape(text.string(R.string.rpt_no_findings))
                            + "</p>");
                }
                for (ObservationEntity finding : findings) {
                    appendFindingHtml(html, text, finding);
                }
            }
            if (showEvidence) {
                html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_evidence)) + "</h2>");
                // Unlike the other layouts, this one still prints the evidence heading with an
                // empty-state message when there is no evidence.
                if (evidence.isEmpty()) {
                    html.append("<p class=\"empty\">" + HtmlEscaper.escape(text.string(R.string.rpt_no_evidence))
                            + "</p>");
                } else {
                    appendEvidenceGrid(html, data, this, cancelled, text, done, progress, totalItems, data.evidence);
                }
            }
        }

        // Sign-off
        if (options.showSignoff) {
            // The certification sentence falls back to the localized inspector role when no
            // inspector name is given.
            html.append("<h2>" + HtmlEscaper.escape(text.string(R.string.rpt_signoff)) + "</h2><p>"
                    + HtmlEscaper.escape(text.format(R.string.rpt_certification,
                    StringChecks.isBlank(inspector) ? text.string(R.string.rpt_role_inspector) : inspector,
                    data.companyName()))
                    + "</p><div class=\"signatures\">");
            // Without recorded signatures, blank inspector and client slots are printed.
            List<SignatureEntry> signatories = (List<SignatureEntry>) (options.signatures.isEmpty()
                    ? Lists.of(new SignatureEntry[]{new SignatureEntry("inspector", data.inspector, null, 0L),
                    new SignatureEntry("client", "", null, 0L)})
                    : options.signatures);
            // Each signatory becomes one cell of a two-column grid. An empty options.signatures
            // list produces the two placeholder entries built above.
            for (SignatureEntry signatory : signatories) {
                html.append("<div class=\"signature\">");
                // A signature image is embedded as PNG. When it is absent, a .blank div keeps the
                // same height and underline so the line can be signed by hand.
                String imageBlock = encodeBitmap(signatory.image, true);
                html.append(imageBlock != null
                        ? "<img src=\"" + imageBlock + "\" alt=\""
                        + HtmlEscaper.escape(text.string(R.string.rpt_signature)) + "\">"
                        : "<div class=\"blank\"></div>");

                String displayName = signatory.name;
                // A blank name is replaced by a single space so the strong element still takes up
                // its line and the layout does not shift.
                if (StringChecks.isBlank(displayName)) {
                    displayName = " ";
                }
                String escapedName = HtmlEscaper.escape(displayName);
                String role = signatory.role;
                // Only the exact roles "inspector" and "client" are localized. Any other role
                // string is printed as stored.
                if (role.equals("inspector")) {
                    role = text.string(R.string.rpt_role_inspector);
                } else if (role.equals("client")) {
                    role = text.string(R.string.rpt_role_client);
                }
                String escapedRole = HtmlEscaper.escape(role);
                String escapedDate = HtmlEscaper.escape(text.string(R.string.rpt_date));
                long signedAt = signatory.signedAt;
                // A signedAt of zero or less means unsigned and prints a blank line for a
                // handwritten date.
                String escapedSignedAt = HtmlEscaper.escape(signedAt > 0L ? text.formatDate(signedAt) : "__________");
                html.append("<strong>" + escapedName + "</strong><span>" + escapedRole + " \u2022 " + escapedDate
                        + ": " + escapedSignedAt + "</span></div>");
            }
            html.append("</div>");
            // The final-report marker is only printed inside the sign-off section, so it is hidden
            // whenever sign-off is hidden.
            if (options.showFinal) {
                html.append("<p class=\"final\">" + HtmlEscaper.escape(text.string(R.string.rpt_final)) + "</p>");
            }
        }

        String note = null;
        Number noteResId = text.settings.noteResId;
        // The optional note comes from a string resource id in the report settings and is resolved
        // through ReportText's resources, so it follows the report language.
        if (noteResId != null) {
            note = text.resources.getString(noteResId.intValue());
        }
        if (note != null) {
            html.append("<p class=\"note\">" + HtmlEscaper.escape(note) + "</p>");
        }

        // Integrity footer with embedded QR
        String integrityLabel = HtmlEscaper.escape(text.string(R.string.rpt_integrity));
        String integrityDetail = HtmlEscaper.escape(text.string(R.string.rpt_integrity_detail));
        // The digest is read through a lazy holder, so it is computed at most once and shared by
        // the shown hash and the QR payload.
        String hashValue = HtmlEscaper.escape((String) data.digest.getValue());
        html.append("<section class=\"integrity\"><div><h2>" + integrityLabel + "</h2><p>" + integrityDetail
                + "</p><code>SHA-256 " + hashValue + "</code></div>");
        String digestValue = (String) data.digest.getValue();
        // The QR code encodes a fixed prefix, the report id and the digest separated by pipes. If
        // encoding fails, renderQrCode returns null and the image is omitted.
        String qrBlock = encodeBitmap(renderQrCode(this, "VDRSCOPE-REPORT|" + reportId + "|" + digestValue), true);
        if (qrBlock != null) {
            html.append("<img class=\"qr\" src=\"" + qrBlock + "\" alt=\"QR\">");
        }

        String footerCompany = HtmlEscaper.escape(data.companyName());
        String footerReportId = HtmlEscaper.escape(text.string(R.string.rpt_report_id));
        String footerId = HtmlEscaper.escape(reportId);
        String footerApp = HtmlEscaper.escape("VDR Scope Client");
        html.append("</section>\n<footer>" + footerCompany + " \u2022 " + footerReportId + " " + footerId
                + " \u2022 " + footerApp + "</footer>\n</div>\n</body>\n</html>\n");
        // This final tick sets the count to total of total, which covers the extra step reserved
        // in totalItems.
        progress.onProgress(new ProgressUpdate(text.string(R.string.rpt_title), totalItems, totalItems));
        return html.toString();
    }

    /**
     * Writes one finding card. The severity key serves as the card's class, which sets --sev for
     * the left border, and as the badge's class. Every text value is HTML-escaped.
     */
    public static final void appendFindingHtml(StringBuilder html, ReportText text, ObservationEntity finding) {
        String articleClass = severityKey(finding.getSeverity());
        String badgeClass = severityKey(finding.getSeverity());
        String severityText = HtmlEscaper.escape(text.severityLabel(finding.getSeverity()));
        html.append("<article class=\"finding " + articleClass + "\"><div class=\"badges\"><span class=\"badge "
                + badgeClass + "\">" + severityText + "</span>");
        html.append("<span class=\"badge status\">" + HtmlEscaper.escape(text.statusLabel(finding.getStatus()))
                + "</span></div><h3>" + HtmlEscaper.escape(finding.getTitle()) + "</h3>");
        if (!StringChecks.isBlank(finding.getDescription())) {
            html.append("<p>" + HtmlEscaper.escape(finding.getDescription()) + "</p>");
        }

        ItemList meta = Lists.newBuilder();
        // The category is left out when blank or when it is the default "GENERAL", so only
        // specific categories add noise to the meta line.
        if (!StringChecks.isBlank(finding.getCategory()) && !"GENERAL".equals(finding.getCategory())) {
            meta.add(text.string(R.string.rpt_category) + ": " + finding.getCategory());
        }
        String assigned = text.string(R.string.rpt_assigned);
        String assignedTo = finding.getAssignedTo();
        // The assignee line is always present and shows the localized "unassigned" text when
        // nobody is set.
        meta.add(assigned + ": " + (StringChecks.isBlank(assignedTo) ? text.string(R.string.rpt_unassigned) : assignedTo));
        if (!StringChecks.isBlank(finding.getReportedBy())) {
            meta.add(text.string(R.string.rpt_reported_by) + ": " + finding.getReportedBy());
        }
        meta.add(text.string(R.string.rpt_updated) + ": " + text.formatDate(finding.getUpdatedAt()));
        // The meta parts are joined with bullets and escaped once as a whole, so the bullet
        // characters pass through unchanged.
        html.append("<div class=\"meta\">"
                + HtmlEscaper.escape(CollectionUtilsKt.join(Lists.build(meta), " \u2022 ", null, null, null, 62))
                + "</div></article>\n");
    }

    /**
     * Writes a grid of figures for the given assets. It checks for cancellation before each item
     * and advances the shared counter and progress after each one. The generator argument is
     * accepted but not used in this method.
     */
    public static final void appendEvidenceGrid(StringBuilder html, ReportData data, ReportGenerator generator,
                                                CancellationCheck cancelled, ReportText text, Counter done,
                                                ProgressCallback progress, int total, List items) {
        // The DETAILED layout switches the grid to one column. Every other layout lets CSS fit as
        // many 380px columns as the width allows.
        html.append("<div class=\"grid" + (data.layout == ReportLayout.DETAILED ? " one" : "") + "\">");
        for (Object item : items) {
            MediaAssetEntity asset = (MediaAssetEntity) item;
            // Cancellation is checked before each image is decoded. This is the only point where
            // HTML generation checks for it, so a report with no evidence runs to the end.
            checkCancelled(cancelled);
            // data.numberOf gives the item's stable evidence number, so an item keeps the same
            // label wherever it appears.
            String label = text.format(R.string.rpt_evidence_number, data.numberOf(asset));

            html.append("<figure class=\"evidence\">");
            // Photos are decoded at about 1400 pixels and embedded as JPEG at quality 82, which
            // keeps a self-contained file with many photos much smaller than PNG would.
            Bitmap image = loadScaledBitmap(asset, 1400);
            String imageBlock = encodeBitmap(image, false);
            html.append(imageBlock != null
                    ? "<img src=\"" + imageBlock + "\" alt=\"" + HtmlEscaper.escape(label) + "\">"
                    : "<div class=\"missing\">" + HtmlEscaper.escape(text.string(R.string.rpt_preview_unavailable))
                    + "</div>");
            // The Base64 string already holds the pixels, so the bitmap is recycled straight away
            // to free native memory before the next photo is decoded.
            if (image != null) {
                image.recycle();
            }

            html.append("<figcaption><strong>" + HtmlEscaper.escape(label) + "</strong> \u2022 "
                    + HtmlEscaper.escape(text.formatDate(asset.getCapturedAt())));
            String caption = data.captionOf(asset);
            // A blank caption is treated as missing so no empty line break is added.
            if (StringChecks.isBlank(caption)) {
                caption = null;
            }
            if (caption != null) {
                html.append("<br>" + HtmlEscaper.escape(caption));
            }

            ItemList meta = Lists.newBuilder();
            // Coordinates are read but not printed; the details list shows the location as private.
            asset.getLatitude();
            asset.getLongitude();
            // Any asset whose derivative type is not "ORIGINAL" shows its evidence revision, so
            // edited copies can be told apart from originals.
            if (!"ORIGINAL".equals(asset.getDerivativeType())) {
                meta.add(text.string(R.string.rpt_revision) + " " + asset.getEvidenceRevision());
            }
            String barcodeValue = asset.getBarcodeValue();
            // The barcode is shown only when it is present and not blank. Imported assets are also
            // flagged.
            if (barcodeValue != null && !StringChecks.isBlank(barcodeValue)) {
                meta.add(text.string(R.string.rpt_barcode) + " " + barcodeValue);
            }
            if ("IMPORTED".equals(asset.getSource())) {
                meta.add(text.string(R.string.rpt_imported));
            }
            ItemList filledMeta = Lists.build(meta);
            if (!filledMeta.isEmpty()) {
                html.append("<br><small>"
                        + HtmlEscaper.escape(CollectionUtilsKt.join(filledMeta, " \u2022 ", null, null, null, 62))
                        + "</small>");
            }

            // Preserved callouts
            ArrayList callouts = data.calloutsOf(asset);
            // Callout summaries are joined with semicolons after each one passes through
            // TextTransform. They are not wrapped in HtmlEscaper here, unlike the other caption
            // parts.
            if (!callouts.isEmpty()) {
                html.append("<br><small><b>" + HtmlEscaper.escape(text.string(R.string.rpt_callouts)) + "</b>: "
                        + CollectionUtilsKt.join(callouts, "; ", null, null, new TextTransform(21), 30) + "</small>");
            }

            // Only the first 24 characters of the asset's hash are shown, followed by an ellipsis.
            // The full report digest appears in the integrity section instead.
            html.append("<br><code>SHA-256 " + HtmlEscaper.escape(StringChecks.truncate(24, asset.getSha256()))
                    + "\u2026</code></figcaption></figure>");
            // The counter is pre-incremented, so the first item reports 1 of total.
            int completed = ++done.value;
            progress.onProgress(new ProgressUpdate(label, completed, total));
        }
        html.append("</div>\n");
    }

    /**
     * Returns a data URI ready for an img src, or null for a null bitmap, so callers can fall back
     * to a placeholder.
     */
    public static final String encodeBitmap(Bitmap bitmap, boolean isLossless) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lossless mode uses PNG, which ignores the quality value. Lossy mode uses JPEG at quality
        // 82.
        bitmap.compress(isLossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                isLossless ? 100 : 82, out);
        // NO_WRAP keeps the Base64 on a single line, so the URI contains no newlines inside the
        // HTML attribute.
        return "data:image/" + (isLossless ? "png" : "jpeg") + ";base64,"
                + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** CSS class for a severity: critical, high, medium or low. */
    public static final String severityKey(String severity) {
        // The severity must not be null. Root-locale uppercasing keeps matching the same in
        // locales such as Turkish. For example "major" becomes HIGH and then "high", "minor"
        // becomes "low", and anything unknown becomes "medium".
        String normalized = severity.toUpperCase(Locale.ROOT);
        String level;
        switch (normalized) {
            case "CRITICAL":
                level = "CRITICAL";
                break;
            case "HIGH":
            case "MAJOR":
                level = "HIGH";
                break;
            case "LOW":
            case "MINOR":
                level = "LOW";
                break;
            default:
                level = "MEDIUM";
                break;
        }
        return level.toLowerCase(Locale.ROOT);
    }

    /**
     * Uses the same normalization as severityKey but returns a packed ARGB color int for the PDF.
     * LOW falls through to the default branch.
     */
    public static int severityColor(String severity) {
        String normalized = severity.toUpperCase(Locale.ROOT);
        String level;
        switch (normalized) {
            case "CRITICAL":
                level = "CRITICAL";
                break;
            case "HIGH":
            case "MAJOR":
                level = "HIGH";
                break;
            case "LOW":
            case "MINOR":
                level = "LOW";
                break;
            default:
                level = "MEDIUM";
                break;
        }
        switch (level) {
            case "HIGH":
                return -1419252;
            case "CRITICAL":
                return -2349530;
            case "MEDIUM":
                return -2525434;
            default:
                return -15293622;
        }
    }

    /**
     * The CancellationException thrown here rises through writePdf or buildHtml to createReport,
     * which deletes the partial output.
     */
    public static void checkCancelled(CancellationCheck cancelled) {
        if ((Boolean) cancelled.isCancelled()) {
            throw new CancellationException("Report generation cancelled");
        }
    }

    // =========================================================================
    // PDF generation
    // =========================================================================

    public final int writePdf(ReportData data, File file, ProgressCallback progress, CancellationCheck cancelled) {
        // The outer catch passes every failure through rethrowUnchecked, so checked I/O exceptions
        // from the stream escape without being declared.
        try {
            PdfDocument document = new PdfDocument();
            PdfPageWriter pageWriter = new PdfPageWriter(this, document, data);
            ReportLayout layout = data.layout;
            ReportText text = data.text;
            ReportOptions options = data.options;
            boolean showEvidence = options.showEvidence;
            boolean showFindings = options.showFindings;
            List evidence = data.evidence;
            List<ObservationEntity> findings = data.findings;
            // One step per finding and per evidence item, plus two more. The cover reports one of
            // them through evidenceProgress right after drawing.
            int totalItems = findings.size() + evidence.size() + 2;
            Counter done = new Counter();
            // evidenceProgress holds the shared done counter, the callback and the total, and the
            // cover and every evidence drawing report through it with a text label.
            SwitchLambda evidenceProgress = new SwitchLambda(done, progress, totalItems, 0);
            try {
                // The cover starts the first page itself. All later sections continue from
                // wherever its cursor ends.
                drawCoverPage(pageWriter);
                evidenceProgress.onProgress(text.string(R.string.rpt_title));
                int ordinal = layout.ordinal();
                float contentWidth = pageWriter.contentWidth;
                // The same ordinal mapping as the HTML path: 0 and 1 are findings then evidence, 2
                // is the punch list, 3 is findings with linked evidence. An unknown ordinal throws
                // LayoutException.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new LayoutException(0);
                        }
                        if (showFindings) {
                            pageWriter.sectionHeading(text.string(R.string.rpt_findings));
                            if (findings.isEmpty()) {
                                pageWriter.drawParagraph(text.string(R.string.rpt_no_findings),
                                        PdfPageWriter.textPaint(Color.GRAY, 2, 10.0F), PdfPageWriter.MARGIN, contentWidth);
                            }
                            for (ObservationEntity finding : findings) {
                                // In this layout, cancellation is also checked before each
                                // finding, because a finding may draw no evidence.
                                checkCancelled(cancelled);
                                drawFindingBlock(pageWriter, finding);
                                ArrayList linked = data.findingEvidence(finding);
                                if (showEvidence && !linked.isEmpty()) {
                                    drawEvidenceGrid(pageWriter, linked, evidenceProgress, cancelled);
                                }
                            }
                        }
                        // With findings shown, evidence already drawn under a finding is replaced
                        // by data.otherEvidence() for the trailing section.
                        if (showFindings) {
                            evidence = data.otherEvidence();
                        }
                        if (showEvidence && !evidence.isEmpty()) {
                            pageWriter.sectionHeading(text.string(showFindings
                                    ? R.string.rpt_other_evidence : R.string.rpt_evidence));
                            drawEvidenceGrid(pageWriter, evidence, evidenceProgress, cancelled);
                        }
                    } else {
                        if (showFindings) {
                            // drawPunchList prints its own heading and empty-state text.
                            drawPunchList(pageWriter);
                        }
                        if (showEvidence && !evidence.isEmpty()) {
                            pageWriter.sectionHeading(text.string(R.string.rpt_evidence));
                            drawEvidenceGrid(pageWriter, evidence, evidenceProgress, cancelled);
                        }
                    }
                } else {
                    if (showFindings) {
                        pageWriter.sectionHeading(text.string(R.string.rpt_findings));
                        if (findings.isEmpty()) {
                            pageWriter.drawParagraph(text.string(R.string.rpt_no_findings),
                                    PdfPageWriter.textPaint(Color.GRAY, 2, 10.0F), PdfPageWriter.MARGIN, contentWidth);
                        }
                        for (ObservationEntity finding : findings) {
                            drawFindingBlock(pageWriter, finding);
                        }
                    }
                    if (showEvidence) {
                        pageWriter.sectionHeading(text.string(R.string.rpt_evidence));
                        if (evidence.isEmpty()) {
                            pageWriter.drawParagraph(text.string(R.string.rpt_no_evidence),
                                    PdfPageWriter.textPaint(Color.GRAY, 2, 10.0F), PdfPageWriter.MARGIN, contentWidth);
                        }
                        // The DETAILED layout gets one full page per photo. The other layout in
                        // this branch uses the two-column grid.
                        if (layout == ReportLayout.DETAILED) {
                            drawDetailedEvidence(pageWriter, evidenceProgress, cancelled);
                        } else {
                            drawEvidenceGrid(pageWriter, evidence, evidenceProgress, cancelled);
                        }
                    }
                }
                // Sign-off, the note and the integrity block always come last, after whatever body
                // the layout produced.
                drawSignoffSection(pageWriter);
                checkCancelled(cancelled);
                // The last open page must be finished before writeTo, and clearing currentPage
                // stops it from being finished twice.
                PdfDocument.Page page = pageWriter.currentPage;
                if (page != null) {
                    pageWriter.document.finishPage(page);
                }
                pageWriter.currentPage = null;
                // The file is opened only after every page has been drawn, so a failure while
                // drawing leaves no file from this step.
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    document.writeTo(stream);
                } catch (Throwable error) {
                    // When writing fails, the stream is closed with the error attached and the
                    // original error is rethrown.
                    CloseHelper.closeAfterUse(stream, error);
                    throw error;
                }
                stream.close();
                int pageCount = pageWriter.pageCount;
                // The page count is never below 1, which matches the single page reported for
                // HTML.
                return pageCount < 1 ? 1 : pageCount;
            } finally {
                // Closing the document releases its native page resources whether writing
                // succeeded or failed.
                document.close();
            }
        } catch (Throwable error) {
            // The original throwable propagates unchanged, including CancellationException. The
            // method only looks as if it returns a value so the compiler accepts the throw.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Draws the first page: a colored header band with logo and company, the project title, a
     * two-column details grid, four stat boxes, severity bars, revision lines and the summary.
     * cursorY is advanced after each block.
     */
    public static void drawCoverPage(PdfPageWriter pageWriter) {
        ReportData data = pageWriter.report;
        String summary = data.summary;
        List<ObservationEntity> findings = data.findings;
        float contentWidth = pageWriter.contentWidth;
        ReportText text = data.text;
        SiteEntity site = data.site;
        ProjectEntity project = data.project;
        ReportOptions options = data.options;
        String changelog = options.changes;
        String supersedes = options.supersedesId;
        int revision = options.revision;
        // The cover always opens a new page, so it can draw at fixed coordinates inside the 120pt
        // header band.
        pageWriter.startPage();

        // Accent header band
        Canvas canvas = pageWriter.canvas();
        int accent = pageWriter.accentColor;
        // The band spans the full page width from y 0 to 120, so it ignores the margin.
        canvas.drawRect(0.0F, 0.0F, PdfPageWriter.PAGE_WIDTH, 120.0F, PdfPageWriter.fillPaint(accent));

        WorkspaceSettings workspace = data.workspace;
        String logoPath = workspace.logoPath;
        Bitmap logo;
        float textX;
        // The logo is used only when its path is set, the file exists and it decodes. Otherwise
        // the company text starts at the margin.
        if (!StringChecks.isBlank(logoPath) && new File(logoPath).exists()
                && (logo = BitmapFactory.decodeFile(logoPath)) != null) {
            // The logo box runs from the margin to x 112 and from y 24 to 96.
            pageWriter.drawImage(logo, new RectF(PdfPageWriter.MARGIN, 24.0F, 112.0F, 96.0F));
            textX = 126.0F;
        } else {
            textX = PdfPageWriter.MARGIN;
        }
        String company = data.companyName();
        TextPaint companyPaint = PdfPageWriter.headingPaint(18.0F, Color.WHITE, true);
        // The company text width shrinks by the logo offset. For example, with the logo present it
        // shrinks by 126 minus MARGIN, so the text stays inside the content area.
        float textWidth = contentWidth - (textX - PdfPageWriter.MARGIN);
        // drawParagraphAt returns the height of the drawn text. The subtitle is placed just below
        // it, so a company name that wraps to two lines pushes the subtitle down.
        float subtitleY = pageWriter.drawParagraphAt(company, companyPaint, textX, 28.0F, textWidth,
                Layout.Alignment.ALIGN_NORMAL) + 28.0F;
        String reportTitle = workspace.reportTitle;
        PdfPageWriter.drawText(pageWriter,
                StringChecks.isBlank(reportTitle) ? text.string(R.string.rpt_title) : reportTitle,
                PdfPageWriter.textPaint(-419430401, 2, 10.0F), textX, subtitleY + 2.0F, textWidth);

        // Body text starts at y 140, 20pt below the 120pt band.
        pageWriter.cursorY = 140.0F;
        pageWriter.drawParagraph(project.getName(), PdfPageWriter.textPaint(0, 4, 22.0F), PdfPageWriter.MARGIN, contentWidth);
        pageWriter.cursorY += 4.0F;
        pageWriter.drawParagraph(text.string(R.string.rpt_title), PdfPageWriter.headingPaint(11.0F, accent, true),
                PdfPageWriter.MARGIN, contentWidth);
        pageWriter.cursorY += 12.0F;

        // Details grid
        String siteName = "";
        if (site != null && site.getName() != null) {
            siteName = site.getName();
        }
        String siteAddress = "";
        if (site != null && site.getAddress() != null) {
            siteAddress = site.getAddress();
        }
        ArrayList<String> contacts = new ArrayList<>();
        for (Object item : Lists.of(new String[]{workspace.phone, workspace.email})) {
            if (!StringChecks.isBlank((String) item)) {
                contacts.add((String) item);
            }
        }
        ValuePair[] detailPairs = new ValuePair[]{
                new ValuePair(text.string(R.string.rpt_project), project.getName()),
                new ValuePair(text.string(R.string.rpt_client), project.getClient()),
                new ValuePair(text.string(R.string.rpt_code), project.getCode()),
                new ValuePair(text.string(R.string.rpt_site), siteName),
                new ValuePair(text.string(R.string.rpt_address), siteAddress),
                new ValuePair(text.string(R.string.rpt_location), text.string(R.string.rpt_location_private)),
                new ValuePair(text.string(R.string.rpt_inspector), data.inspector),
                new ValuePair(text.string(R.string.rpt_company), data.companyName()),
                new ValuePair(text.string(R.string.rpt_license), workspace.license),
                new ValuePair(text.string(R.string.rpt_contact),
                        CollectionUtilsKt.join(contacts, " \u2022 ", null, null, null, 62)),
                new ValuePair(text.string(R.string.rpt_generated), text.formatDate(data.generatedAt)),
                new ValuePair(text.string(R.string.rpt_layout), text.layoutLabel(data.layout)),
                new ValuePair(text.string(R.string.rpt_report_id), data.reportId),
                new ValuePair(text.string(R.string.rpt_revision), revision > 1 ? String.valueOf(revision) : "")};
        ArrayList<ValuePair> details = new ArrayList<>();
        for (Object item : Lists.of(detailPairs)) {
            ValuePair detail = (ValuePair) item;
            if (!StringChecks.isBlank((CharSequence) detail.second)) {
                details.add(detail);
            }
        }
        // Two columns with a 16pt gutter. For example, a content width of 500 gives 242pt columns,
        // the second starting 258pt right of the margin.
        float columnWidth = (contentWidth - 16.0F) / 2.0F;
        ArrayList rows = CollectionUtilsKt.inPairs(details);
        for (Object rowItem : rows) {
            List row = (List) rowItem;
            // Each value is measured before drawing so the row height follows the taller wrapped
            // value. A trailing single pair makes a one-cell row.
            ArrayList<Float> cellHeights = new ArrayList<>(Lists.sizeOrDefault(row, 10));
            for (Object cellItem : row) {
                ValuePair cell = (ValuePair) cellItem;
                cellHeights.add(Float.valueOf(pageWriter.layout((String) cell.second,
                        PdfPageWriter.textPaint(0, 6, 10.0F), columnWidth, Layout.Alignment.ALIGN_NORMAL).getHeight()));
            }
            // The row is reserved as its tallest value plus 14pt, 10pt of which is taken by the
            // uppercase label drawn above the value.
            pageWriter.ensureSpace(CollectionUtilsKt.maxOf(cellHeights) + 14.0F);
            int columnIndex = 0;
            for (Object cellItem : row) {
                ValuePair cell = (ValuePair) cellItem;
                float cellX = (columnWidth + 16.0F) * columnIndex + PdfPageWriter.MARGIN;
                PdfPageWriter.drawText(pageWriter, ((String) cell.first).toUpperCase(Locale.ROOT),
                        PdfPageWriter.headingPaint(7.0F, Color.GRAY, true), cellX, pageWriter.cursorY, columnWidth);
                PdfPageWriter.drawText(pageWriter, (String) cell.second, PdfPageWriter.textPaint(0, 6, 10.0F),
                        cellX, pageWriter.cursorY + 10.0F, columnWidth);
                columnIndex++;
            }
            // The cursor moves by the same height that was reserved, so the next row starts below
            // the taller of the two cells.
            pageWriter.cursorY = CollectionUtilsKt.maxOf(cellHeights) + 14.0F + pageWriter.cursorY;
        }

        pageWriter.cursorY += 8.0F;

        // Stat row
        pageWriter.ensureSpace(60.0F);
        // The four tiles are evidence count, findings count, critical count and a geotag dash.
        // Each holds its text, label and color, and only the critical value turns severity-colored
        // when it is above zero.
        ValueTriple[] statItems = new ValueTriple[4];
        statItems[0] = new ValueTriple(String.valueOf(data.evidence.size()), text.string(R.string.rpt_stat_photos),
                Integer.valueOf(accent));
        statItems[1] = new ValueTriple(String.valueOf(findings.size()), text.string(R.string.rpt_stat_findings),
                Integer.valueOf(accent));
        statItems[2] = new ValueTriple(String.valueOf(data.criticalCount()), text.string(R.string.rpt_stat_critical),
                Integer.valueOf(data.criticalCount() > 0 ? severityColor("CRITICAL") : accent));
        statItems[3] = new ValueTriple("\u2014", text.string(R.string.rpt_stat_geotagged), Integer.valueOf(accent));
        List stats = Lists.of(statItems);
        // Four boxes with three 8pt gaps fill the content width: (width − 24) / 4 each.
        float statWidth = (contentWidth - 24.0F) / 4.0F;
        int statIndex = 0;
        for (Object statItem : stats) {
            ValueTriple stat = (ValueTriple) statItem;
            String value = (String) stat.first;
            String label = (String) stat.second;
            int color = ((Number) stat.third).intValue();
            // Each box's x position steps by its width plus the 8pt gap from the margin.
            float statX = (statWidth + 8.0F) * statIndex + PdfPageWriter.MARGIN;
            float top = pageWriter.cursorY;
            RectF statBox = new RectF(statX, top, statX + statWidth, top + 52.0F);
            // Each box is filled first and then outlined, so the border stays visible on top of
            // the fill.
            pageWriter.canvas().drawRect(statBox, PdfPageWriter.fillPaint(-526345));
            pageWriter.canvas().drawRect(statBox, PdfPageWriter.strokePaint(pageWriter, -2039584));
            TextPaint valuePaint = PdfPageWriter.headingPaint(18.0F, color, true);
            pageWriter.drawParagraphAt(value, valuePaint, statBox.left, statBox.top + 8.0F, statBox.width(),
                    Layout.Alignment.ALIGN_CENTER);
            pageWriter.drawParagraphAt(label.toUpperCase(Locale.ROOT), PdfPageWriter.headingPaint(7.0F, Color.GRAY, true),
                    statBox.left + 2.0F, statBox.top + 33.0F, statBox.width() - 4.0F, Layout.Alignment.ALIGN_CENTER);
            statIndex++;
        }
        // The cursor moves down by the 52pt box height plus a 14pt gap.
        pageWriter.cursorY += 66.0F;

        // Severity bars
        if (!findings.isEmpty()) {
            // As in HTML, the largest count, raised to at least 1, is the scale for the bars so
            // none divides by zero.
            pageWriter.drawParagraph(text.string(R.string.rpt_severity_summary), PdfPageWriter.textPaint(0, 4, 10.0F),
                    PdfPageWriter.MARGIN, contentWidth);
            pageWriter.cursorY += 4.0F;
            Iterator iterator = data.severitySummary().iterator();
            if (!iterator.hasNext()) {
                Failures.noSuchElement();
                return;
            }
            int largest = ((Number) ((ValueTriple) iterator.next()).third).intValue();
            while (iterator.hasNext()) {
                int count = ((Number) ((ValueTriple) iterator.next()).third).intValue();
                if (largest < count) {
                    largest = count;
                }
            }
            int maximum = Math.max(1, largest);
            for (Object item : data.severitySummary()) {
                ValueTriple row = (ValueTriple) item;
                String key = (String) row.first;
                String label = (String) row.second;
                int count = ((Number) row.third).intValue();
                pageWriter.ensureSpace(16.0F);
                PdfPageWriter.drawText(pageWriter, label, PdfPageWriter.textPaint(0, 6, 8.5F), PdfPageWriter.MARGIN,
                        pageWriter.cursorY, 90.0F);
                // The bars run from x 135 to 5pt short of the count column. Labels take the first
                // 90pt from the margin.
                float barArea = contentWidth - 140.0F;
                float barTop = pageWriter.cursorY;
                pageWriter.canvas().drawRect(135.0F, barTop + 2.0F, 135.0F + barArea, barTop + 11.0F,
                        PdfPageWriter.fillPaint(-1184275));
                float fillTop = pageWriter.cursorY;
                // The fill length is proportional: a bar area of 400 with count 2 of a largest
                // count of 4 fills 200pt.
                pageWriter.canvas().drawRect(135.0F, fillTop + 2.0F, barArea * count / maximum + 135.0F,
                        fillTop + 11.0F, PdfPageWriter.fillPaint(severityColor(key)));
                // The count is drawn in a 36pt column at the right edge of the content area.
                PdfPageWriter.drawText(pageWriter, String.valueOf(count), PdfPageWriter.textPaint(0, 4, 8.5F),
                        PdfPageWriter.MARGIN + contentWidth - 36.0F, pageWriter.cursorY, 36.0F);
                pageWriter.cursorY += 15.0F;
            }
            pageWriter.cursorY += 8.0F;
        }

        // Revision history
        if (revision > 1 || supersedes != null) {
            // Reserving 40pt keeps the revision line and change note together on one page.
            pageWriter.ensureSpace(40.0F);
            String revisionLine = text.string(R.string.rpt_revision) + " " + revision;
            if (supersedes != null) {
                revisionLine = revisionLine + "  \u2022  " + text.format(R.string.rpt_supersedes, supersedes);
            }
            pageWriter.drawParagraph(revisionLine, PdfPageWriter.headingPaint(9.5F, accent, true), PdfPageWriter.MARGIN, contentWidth);
            if (!StringChecks.isBlank(changelog)) {
                pageWriter.drawParagraph(text.string(R.string.rpt_changes) + ": " + changelog,
                        PdfPageWriter.textPaint(0, 6, 9.5F), PdfPageWriter.MARGIN, contentWidth);
            }
            pageWriter.cursorY += 8.0F;
        }

        // Summary
        if (options.showSummary && !StringChecks.isBlank(summary)) {
            pageWriter.sectionHeading(text.string(R.string.rpt_summary));
            pageWriter.drawParagraph(summary, PdfPageWriter.textPaint(0, 6, 10.5F), PdfPageWriter.MARGIN, contentWidth);
        }
    }

    /**
     * Gives each evidence item its own page: a heading, a 430pt dark image box with the photo
     * inset by 6pt, then the evidence lines in slightly larger text.
     */
    public static void drawDetailedEvidence(PdfPageWriter pageWriter, SwitchLambda progress,
                                            CancellationCheck cancelled) {
        float contentWidth = pageWriter.contentWidth;
        ReportData data = pageWriter.report;
        List evidence = data.evidence;
        ReportText text = data.text;

        for (Object item : evidence) {
            MediaAssetEntity asset = (MediaAssetEntity) item;
            checkCancelled(cancelled);
            // A new page for each item means this layout never needs space checks for the image.
            pageWriter.startPage();
            pageWriter.drawParagraph(text.format(R.string.rpt_evidence_number, data.numberOf(asset)),
                    PdfPageWriter.headingPaint(14.0F, pageWriter.accentColor, true), PdfPageWriter.MARGIN, contentWidth);
            pageWriter.cursorY += 6.0F;

            // One photo per page, aspect ratio preserved
            float top = pageWriter.cursorY;
            RectF imageRect = new RectF(PdfPageWriter.MARGIN, top, PdfPageWriter.MARGIN + contentWidth, 430.0F + top);
            pageWriter.canvas().drawRect(imageRect, PdfPageWriter.fillPaint(-14737633));
            // Decoded at about 2400 pixels for full-page sharpness. A missing or failed decode
            // leaves the dark box empty.
            Bitmap bitmap = loadScaledBitmap(asset, 2400);
            if (bitmap != null) {
                pageWriter.drawImage(bitmap, new RectF(imageRect.left + 6.0F, imageRect.top + 6.0F,
                        imageRect.right - 6.0F, imageRect.bottom - 6.0F));
                bitmap.recycle();
            }
            // The cursor moves by the 430pt box plus a 12pt gap.
            pageWriter.cursorY += 442.0F;

            for (Object lineItem : buildEvidenceLines(pageWriter, asset)) {
                ValuePair line = (ValuePair) lineItem;
                // The line's paint is copied before adding 1.5pt, so the paint built in
                // buildEvidenceLines stays unchanged.
                TextPaint boosted = new TextPaint((TextPaint) line.second);
                boosted.setTextSize(boosted.getTextSize() + 1.5F);
                pageWriter.drawParagraph((String) line.first, boosted, PdfPageWriter.MARGIN, contentWidth);
                pageWriter.cursorY += 2.0F;
            }
            // Progress is reported once per evidence page through the shared counter.
            progress.onProgress(text.format(R.string.rpt_evidence_number, data.numberOf(asset)));
        }
    }

    /**
     * Draws one finding card: severity and status badges, title, optional description and a meta
     * line. A border and a severity-colored stripe on the left are added afterwards.
     */
    public static void drawFindingBlock(PdfPageWriter pageWriter, ObservationEntity finding) {
        ReportData data = pageWriter.report;
        float contentWidth = pageWriter.contentWidth;
        ReportText text = data.text;
        String categoryPart = !StringChecks.isBlank(finding.getCategory()) && !"GENERAL".equals(finding.getCategory())
                ? text.string(R.string.rpt_category) + ": " + finding.getCategory() : null;
        String assignedLabel = text.string(R.string.rpt_assigned);
        String assignedTo = finding.getAssignedTo();
        // Null parts (no category, or no reporter) are dropped before joining, so no empty bullets
        // appear.
        String meta = CollectionUtilsKt.join(ArrayFilters.nonNull(new String[]{categoryPart,
                        assignedLabel + ": " + (StringChecks.isBlank(assignedTo)
                                ? text.string(R.string.rpt_unassigned) : assignedTo),
                        !StringChecks.isBlank(finding.getReportedBy())
                                ? text.string(R.string.rpt_reported_by) + ": " + finding.getReportedBy() : null}),
                "  \u2022  ", null, null, null, 62);

        float blockWidth = contentWidth - 20.0F;
        String title = finding.getTitle();
        TextPaint titlePaint = PdfPageWriter.textPaint(0, 4, 11.5F);
        // The whole card is measured first so ensureSpace can move it to a new page instead of
        // splitting it. The 30 and 10 cover the badge row, spacing and bottom padding.
        pageWriter.ensureSpace(pageWriter.layout(title, titlePaint, blockWidth, Layout.Alignment.ALIGN_NORMAL).getHeight()
                + 30.0F
                + (StringChecks.isBlank(finding.getDescription()) ? 0
                : pageWriter.layout(finding.getDescription(), PdfPageWriter.textPaint(0, 6, 9.5F), blockWidth,
                Layout.Alignment.ALIGN_NORMAL).getHeight())
                + pageWriter.layout(meta, PdfPageWriter.textPaint(0, 6, 8.0F), blockWidth,
                Layout.Alignment.ALIGN_NORMAL).getHeight()
                + 10.0F);

        float blockTop = pageWriter.cursorY;
        String severityLabel = text.severityLabel(finding.getSeverity()).toUpperCase(Locale.ROOT);
        int color = severityColor(finding.getSeverity());
        float badgeY = blockTop + 8.0F;
        // drawLabel's result is added to the 50pt start plus a 6pt gap, so the status badge sits
        // right after the severity badge whatever its width.
        float statusX = pageWriter.drawLabel(severityLabel, color, 50.0F, badgeY) + 6.0F + 50.0F;
        pageWriter.drawLabel(text.statusLabel(finding.getStatus()).toUpperCase(Locale.ROOT),
                pageWriter.accentColor, statusX, badgeY);
        // Text starts 26pt below the card top, under the badge row.
        pageWriter.cursorY = 26.0F + blockTop;
        pageWriter.drawParagraph(finding.getTitle(), PdfPageWriter.textPaint(0, 4, 11.5F), 50.0F, blockWidth);
        if (!StringChecks.isBlank(finding.getDescription())) {
            pageWriter.drawParagraph(finding.getDescription(), PdfPageWriter.textPaint(0, 6, 9.5F), 50.0F, blockWidth);
        }
        pageWriter.cursorY += 2.0F;
        pageWriter.drawParagraph(meta, PdfPageWriter.textPaint(Color.GRAY, 2, 8.0F), 50.0F, blockWidth);
        pageWriter.cursorY += 8.0F;
        // The border is drawn after the text because its bottom edge is only known once the text
        // has moved the cursor.
        pageWriter.canvas().drawRect(PdfPageWriter.MARGIN, blockTop, PdfPageWriter.MARGIN + contentWidth, pageWriter.cursorY,
                PdfPageWriter.strokePaint(pageWriter, -2500135));
        // Severity stripe on the left edge
        pageWriter.canvas().drawRect(PdfPageWriter.MARGIN, blockTop, 43.0F, pageWriter.cursorY,
                PdfPageWriter.fillPaint(severityColor(finding.getSeverity())));
        // An 8pt gap separates consecutive cards.
        pageWriter.cursorY += 8.0F;
    }

    /**
     * Lays out evidence two per row. Each row is measured, space is reserved, and then cells are
     * drawn with image, lines, border and progress. A trailing odd item gets a row to itself.
     */
    public static void drawEvidenceGrid(PdfPageWriter pageWriter, List items,
                                        SwitchLambda progress, CancellationCheck cancelled) {
        float contentWidth = pageWriter.contentWidth;
        ReportData data = pageWriter.report;
        ReportText text = data.text;
        // Two cells with a 14pt gutter share the content width.
        float cellWidth = (contentWidth - 14.0F) / 2.0F;
        ArrayList rows = CollectionUtilsKt.inPairs(items);
        for (Object rowItem : rows) {
            List row = (List) rowItem;
            checkCancelled(cancelled);
            // Each line's wrapped height plus 2pt is summed per cell, using the same width minus
            // 12pt padding that drawing uses, so measured and drawn heights match.
            ArrayList<Float> measured = new ArrayList<>(Lists.sizeOrDefault(row, 10));
            for (Object assetItem : row) {
                MediaAssetEntity asset = (MediaAssetEntity) assetItem;
                int textHeight = 0;
                for (Object lineItem : buildEvidenceLines(pageWriter, asset)) {
                    ValuePair line = (ValuePair) lineItem;
                    textHeight += pageWriter.layout((String) line.first, (TextPaint) line.second, cellWidth - 12.0F,
                            Layout.Alignment.ALIGN_NORMAL).getHeight() + 2;
                }
                measured.add(Float.valueOf(textHeight));
            }
            // Row height is the taller cell's text plus 162pt for the 150pt image area and
            // padding. Both cells use that height so their borders line up.
            float rowHeight = CollectionUtilsKt.maxOf(measured) + 162.0F;
            pageWriter.ensureSpace(10.0F + rowHeight);

            int column = 0;
            for (Object assetItem : row) {
                MediaAssetEntity asset = (MediaAssetEntity) assetItem;
                // The second cell's x position is the first cell's width plus the gutter from the
                // margin.
                float cellX = (cellWidth + 14.0F) * column + PdfPageWriter.MARGIN;
                float top = pageWriter.cursorY;
                RectF cell = new RectF(cellX, top, cellX + cellWidth, top + rowHeight);
                pageWriter.canvas().drawRect(cell, PdfPageWriter.strokePaint(pageWriter, -2500135));

                // The image area runs from 6pt inside the cell edges down to 150pt below the cell
                // top, with a dark background that also shows when no preview exists.
                RectF imageRect = new RectF(cell.left + 6.0F, cell.top + 6.0F, cell.right - 6.0F, cell.top + 150.0F);
                pageWriter.canvas().drawRect(imageRect, PdfPageWriter.fillPaint(-14737633));
                Bitmap bitmap = loadScaledBitmap(asset, 1200);
                if (bitmap != null) {
                    pageWriter.drawImage(bitmap, imageRect);
                    bitmap.recycle();
                } else {
                    // Without a decodable image, a light "preview unavailable" message is drawn
                    // near the vertical center of the dark box.
                    PdfPageWriter.drawText(pageWriter, text.string(R.string.rpt_preview_unavailable),
                            PdfPageWriter.textPaint(Color.LTGRAY, 2, 8.0F), imageRect.left + 8.0F,
                            imageRect.centerY() - 6.0F, imageRect.width() - 16.0F);
                }

                // Text begins 6pt below the image area and each line adds its drawn height plus
                // 2pt, mirroring the measurement pass.
                float textY = cell.top + 150.0F + 6.0F;
                for (Object lineItem : buildEvidenceLines(pageWriter, asset)) {
                    ValuePair line = (ValuePair) lineItem;
                    textY += pageWriter.drawParagraphAt((String) line.first, (TextPaint) line.second,
                            cell.left + 6.0F, textY, cellWidth - 12.0F, Layout.Alignment.ALIGN_NORMAL) + 2.0F;
                }
                progress.onProgress(text.format(R.string.rpt_evidence_number, data.numberOf(asset)));
                column++;
            }
            // The cursor moves by the row height plus 12pt, slightly more than the 10pt margin
            // reserved above it.
            pageWriter.cursorY = rowHeight + 12.0F + pageWriter.cursorY;
        }
    }

    /**
     * Styled text lines describing one evidence item; the grid and detail layouts
     * measure these before drawing them.
     */
    public static ArrayList buildEvidenceLines(PdfPageWriter pageWriter, MediaAssetEntity asset) {
        // Lines are (text, paint) pairs: heading with date, optional caption, optional meta line,
        // optional callouts and the shortened hash. The order here is the order drawn.
        ReportData data = pageWriter.report;
        ReportText text = data.text;
        String heading = text.format(R.string.rpt_evidence_number, data.numberOf(asset)) + "  \u2022  "
                + text.formatDate(asset.getCapturedAt());
        ArrayList lines = Lists.arrayListOf(new ValuePair[]{
                new ValuePair(heading, PdfPageWriter.textPaint(0, 4, 8.5F))});
        String caption = data.captionOf(asset);
        if (StringChecks.isBlank(caption)) {
            caption = null;
        }
        if (caption != null) {
            lines.add(new ValuePair(caption, PdfPageWriter.textPaint(0, 6, 8.5F)));
        }

        ItemList meta = Lists.newBuilder();
        // Coordinates are read but not printed; the details list shows the location as private.
        asset.getLatitude();
        asset.getLongitude();
        // As in the HTML path, non-"ORIGINAL" derivatives show their revision, a present barcode
        // is shown, and imported assets are flagged.
        if (!"ORIGINAL".equals(asset.getDerivativeType())) {
            meta.add(text.string(R.string.rpt_revision) + " " + asset.getEvidenceRevision());
        }
        String barcodeValue = asset.getBarcodeValue();
        if (barcodeValue != null && !StringChecks.isBlank(barcodeValue)) {
            meta.add(text.string(R.string.rpt_barcode) + " " + barcodeValue);
        }
        if ("IMPORTED".equals(asset.getSource())) {
            meta.add(text.string(R.string.rpt_imported));
        }
        ItemList filledMeta = Lists.build(meta);
        if (!filledMeta.isEmpty()) {
            lines.add(new ValuePair(CollectionUtilsKt.join(filledMeta, "  \u2022  ", null, null, null, 62),
                    PdfPageWriter.textPaint(Color.DKGRAY, 2, 7.5F)));
        }

        ArrayList calloutSummaries = data.calloutsOf(asset);
        if (!calloutSummaries.isEmpty()) {
            String calloutText = text.string(R.string.rpt_callouts) + ": "
                    + CollectionUtilsKt.join(calloutSummaries, "; ", null, null, null, 62);
            lines.add(new ValuePair(calloutText, PdfPageWriter.textPaint(Color.DKGRAY, 2, 7.5F)));
        }
        // The hash line is always last and shows only the first 24 characters of the asset's hash
        // followed by an ellipsis.
        lines.add(new ValuePair("SHA-256 " + StringChecks.truncate(24, asset.getSha256()) + "\u2026",
                PdfPageWriter.textPaint(Color.GRAY, 2, 6.5F)));
        return lines;
    }

    /**
     * Draws numbered punch-list items, each with badges at the right edge, a tick box and blank
     * signature and date fields, in a bordered block. It returns early with the empty-state text
     * when there are no findings.
     */
    public static void drawPunchList(PdfPageWriter pageWriter) {
        ReportData data = pageWriter.report;
        float contentWidth = pageWriter.contentWidth;
        ReportText text = data.text;
        pageWriter.sectionHeading(text.string(R.string.rpt_punch_list));
        List<ObservationEntity> findings = data.findings;
        if (findings.isEmpty()) {
            pageWriter.drawParagraph(text.string(R.string.rpt_no_findings),
                    PdfPageWriter.textPaint(Color.GRAY, 2, 10.0F), PdfPageWriter.MARGIN, contentWidth);
            return;
        }
        int number = 0;
        for (ObservationEntity finding : findings) {
            number++;
            // A fixed 64pt is reserved per item without measuring, so a long title or description
            // can still run past the page bottom.
            pageWriter.ensureSpace(64.0F);
            float blockTop = pageWriter.cursorY;
            PdfPageWriter.drawText(pageWriter, text.string(R.string.rpt_item) + " " + number,
                    PdfPageWriter.headingPaint(8.0F, Color.GRAY, true), 48.0F, blockTop, 80.0F);
            String severityLabel = text.severityLabel(finding.getSeverity()).toUpperCase(Locale.ROOT);
            int color = severityColor(finding.getSeverity());
            float right = PdfPageWriter.MARGIN + contentWidth;
            // The two badges are placed 150pt and 75pt from the right edge of the content area.
            pageWriter.drawLabel(severityLabel, color, right - 150.0F, blockTop);
            pageWriter.drawLabel(text.statusLabel(finding.getStatus()).toUpperCase(Locale.ROOT),
                    pageWriter.accentColor, right - 75.0F, blockTop);
            pageWriter.cursorY += 14.0F;
            float textWidth = contentWidth - 16.0F;
            pageWriter.drawParagraph(finding.getTitle(), PdfPageWriter.textPaint(0, 4, 10.5F), 48.0F, textWidth);
            if (!StringChecks.isBlank(finding.getDescription())) {
                pageWriter.drawParagraph(finding.getDescription(), PdfPageWriter.textPaint(0, 6, 9.0F), 48.0F, textWidth);
            }
            pageWriter.cursorY += 4.0F;
            // Tick box for "rectified"
            Canvas canvas = pageWriter.canvas();
            float boxTop = pageWriter.cursorY;
            // A 9pt square outline at x 48 is the tick box, with the rectified text starting just
            // after it at x 64.
            canvas.drawRect(48.0F, boxTop + 1.0F, 57.0F, boxTop + 10.0F, PdfPageWriter.strokePaint(pageWriter, Color.GRAY));
            pageWriter.drawParagraph(text.string(R.string.rpt_rectified) + "    " + text.string(R.string.rpt_signature)
                            + ": ____________________    " + text.string(R.string.rpt_date) + ": ____________",
                    PdfPageWriter.textPaint(Color.DKGRAY, 2, 8.5F), 64.0F, contentWidth - 32.0F);
            pageWriter.cursorY += 6.0F;
            // The border starts 4pt above the block top so it also encloses the item label row.
            pageWriter.canvas().drawRect(PdfPageWriter.MARGIN, blockTop - 4.0F, right, pageWriter.cursorY,
                    PdfPageWriter.strokePaint(pageWriter, -2500135));
            pageWriter.cursorY += 8.0F;
        }
    }

    /**
     * Draws the optional sign-off (certification text and a two-column signature grid), the
     * optional settings note, then the integrity block with the full digest and a 90pt QR code.
     */
    public final void drawSignoffSection(PdfPageWriter pageWriter) {
        ReportData data = pageWriter.report;
        LazyHolder digest = data.digest;
        float contentWidth = pageWriter.contentWidth;
        ReportText text = data.text;
        ReportOptions options = data.options;
        // The note and integrity block below are drawn even when sign-off is hidden.
        if (options.showSignoff) {
            pageWriter.sectionHeading(text.string(R.string.rpt_signoff));
            String inspector = data.inspector;
            pageWriter.drawParagraph(text.format(R.string.rpt_certification,
                            StringChecks.isBlank(inspector) ? text.string(R.string.rpt_role_inspector) : inspector,
                            data.companyName()),
                    PdfPageWriter.textPaint(Color.DKGRAY, 2, 9.5F), PdfPageWriter.MARGIN, contentWidth);
            pageWriter.cursorY += 10.0F;
            // Without recorded signatures, blank inspector and client slots are printed.
            List<SignatureEntry> signatories = (List<SignatureEntry>) (options.signatures.isEmpty()
                    ? Lists.of(new SignatureEntry[]{new SignatureEntry("inspector", data.inspector, null, 0L),
                    new SignatureEntry("client", "", null, 0L)})
                    : options.signatures);
            // Same two-column split as the cover details. With no recorded signatures there are
            // two placeholders and so one row.
            float columnWidth = (contentWidth - 16.0F) / 2.0F;
            ArrayList rows = CollectionUtilsKt.inPairs(signatories);
            for (Object rowItem : rows) {
                List row = (List) rowItem;
                // Each signature row reserves 110pt, which is also the amount the cursor moves
                // after it.
                pageWriter.ensureSpace(110.0F);
                float rowY = pageWriter.cursorY;
                int column = 0;
                for (Object signatureItem : row) {
                    SignatureEntry signature = (SignatureEntry) signatureItem;
                    float cellX = (columnWidth + 16.0F) * column + PdfPageWriter.MARGIN;
                    float cellRight = cellX + columnWidth;
                    // The signature box is 64pt tall. A recorded image is drawn inset by 4pt, and
                    // an empty box stays blank for signing by hand.
                    RectF box = new RectF(cellX, rowY, cellRight, rowY + 64.0F);
                    Bitmap image = signature.image;
                    if (image != null) {
                        pageWriter.drawImage(image, new RectF(box.left + 4.0F, box.top + 4.0F,
                                box.right - 4.0F, box.bottom - 4.0F));
                    }
                    Canvas canvas = pageWriter.canvas();
                    float bottom = box.bottom;
                    // A thin gray signing line sits 2pt under the box, with the name below it at
                    // 6pt and the role and date below that at 20pt.
                    canvas.drawRect(cellX, bottom + 2.0F, cellRight, bottom + 2.75F, PdfPageWriter.fillPaint(Color.GRAY));
                    String name = signature.name;
                    if (StringChecks.isBlank(name)) {
                        // A blank name turns into a "Name:" label followed by an underline to fill
                        // in.
                        name = text.string(R.string.rpt_name) + ": ____________________";
                    }
                    PdfPageWriter.drawText(pageWriter, name, PdfPageWriter.textPaint(0, 4, 9.5F), cellX,
                            box.bottom + 6.0F, columnWidth);
                    long signedAt = signature.signedAt;
                    String dateText = signedAt > 0L ? text.formatDate(signedAt) : "____________";
                    String role = signature.role;
                    if (role.equals("inspector")) {
                        role = text.string(R.string.rpt_role_inspector);
                    } else if (role.equals("client")) {
                        role = text.string(R.string.rpt_role_client);
                    }
                    PdfPageWriter.drawText(pageWriter, role + "  \u2022  " + text.string(R.string.rpt_date) + ": "
                                    + dateText, PdfPageWriter.textPaint(Color.GRAY, 2, 8.0F), cellX,
                            20.0F + box.bottom, columnWidth);
                    column++;
                }
                // The row moves down by a fixed 110pt no matter how much text was drawn.
                pageWriter.cursorY = rowY + 110.0F;
            }
            if (options.showFinal) {
                pageWriter.drawParagraph(text.string(R.string.rpt_final),
                        PdfPageWriter.headingPaint(9.0F, pageWriter.accentColor, true), PdfPageWriter.MARGIN, contentWidth);
            }
        }

        // The note is resolved from the settings resource id through the report's resources, as in
        // the HTML path.
        Number noteResId = text.settings.noteResId;
        String note;
        if (noteResId != null) {
            note = text.resources.getString(noteResId.intValue());
        } else {
            note = null;
        }
        if (note != null) {
            pageWriter.ensureSpace(40.0F);
            pageWriter.drawParagraph(note, PdfPageWriter.textPaint(Color.DKGRAY, 2, 8.5F), PdfPageWriter.MARGIN, contentWidth);
            pageWriter.cursorY += 10.0F;
        }

        // Integrity block with QR code
        pageWriter.ensureSpace(120.0F);
        // The heading follows a 120pt reservation so the heading, text and QR code stay on one
        // page.
        pageWriter.sectionHeading(text.string(R.string.rpt_integrity));
        float blockTop = pageWriter.cursorY;
        // The QR content matches the HTML version: prefix, report id and digest separated by
        // pipes. It is drawn 90pt square at the right edge with bitmap filtering.
        Bitmap qr = renderQrCode(this, "VDRSCOPE-REPORT|" + data.reportId + "|" + (String) digest.getValue());
        if (qr != null) {
            float right = PdfPageWriter.MARGIN + contentWidth;
            pageWriter.canvas().drawBitmap(qr, null, new RectF(right - 90.0F, blockTop, right, 90.0F + blockTop),
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        // The text width leaves 104pt on the right, 90pt for the QR code plus a 14pt gap, so text
        // never runs under it.
        float textWidth = contentWidth - 104.0F;
        pageWriter.drawParagraph(text.string(R.string.rpt_integrity_detail), PdfPageWriter.textPaint(Color.DKGRAY, 2, 8.5F),
                PdfPageWriter.MARGIN, textWidth);
        pageWriter.cursorY += 4.0F;
        String hashDetail = "SHA-256  " + (String) digest.getValue();
        TextPaint codePaint = PdfPageWriter.textPaint(Color.DKGRAY, 2, 7.5F);
        codePaint.setTypeface(Typeface.MONOSPACE);
        pageWriter.drawParagraph(hashDetail, codePaint, PdfPageWriter.MARGIN, textWidth);
        // The cursor ends at least 96pt below the block top, so content after this block clears
        // the QR code even when the text is short.
        pageWriter.cursorY = Math.max(pageWriter.cursorY, blockTop + 96.0F);
    }

    // =========================================================================
    // Bitmap helpers
    // =========================================================================

    /**
     * Loads evidence subsampled towards the requested size and EXIF-corrected.
     * Video evidence yields a frame from one second in.
     */
    public static Bitmap loadScaledBitmap(MediaAssetEntity asset, int maxDimension) {
        // A missing file yields null, and every caller draws a placeholder in that case.
        File file = new File(asset.getFilePath());
        if (!file.exists()) {
            return null;
        }
        // Video assets skip the size logic and return the frame found from one second in
        // (1,000,000 microseconds) at the closest sync frame. Any failure gives null.
        if ("VIDEO".equals(asset.getMediaType())) {
            Object frame;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                    frame = retriever.getFrameAtTime(1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } finally {
                    // The retriever is released in finally, so native resources are freed even
                    // when reading the frame throws.
                    retriever.release();
                }
            } catch (Throwable error) {
                frame = new Failure(error);
            }
            return (Bitmap) (frame instanceof Failure ? null : frame);
        }
        // Read dimensions without decoding pixels
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This decode fills only outWidth and outHeight. Zero or negative values mean an
        // unreadable image, which returns null.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Power-of-two sample size while both edges stay at or above the target
        int sample = 1;
        int nextSample;
        while (true) {
            nextSample = sample * 2;
            // The sample size doubles while both halved edges stay at or above the target. For
            // example, 4000×3000 at 1400 keeps 2 (2000×1500), because 4 would give 1000×750. An
            // 800×600 image keeps 1.
            if (bounds.outHeight / nextSample < maxDimension || bounds.outWidth / nextSample < maxDimension) {
                break;
            }
            sample = nextSample;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        Bitmap bitmap;
        try {
            // ARGB_8888 with dithering is the first choice for quality.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (OutOfMemoryError oom) {
            // Retry once at higher subsampling with a cheaper pixel format.
            System.gc();
            // After an out-of-memory error, the decode is retried once at twice the sample size
            // with RGB_565, which uses half the bytes per pixel. If that also fails, the result is
            // null.
            options.inSampleSize = nextSample;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Object retry;
            try {
                retry = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            } catch (Throwable error) {
                retry = new Failure(error);
            }
            bitmap = (Bitmap) (retry instanceof Failure ? null : retry);
        }
        if (bitmap == null) {
            return null;
        }
        // The default of 1 passed to getInt means no rotation. Only orientations 3, 6 and 8
        // rotate, by 180, 90 and 270 degrees. Mirrored orientations and any other value return the
        // bitmap unrotated.
        int orientation = new ExifReader(file.getAbsolutePath()).getInt(1, "Orientation");
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 3:
                matrix.postRotate(180.0F);
                break;
            case 6:
                matrix.postRotate(90.0F);
                break;
            case 8:
                matrix.postRotate(270.0F);
                break;
            default:
                return bitmap;
        }
        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same instance, so the source is recycled only when a new
            // bitmap was made.
            if (!rotated.equals(bitmap)) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Exception e) {
            // If rotation fails, the unrotated bitmap is returned instead of nothing, so the image
            // still shows.
            return bitmap;
        }
    }

    /** Renders the content as a 360x360 black-on-white QR code, or null on failure. */
    public static Bitmap renderQrCode(ReportGenerator generator, String content) {
        Object result;
        try {
            // The margin hint asks the encoder for a quiet zone of one module around the code.
            Map hints = Collections.singletonMap(EncodeHintType.MARGIN, 1);
            QrMatrix matrix = QrEncoder.encode(content, hints);
            Bitmap bitmap = Bitmap.createBitmap(QrEncoder.SIZE, QrEncoder.SIZE, Bitmap.Config.ARGB_8888);
            result = bitmap;
            for (int x = 0; x < QrEncoder.SIZE; x++) {
                for (int y = 0; y < QrEncoder.SIZE; y++) {
                    // Each row is packed into 32-bit words. For x = 37, the word is rowSize·y + 1
                    // and the bit is 37 & 31 = 5, and a set bit paints a black pixel.
                    int offset = matrix.rowSize * y + x / 32;
                    bitmap.setPixel(x, y, ((matrix.bits[offset] >>> (x & 0x1f)) & 1) != 0 ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Throwable error) {
            result = new Failure(error);
        }
        // Any failure during encoding or drawing yields null, and callers then skip the QR image.
        return (Bitmap) (result instanceof Failure ? null : result);
    }

    /**
     * Throws the given throwable unchanged, checked or not, because the cast to T is erased at
     * runtime. The RuntimeException return type lets callers write "throw rethrowUnchecked(e)" so
     * the compiler sees the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
