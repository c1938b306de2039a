// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.SpaceBetween; shown as start-aligned children. */
public final class BoxAlignments {
    public static final OutboxStateParser rowArrangement = new OutboxStateParser();
}
