/*
 * Shared label contents for the notes and caption form, each a case-0 ChipLabelContent built once
 * when the class loads.
 */
package unnamed;

/** Labels of the notes and caption form. */
public final class MediaComposables {
    public static final ComposableContent notes = new ChipLabelContent("Notes", 0);
    public static final ComposableContent caption = new ChipLabelContent("Caption", 0);
    public static final ComposableContent captionHint = new ChipLabelContent("Caption shown in reports", 0);
    public static final ComposableContent cancel = new ChipLabelContent("Cancel", 0);
    public static final ComposableContent save = new ChipLabelContent("Save", 0);
}
