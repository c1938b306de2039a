// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** IconButton under another name. */
public final class ButtonBar {
    public static void iconButton(ChipHandler onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.iconButton(click(onClick), modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults);
    }

    static ClickCallback click(ChipHandler onClick) {
        return onClick instanceof ClickCallback ? (ClickCallback) onClick : new ClickCallback() {
            @Override
            public Object invoke() {
                return onClick.invoke();
            }
        };
    }
}
