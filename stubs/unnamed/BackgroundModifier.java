// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.background: the stand-in paints no modifier backgrounds, so the modifier stays as it is. */
public final class BackgroundModifier {
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier;
    }
}
