package unnamed;

/** The evidence menu's report-card item: l its label, m its icon. */
public final class MenuComposables {
    public static final ComposableContent l = new ChipLabelContent("Share report card", 0);
    public static final ComposableContent m = new IconContent(new ImageVector("Outlined.PictureAsPdf"), 0);
}
