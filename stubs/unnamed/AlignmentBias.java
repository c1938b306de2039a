// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** BiasAlignment.Horizontal: -1 start, 0 center, 1 end. */
public final class AlignmentBias {
    public final float bias;

    public AlignmentBias(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space, LayoutDir dir) {
        float center = (space - size) / 2.0f;
        float resolved = dir == LayoutDir.Ltr ? bias : -bias;
        return Math.round(center * (1.0f + resolved));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlignmentBias && ((AlignmentBias) o).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "AlignmentBias(" + bias + ")";
    }
}
