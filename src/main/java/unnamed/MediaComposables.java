package unnamed;

/** Labels of the notes and caption form. */
public final class MediaComposables {
    public static final ComposableContent g0 = new ChipLabelContent("Notes", 0);
    public static final ComposableContent i0 = new ChipLabelContent("Caption", 0);
    public static final ComposableContent j0 = new ChipLabelContent("Caption shown in reports", 0);
    public static final ComposableContent k0 = new ChipLabelContent("Cancel", 0);
    public static final ComposableContent l0 = new ChipLabelContent("Save", 0);
}
