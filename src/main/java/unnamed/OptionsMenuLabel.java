package unnamed;

/** The options menu button's words. */
public final class OptionsMenuLabel {
    public static final ComposableContent content = ReportLabels.label("Format and layout");

    private OptionsMenuLabel() {
    }
}
