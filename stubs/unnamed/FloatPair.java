// Stand-in for Kotlin's Pair under the name the code uses; only the members ConfigHolder and the editor use.
package unnamed;

/** A pair of values; the editor also reads first as label and second as value. */
public class FloatPair {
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
