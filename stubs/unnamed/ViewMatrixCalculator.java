// Stand-in for Compose UI's view-to-window matrix calculator; only the member ConfigHolder overrides.
package unnamed;

public interface ViewMatrixCalculator {
    void calculateMatrix(android.view.View view, float[] matrix);
}
