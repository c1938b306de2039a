// Stand-in for kotlin.jvm.internal.Ref.IntRef and TextRange packing under the names the code uses.
package unnamed;

public final class Counter {
    /** TextRange(start, end) packed into a long: start in the high 32 bits. */
    public static long count(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
