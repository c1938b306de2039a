// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.background: the view is painted in the colour (its shape is not drawn); the colour goes in two exact 16-bit halves. */
public final class BackgroundModifier {
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.then(Modifier.BACKGROUND, (float) ((color >>> 16) & 0xFFFF), (float) (color & 0xFFFF));
    }
}
