// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** windowInsetsPadding: kept in the chain; the views leave insets to the window. */
public final class InsetModifiers {
    public static final Object SYSTEM_BARS = "systemBars";
    public static final Object IME = "ime";

    public static Modifier withInsets(Modifier modifier, Object insets) {
        return modifier.then(Modifier.INSETS);
    }
}
