// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** IconButton (over ButtonComposables.iconButton). */
public final class IconButtonComposables {
    public static void iconButton(pv1 onClick, h03 modifier, boolean enabled, Object colors, Object interactionSource, ComposableContent content,
            ComposerCore composer, int changed, int defaults) {
        ButtonComposables.iconButton(onClick, (Modifier) modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults);
    }
}
