// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class SizeModifiers {
    public static final Modifier FILL_MAX_SIZE = ModifierCompanion.INSTANCE.then(Modifier.FILL_SIZE, 1f);

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(Modifier.FILL_WIDTH, fraction);
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(Modifier.HEIGHT, height);
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(Modifier.SIZE, size);
    }
    public static final Modifier fillMaxSize = FILL_MAX_SIZE;

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    /** A fixed width (or a range of widths): the stand-in sizes no view by width alone, so the modifier stays as it is. */
    public static Modifier width(Modifier modifier, float width) {
        return modifier;
    }

    public static Modifier widthRange(Modifier modifier, float min, float max, int defaults) {
        return modifier;
    }
}
