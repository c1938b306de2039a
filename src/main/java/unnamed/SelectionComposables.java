package unnamed;

/** A picker's dismiss label. */
public final class SelectionComposables {
    public static final ComposableContent cancel = new ChipLabelContent("Cancel", 0);
}
