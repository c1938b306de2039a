// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Fixed text colours: a title on an accent background, and secondary text. */
public final class PresetColors {
    public static final long title = 0xFFFFFFFFL;
    public static final long secondary = 0xFF49454FL;
}
