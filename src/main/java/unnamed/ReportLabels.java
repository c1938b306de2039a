/*
 * Builds each fixed caption of the Reports screen once, as a static ComposableContent that draws
 * its words through TextComposables.text, so every composition shares the same instances.
 */
package unnamed;

/** The branding panel's button words, field labels and placeholders, and label() for the words of any button or chip of the Reports screen. */
public final class ReportLabels {
    /**
     * These are set in order when the class is first loaded, with one label call each.
     */
    public static final ComposableContent pickLogoContent = label("Change logo");
    public static final ComposableContent clearLogoContent = label("Clear logo");
    public static final ComposableContent addLogoContent = label("Add company logo");
    public static final ComposableContent nameLabel = label("Company name");
    public static final ComposableContent namePlaceholder = label("Acme Inspections");
    public static final ComposableContent titleLabel = label("Report title");
    public static final ComposableContent titlePlaceholder = label("Field inspection report");
    public static final ComposableContent phoneLabel = label("Phone");
    public static final ComposableContent phonePlaceholder = label("+1 555 0100");
    public static final ComposableContent emailLabel = label("Email");
    public static final ComposableContent emailPlaceholder = label("office@example.com");
    public static final ComposableContent licenseLabel = label("License");
    public static final ComposableContent licensePlaceholder = label("License number");
    public static final ComposableContent accentColorLabel = label("Accent colour (hex)");
    public static final ComposableContent saveContent = label("Save branding");

    private ReportLabels() {
    }

    /** A body that shows the words. */
    static ComposableContent label(String words) {
        // Each call returns a new body that captures words. composer must be a Composer or the
        // cast fails, and changed is not read.
        return new ComposableContent() {
            @Override
            public Object invoke(Object composer, Object changed) {
                // Only the words and the composer vary; every other argument is the same fixed
                // value on each call, and 0 goes in as the change flags.
                TextComposables.text(words, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131066);
                return kotlin.Unit.INSTANCE;
            }
        };
    }
}
