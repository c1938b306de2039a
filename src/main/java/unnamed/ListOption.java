package unnamed;

/** One choice of a picker (MediaAssetContent case 3): the label shown and the value chosen. */
public final class ListOption {
    public final String label;
    public final Object value;

    public ListOption(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
