package unnamed;

/** The editor toolbar's colours over the editor's dark background: light text and a faint divider. */
public final class WorkspaceColors {
    public static long foreground() {
        return EditorColors.FOREGROUND;
    }

    public static long divider() {
        return 0x33FFFFFFL;
    }
}
