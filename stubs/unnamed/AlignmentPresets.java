// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignment presets: N a column's, n a box's, I a row's; columnAlignment and rowAlignment as the route forms read them. */
public final class AlignmentPresets {
    public static final ComposableSpec N = new ComposableSpec();
    public static final Object n = Alignments.START;
    public static final VerticalAlignment I = Alignments.CENTER_VERTICALLY;
    public static final HorizontalAlignment columnAlignment = Alignments.START;
    public static final VerticalAlignment rowAlignment = Alignments.CENTER_VERTICALLY;
    public static final RowAlignment start = new RowAlignment(new VerticalAlignment(-1f));
    public static final RowAlignment center = new RowAlignment(Alignments.CENTER_VERTICALLY);
    public static final ColumnAlignment columnStart = new ColumnAlignment(Alignments.START);
    public static final ArrangementKey centerAlignment = new ArrangementKey() {
    };
    public static final HorizontalAlignment START = Alignments.START;
    public static final HorizontalAlignment END = new HorizontalAlignment(new AlignmentBias(1f));
    public static final VerticalAlignment CENTER_VERTICALLY = Alignments.CENTER_VERTICALLY;
    public static final ArrangementKey TOP_START = new BoxScopeInstance.Bias(-1f, -1f);
    public static final ArrangementKey BOTTOM_CENTER = new BoxScopeInstance.Bias(0f, 1f);
}
