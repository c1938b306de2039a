// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** RowScope's weight modifier. */
public final class WeightedModifiers {
    public static final WeightedModifiers instance = new WeightedModifiers();

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return new WeightModifier(weight, fill);
    }
}
