// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ComposeUiNode.Companion under another name. */
public final class UiNodeFactory {
    public static final ColorTokens COMPANION = ColorTokens.o;
}
