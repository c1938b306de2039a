// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Compose's Arrangement: its horizontal and vertical kinds, Start and Top. */
public final class Arrangement {
    private Arrangement() {
    }

    /** Arrangement.Horizontal (HorizontalArrangement). */
    public interface Horizontal {
    }

    /** Arrangement.Vertical (VerticalArrangement). */
    public interface Vertical {
    }

    public static final HorizontalArrangement START = Arrangements.START;
    public static final VerticalArrangement TOP = Arrangements.TOP;
}
