// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The composite-key-hash apply step; the hash is already on the node, so it does nothing more. */
public class ComposerModifier {
    void apply(LayoutNode node) {
    }

    /** The apply step under its R8 name. */
    public static final ComposerModifier K = new ComposerModifier();
}
