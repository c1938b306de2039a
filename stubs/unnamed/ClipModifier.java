// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.clip: the stand-in draws no clipping, so the modifier stays as it is. */
public final class ClipModifier {
    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }
}
