// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Buttons: a a filled one, d an outlined one, show a plain one. */
public final class FeedbackCard {
    public static void a(ClickCallback onClick, Modifier modifier, boolean enabled, CornerShape shape, Object colors, Object elevation,
            Object border, Object contentPadding, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        // Shape, colors, elevation, border and content padding are dropped here (nulls passed on),
        // unlike Material's Button, which applies each one given.
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    public static void d(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        // The given shape, colors and border are dropped too, which Material's OutlinedButton
        // applies.
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    public static void show(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    /** TextButton. */
    public static void card(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        show(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** A filled button. */
    public static void cardFilled(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    /** An outlined button. */
    public static void cardOutlined(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }
}
