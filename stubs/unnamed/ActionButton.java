// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** TextButton: a button with the words of its content. */
public final class ActionButton {
    public static void run(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, ComposableContent content,
            ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }
}
