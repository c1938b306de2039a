// Stand-in for Compose's 4x4 matrix helpers (column-major float[16]); only the members ConfigHolder calls.
package unnamed;

public final class MatrixOps {
    public static void resetToIdentity(float[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = i % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    /** Applies a translation by (x, y) to m. */
    public static void translate(float[] m, float x, float y) {
        for (int row = 0; row < 4; row++) {
            m[12 + row] += m[row] * x + m[4 + row] * y;
        }
    }
}
