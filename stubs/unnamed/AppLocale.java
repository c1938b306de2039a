// Stand-in for AppCompatDelegate.getApplicationLocales() under the names the code uses.
package unnamed;

/** The app-level locale list; the stand-in sets none, so its tags are empty. */
public final class AppLocale {
    private static final AppLocale NONE = new AppLocale("");

    public final String tags;

    private AppLocale(String tags) {
        this.tags = tags;
    }

    public static AppLocale current() {
        return NONE;
    }

    public String toTags() {
        return tags;
    }
}
