// Stand-in for the Material icons under the names the code uses.
package unnamed;

/** Icons.Filled's CheckCircle and Place. */
public final class FilledIcons {
    private static final k82 CHECK_CIRCLE = new k82("CheckCircle");
    private static final k82 PLACE = new k82("Place");

    private FilledIcons() {
    }

    public static k82 checkCircle() {
        return CHECK_CIRCLE;
    }

    public static k82 place() {
        return PLACE;
    }
}
