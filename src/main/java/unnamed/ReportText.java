/*
 * Resolves a report's words in one language: the constructor builds a Resources object whose
 * configuration carries the report's locale, so string and format look up localized resources
 * whatever the device's own locale is. formatDate and the label methods turn dates, layouts,
 * severities and statuses into readable text; the layout labels are fixed English words, not
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** A report's words in its language: the rpt_* strings, dates, and the labels of layouts, severities and statuses. */
public final class ReportText {
    public final String language;
    public final boolean rtl;
    public final ReportSettings settings;
    public final Resources resources;
    private final Locale locale;

    public ReportText(Context context, String language, ReportSettings settings) {
        // A null or empty language falls back to "en"; the locale, the RTL flag and the localized
        // resources all derive from this value.
        this.language = language == null || language.isEmpty() ? "en" : language;
        this.locale = Locale.forLanguageTag(this.language);
        this.rtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        this.settings = settings;
        // The device configuration is copied before the locale is set, so the app context's own
        // configuration is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        this.resources = context.createConfigurationContext(configuration).getResources();
    }

    public String string(int id) {
        return resources.getString(id);
    }

    public String format(int id, Object... args) {
        return resources.getString(id, args);
    }

    /**
     * Medium date and short time in the report's locale; the time zone is the JVM default.
     */
    public String formatDate(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(new Date(millis));
    }

    public String layoutLabel(ReportLayout layout) {
        switch (layout) {
            case DETAILED: return "Detailed";
            case PUNCH_LIST: return "Punch list";
            case BY_FINDING: return "By finding";
            // COMPACT and any layout not named above read "Compact".
            default: return "Compact";
        }
    }

    /** Critical, High, Medium or Low, by ReportGenerator.severityKey. */
    public String severityLabel(String severity) {
        String key = ReportGenerator.severityKey(severity);
        return Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    /** IN_PROGRESS reads "In progress". */
    public String statusLabel(String status) {
        String words = status.replace('_', ' ').toLowerCase(Locale.ROOT);
        // For example "IN_PROGRESS" becomes "in progress", then "In progress"; an empty status
        // stays empty.
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
