// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.weight(weight, fill) in a row or column. */
public class WeightModifier extends Modifier {
    public WeightModifier(float weight, boolean fill) {
        super(null, WEIGHT, weight, fill ? 1f : 0f);
    }
}
