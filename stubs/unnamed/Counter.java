// Stand-in for kotlin.jvm.internal.Ref.IntRef and TextRange packing under the names the code uses.
package unnamed;

public final class Counter {
    /** IntRef.element: the HTML report's evidence counter reads it as value, the PDF's as count. */
    public int value;
    public int count;

    /** TextRange(start, end) packed into a long: start in the high 32 bits. */
    public static long count(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
