// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Button under another name. */
public final class FeedbackCard {
    public static void show(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }
}
