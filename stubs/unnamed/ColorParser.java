// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Color(android.graphics.Color.parseColor(hex)); a hex that does not parse gives plain black. */
public final class ColorParser {
    public static long parseColor(String hex) {
        try {
            return android.graphics.Color.parseColor(hex) & 0xFFFFFFFFL;
        } catch (RuntimeException e) {
            return 0xFF000000L;
        }
    }
}
