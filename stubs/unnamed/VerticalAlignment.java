// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignment.Vertical as a bias: -1 top, 0 center, 1 bottom. */
public final class VerticalAlignment implements Alignment.Vertical {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
