// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.weight under its R8 name (WeightModifier). */
public final class ij2 extends WeightModifier {
    public ij2(float weight, boolean fill) {
        super(weight, fill);
    }
}
