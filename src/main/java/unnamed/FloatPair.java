package unnamed;

/** A pair of values; first is also read as label, second as value. */
public final class FloatPair {
    public final Object first;
    public final Object second;
    public final Object label;
    public final Object value;

    public FloatPair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.label = first;
        this.value = second;
    }
}
