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
}
