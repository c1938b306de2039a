// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Color.copy(alpha) under its R8 name; colours are ARGB longs here. */
public final class zk0 {
    public static long b(float alpha, long color) {
        return ((long) Math.round(alpha * 255f) << 24) | (color & 0xFFFFFFL);
    }

    /** Color.Black */
    public static final long b = 0xFF000000L;
    /** Color.Transparent */
    public static final long l = 0L;
}
