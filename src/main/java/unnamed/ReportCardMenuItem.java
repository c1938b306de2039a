package unnamed;

/** The evidence menu's report-card item: its label and its icon. */
public final class ReportCardMenuItem {
    public static final ComposableContent label = new ChipLabelContent("Share report card", 0);
    public static final ComposableContent icon = new IconContent(new ImageVector("Outlined.PictureAsPdf"), 0);
}
