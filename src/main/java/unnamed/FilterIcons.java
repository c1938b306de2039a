package unnamed;

/** The options menu button's words. */
public final class FilterIcons {
    public static final ComposableContent filter = ReportLabels.label("Format and layout");

    private FilterIcons() {
    }
}
