package unnamed;

/** The editor toolbar's colours over the editor's dark background: light text and a faint divider. */
public final class WorkspaceColors {
    public static long foreground() {
        return ColorPalette2.FOREGROUND;
    }

    public static long divider() {
        return 0x33FFFFFFL;
    }
}
