// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.spacedBy under another name. */
public final class ColumnScopeSpec extends SpacedArrangement {
    public ColumnScopeSpec(float space, boolean rtlMirror, Assertions alignment) {
        super(space, rtlMirror, alignment);
    }
}
