/*
 * Runs one of two click actions, fixed by which constructor built it. Mode 0 builds a feedback
 * email from state cells, hands it to a mail app or copies it to the clipboard when none exists,
 * and writes a status message. Any other mode writes an inspection summary into a result cell from
 * media, evidence, sites, project and observations. The same three input fields and four state
 * cells take different meanings per mode, so each branch casts them to the types its constructor
 * stored.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReportTask implements ClickCallback {
    /**
     * 0 runs the feedback email; any other value runs the inspection summary.
     */
    public final int mode;
    /**
     * In mode 0 the inputs are the context and the sent and copied messages; in mode 1 they are
     * the media assets, the evidence list and the sites state.
     */
    public final Object input1;
    public final Object input2;
    public final Object input3;
    public final MutableStateCell inputState;
    public final MutableStateCell siteState;
    public final MutableStateCell resultState;
    public final ReadOnlyState projectState;

    /**
     * Mode 0: inputState holds the FeedbackKind, siteState the message text, resultState whether
     * to add diagnostics, and projectState receives the status text.
     */
    public ReportTask(Context context, String sentMessage, String copiedMessage, MutableStateCell inputState,
                      MutableStateCell siteState, MutableStateCell resultState, MutableStateCell projectState) {
        this.mode = 0;
        this.input1 = context;
        this.input2 = sentMessage;
        this.input3 = copiedMessage;
        this.inputState = inputState;
        this.siteState = siteState;
        this.resultState = resultState;
        this.projectState = projectState;
    }

    @Override public final Object run() {
        UnitValue done = UnitValue.INSTANCE;
        // Defect counter used only by mode 1, declared outside the switch.
        int flaggedDefects = 0;
        switch (this.mode) {
            case 0: {
                Context context = (Context) this.input1;
                String status = (String) this.input2;
                String copiedMessage = (String) this.input3;
                MutableStateCell statusState = (MutableStateCell) this.projectState;
                // In mode 0, inputState must hold a FeedbackKind, and projectState must be a
                // MutableStateCell for the status write.
                FeedbackKind feedbackKind = (FeedbackKind) this.inputState.getValue();
                // The label is the constant name lowercased with its first character title-cased,
                // so a constant named BUG becomes Bug and any underscores stay.
                String kindName = feedbackKind.name();
                Locale rootLocale = Locale.ROOT;
                String kindLabel = kindName.toLowerCase(rootLocale);
                // Title-case the first character of the lowercased kind name
                if (kindLabel.length() > 0) {
                    StringBuilder labelBuilder = new StringBuilder();
                    char firstChar = kindLabel.charAt(0);
                    String firstUpper = String.valueOf(firstChar);
                    firstUpper = firstUpper.toUpperCase(rootLocale);
                    // When upper-casing one character yields several characters, only the first
                    // stays upper and the rest are lowercased, except for the one character tested
                    // here.
                    if (firstUpper.length() > 1) {
                        if (firstChar != '\u0149') {
                            char leading = firstUpper.charAt(0);
                            String rest = firstUpper.substring(1).toLowerCase(rootLocale);
                            firstUpper = leading + rest;
                        }
                    }
                    else {
                        String plainUpper = String.valueOf(firstChar);
                        plainUpper = plainUpper.toUpperCase(rootLocale);
                        // For a single-character result the title-case form is used, which differs
                        // from upper case for a few letters such as digraphs.
                        if (firstUpper.equals(plainUpper)) {
                            firstUpper = String.valueOf(Character.toTitleCase(firstChar));
                        }
                    }

                    kindLabel = labelBuilder.append(firstUpper).append(kindLabel.substring(1)).toString();
                }

                // The subject is the fixed app label followed by the kind label.
                String subject = "VDR Scope Client 0.11.0-rc01-client - ".concat(kindLabel);
                String message = (String) this.siteState.getValue();
                // resultState must hold a non-null Boolean here, since unboxing it would otherwise
                // throw.
                boolean includeDiagnostics = ((Boolean) this.resultState.getValue()).booleanValue();
                StringBuilder bodyBuilder = new StringBuilder();
                bodyBuilder.append(StringChecks.trim(message).toString());
                if (includeDiagnostics) {
                    // Language comes from the app's locale list tags and falls back to the device
                    // default locale when those are blank.
                    String language = AppLocale.current().toTags();
                    if (StringChecks.isBlank(language)) {
                        language = Locale.getDefault().toLanguageTag();
                    }

                    bodyBuilder.append("\n\n---\nApp: VDR Scope Client 0.11.0-rc01-client (40)\n");
                    // The edition key is a literal, so this resolves to CLIENT.
                    String editionKey = "client".toLowerCase(rootLocale);
                    Edition edition;
                    if (editionKey.equals("client")) {
                        edition = Edition.CLIENT;
                    }
                    else if (editionKey.equals("team")) {
                        edition = Edition.TEAM;
                    }
                    else {
                        edition = Edition.PRO;
                    }

                    bodyBuilder.append("Edition: " + edition.name() + "\n");
                    bodyBuilder.append("System: " + "Android" + " " + Build.VERSION.RELEASE +
                            " (API " + Build.VERSION.SDK_INT + ")\n");
                    bodyBuilder.append(Strings.concat("Device: ",
                            Build.MANUFACTURER, " ", Build.MODEL, "\n"));
                    bodyBuilder.append("Language: " + language + "\n");
                }

                String body = bodyBuilder.toString();
                // SENDTO with a bare mailto: URI limits the targets to email apps; recipient,
                // subject and body go in as extras.
                Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@fieldapp.example"});
                mailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                mailIntent.putExtra("android.intent.extra.TEXT", body);
                try {
                    // If no activity handles the intent, the catch copies subject and body to the
                    // clipboard and switches the status to the copied message; other exceptions
                    // propagate and no status is written.
                    context.startActivity(mailIntent);
                }
                catch (ActivityNotFoundException e) {
                    // No mail app: copy the feedback to the clipboard instead
                    String reportBody = Joiner.concat(subject, "\n\n", body);
                    Object systemClipboard = context.getSystemService("clipboard");
                    ((ClipboardManager) systemClipboard).setPrimaryClip(ClipData.newPlainText("feedback", reportBody));
                    status = copiedMessage;
                }

                // The status is the sent message unless the clipboard fallback ran.
                statusState.setValue(status);
                return done;
            }
            default: {
                // Mode 1 also reads the selected site id from inputState, the project from
                // siteState and the observation list from projectState.
                List mediaAssets = (List) this.input1;
                StateList evidence = (StateList) this.input2;
                ReadOnlyState sitesState = (ReadOnlyState) this.input3;
                DateTimeFormatter formatter = TimeFormats.FORMATTER;
                String timestamp = TimeFormats.format(System.currentTimeMillis());
                // Takes the first site whose id equals the selected id.
                Iterator siteIterator = ((Iterable) ((List) sitesState.getValue())).iterator();
                Object matchedSite;
                while (true) {
                    if (!siteIterator.hasNext()) {
                        matchedSite = null;
                        break;
                    }

                    matchedSite = siteIterator.next();
                    if (ObjectEquality.areEqual(((SiteEntity) matchedSite).getId(), (String) this.inputState.getValue())) {
                        break;
                    }
                }

                SiteEntity zone = (SiteEntity) matchedSite;
                String zoneName = zone == null ? null : zone.getName();
                // No match, or a site without a name, falls back to All project zones.
                if (zoneName == null) {
                    zoneName = "All project zones";
                }

                Iterable assets = (Iterable) mediaAssets;
                // An empty collection is skipped without iterating.
                if (!(assets instanceof Collection) || !((Collection) assets).isEmpty()) {
                    for (MediaAssetEntity asset : (Iterable<MediaAssetEntity>) assets) {
                        // Notes and tags are joined with a space and lowercased, and an asset
                        // counts once however many keywords match. Example: notes Crack near leak
                        // with tags roof gives crack near leak roof, which adds 1.
                        String searchText = Joiner.concat(asset.getNotes(), " ", asset.getTags()).toLowerCase(Locale.ROOT);
                        if (StringChecks.contains(searchText, "defect", false) || StringChecks.contains(searchText, "flag", false)
                                || StringChecks.contains(searchText, "crack", false) || StringChecks.contains(searchText, "leak", false)
                                || StringChecks.contains(searchText, "damage", false) || StringChecks.contains(searchText, "corrosion", false)) {
                            ++flaggedDefects;
                            // Guards int wraparound: a count that turns negative throws instead of
                            // reporting a wrong total.
                            if (flaggedDefects < 0) {
                                ArrayUtilsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }

                ProjectEntity projectEntity = (ProjectEntity) this.siteState.getValue();
                String projectName = projectEntity == null ? null : projectEntity.getName();
                // Photos are counted from the evidence list, while defects are counted over
                // mediaAssets.
                int totalPhotos = evidence.size();
                int observationCount = ((List) this.projectState.getValue()).size();

                StringBuilder logBuilder = new StringBuilder();
                // Example: zone North, project Bridge, 12 evidence items, 2 flagged and 3
                // observations give one sentence naming North and Bridge with 12, 2 and 3 in that
                // order.
                logBuilder.append("Comprehensive technical field inspection executed at '").append(zoneName).append("' for project '")
                        .append(projectName).append("' on ").append(timestamp).append(". A total of ").append(totalPhotos).append(" photographic evidence records were systematically catalogued under forensic chain-of-custody. Documented ")
                        .append(flaggedDefects).append(" high-priority defect indicators and ")
                        .append(observationCount).append(" formal observations requiring engineering sign-off.");
                String report = logBuilder.toString();
                int charCount = report.length();
                // The report text is stored in resultState together with a Counter built from its
                // length passed twice.
                this.resultState.setValue(new Scheduler(4, Counter.count(charCount, charCount), report));

                return done;
            }
        }
    }

    /**
     * Mode 1 constructor; projectState is only read here, and resultState receives the report.
     */
    public ReportTask(List mediaAssets, StateList evidence, ReadOnlyState sitesState, MutableStateCell inputState,
                      MutableStateCell siteState, ReadOnlyState projectState, MutableStateCell resultState) {
        this.mode = 1;
        this.input1 = mediaAssets;
        this.input2 = evidence;
        this.input3 = sitesState;
        this.inputState = inputState;
        this.siteState = siteState;
        this.projectState = projectState;
        this.resultState = resultState;
    }
}
