// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangements: c a column's (top), b a row's (start); rowArrangement Arrangement.SpaceBetween, shown as start-aligned children. */
public final class BoxAlignments {
    public static final VerticalArrangement c = Arrangements.TOP;
    public static final HorizontalArrangement b = Arrangements.START;
    public static final OutboxStateParser rowArrangement = new OutboxStateParser();
    public static final VerticalArrangement TOP = c;
    public static final HorizontalArrangement START = b;
    public static final OutboxStateParser SPACE_BETWEEN = rowArrangement;
}
