// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A layout node factory under another name. */
public final class ThemeColorKey extends ComposerSlot {
    ThemeColorKey() {
        super(LayoutNode.LAYOUT);
    }
}
