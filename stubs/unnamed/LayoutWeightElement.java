// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LayoutWeightElement: weight(weight, fill) in a row or column. */
public final class LayoutWeightElement extends ModifierChain {
    public LayoutWeightElement(float weight, boolean fill) {
        super(null, WEIGHT, weight);
    }
}
