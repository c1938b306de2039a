package unnamed;

/** A picker's dismiss label. */
public final class SelectionComposables {
    public static final ComposableContent c = new ChipLabelContent("Cancel", 0);
}
