// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class Palette {
    public static final long ACCENT = 0xFF1565C0L;
    public static final long ON_ACCENT = 0xFFFFFFFFL;
}
