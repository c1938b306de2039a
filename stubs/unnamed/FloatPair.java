// Stand-in for Kotlin's Pair under the name the code uses; only the members ConfigHolder uses.
package unnamed;

public class FloatPair {
    public final Object first;
    public final Object second;

    public FloatPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
