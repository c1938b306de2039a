// Stand-in for Compose's Density under the name the code uses; only the members its callers use.
package unnamed;

public interface ViewConfig {
    float getDensity();

    /** Dp to pixels at this density. */
    default float dpToPx(float dp) {
        return dp * getDensity();
    }
}
