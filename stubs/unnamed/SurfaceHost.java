// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Button and TextButton under other names; shown as an android.widget.Button with the words of its content. */
public final class SurfaceHost {
    public static void button(ChipHandler onClick, Modifier modifier, boolean enabled, CornerShape shape, Object colors, Object elevation,
            Object border, Object contentPadding, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(ButtonBar.click(onClick), modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    public static void textButton(ChipHandler onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(ButtonBar.click(onClick), modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }
}
