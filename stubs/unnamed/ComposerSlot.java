// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A node factory: createNode calls create. */
public class ComposerSlot implements lq0 {
    public final int kind;

    public ComposerSlot(int kind) {
        this.kind = kind;
    }

    public LayoutNode create() {
        return new LayoutNode(kind);
    }
}
