/*
 * Gathers one report's inputs and answers what a writer asks while laying it out: severity counts,
 * which evidence belongs to which finding, item numbers, captions, callouts from edit operations,
 * and a lazily built digest. Evidence and findings are linked only through each finding's primary
 * media id. Numbering follows the order of the evidence list, and that order also feeds the
 * digest.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ObservationEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** Everything one report is drawn from, with the lookups both writers share. */
public final class ReportData {
    public final ProjectEntity project;
    public final SiteEntity site;
    public final List<MediaAssetEntity> evidence;
    public final List<ObservationEntity> findings;
    public final ReportLayout layout;
    public final WorkspaceSettings workspace;
    public final String summary;
    public final String inspector;
    public final ReportOptions options;
    public final String reportId;
    public final long generatedAt;
    public final ReportText text;
    /** SHA-256 (hex) over the report id, the project, and each evidence hash and finding state: the integrity block's value. */
    public final LazyHolder digest = new LazyHolder(this::computeDigest);

    public ReportData(ProjectEntity project, SiteEntity site, List<MediaAssetEntity> evidence, List<ObservationEntity> findings,
            ReportLayout layout, WorkspaceSettings workspace, String summary, String inspector, ReportOptions options,
            String reportId, long generatedAt, ReportText text) {
        this.project = project;
        this.site = site;
        this.evidence = evidence;
        this.findings = findings;
        this.layout = layout;
        this.workspace = workspace;
        this.summary = summary;
        this.inspector = inspector;
        this.options = options;
        this.reportId = reportId;
        this.generatedAt = generatedAt;
        this.text = text;
    }

    public String companyName() {
        return workspace.companyName;
    }

    /**
     * Compares the key with lowercase "critical" exactly, whereas severitySummary compares
     * uppercase keys ignoring case.
     */
    public int criticalCount() {
        int count = 0;
        for (ObservationEntity finding : findings) {
            if (ReportGenerator.severityKey(finding.getSeverity()).equals("critical")) {
                count++;
            }
        }
        return count;
    }

    /** (key, label, count) for CRITICAL, HIGH, MEDIUM and LOW, in that order. */
    public List severitySummary() {
        // There are always four rows in fixed order, with a zero count included, and each key
        // rescans every finding.
        ArrayList<ValueTriple> rows = new ArrayList<>();
        for (String key : new String[]{"CRITICAL", "HIGH", "MEDIUM", "LOW"}) {
            int count = 0;
            for (ObservationEntity finding : findings) {
                if (ReportGenerator.severityKey(finding.getSeverity()).equalsIgnoreCase(key)) {
                    count++;
                }
            }
            rows.add(new ValueTriple(key, text.severityLabel(key), count));
        }
        return rows;
    }

    /** The evidence a finding names as its primary media. */
    public ArrayList findingEvidence(ObservationEntity finding) {
        ArrayList<MediaAssetEntity> linked = new ArrayList<>();
        for (MediaAssetEntity asset : evidence) {
            // Only the primary media id is compared, so a finding links only to assets with that
            // one id, and a null id links none.
            if (asset.getId().equals(finding.getPrimaryMediaId())) {
                linked.add(asset);
            }
        }
        return linked;
    }

    /** The evidence no finding names. */
    public List otherEvidence() {
        ArrayList<MediaAssetEntity> other = new ArrayList<>();
        for (MediaAssetEntity asset : evidence) {
            boolean linked = false;
            for (ObservationEntity finding : findings) {
                // |= keeps scanning every finding; an asset lands in the list only if no finding's
                // primary media id equals its id.
                linked |= asset.getId().equals(finding.getPrimaryMediaId());
            }
            if (!linked) {
                other.add(asset);
            }
        }
        return other;
    }

    /** The item's number in the report, from 1. */
    public int numberOf(MediaAssetEntity asset) {
        // indexOf matches by equals: an asset not in evidence gives 0, and a repeated asset takes
        // the number of its first position.
        return evidence.indexOf(asset) + 1;
    }

    public String captionOf(MediaAssetEntity asset) {
        return asset.getNotes();
    }

    /** The texts of the callouts an edited copy keeps ("callout:{...}" entries of its edit operations). */
    public ArrayList calloutsOf(MediaAssetEntity asset) {
        ArrayList<String> callouts = new ArrayList<>();
        try {
            // A malformed string throws, and the catch returns the callouts gathered so far, which
            // is empty if the array itself failed to parse.
            JSONArray operations = new JSONArray(asset.getEditOperationsJson());
            for (int i = 0; i < operations.length(); i++) {
                String operation = operations.optString(i);
                if (operation.startsWith("callout:")) {
                    // The text after the prefix must parse as a JSON object. A missing text gives
                    // an empty string, which the blank check drops, and a bad entry ends the scan
                    // through the catch.
                    String text = new JSONObject(operation.substring("callout:".length())).optString("text");
                    if (!StringChecks.isBlank(text)) {
                        callouts.add(text);
                    }
                }
            }
        } catch (Exception e) {
            // Unreadable operations carry no callouts.
        }
        return callouts;
    }

    private Object computeDigest() {
        // Example of the hashed text: r1|p1|1000|a1:abc|f1:OPEN:2000. Evidence and findings are
        // appended in list order, so reordering either list changes the digest.
        StringBuilder content = new StringBuilder(reportId).append('|').append(project.getId()).append('|').append(generatedAt);
        for (MediaAssetEntity asset : evidence) {
            content.append('|').append(asset.getId()).append(':').append(asset.getSha256());
        }
        for (ObservationEntity finding : findings) {
            content.append('|').append(finding.getId()).append(':').append(finding.getStatus()).append(':').append(finding.getUpdatedAt());
        }
        try {
            StringBuilder hex = new StringBuilder();
            // The UTF-8 bytes give a 32-byte hash. %02x prints a negative byte by its unsigned
            // value, e.g. -1 as ff, so the result is 64 lowercase hex digits.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure surfaces unchecked instead of a partial hash.
            throw new IllegalStateException(e);
        }
    }
}
