// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Surface under its R8 name (MaterialSurface). */
public final class tq4 {
    public static void a(h03 modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            ComposableContent content, ComposerCore composer, int changed, int defaults) {
        MaterialSurface.surface((Modifier) modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
