// Stand-in for the Material icons under the names the code uses.
package unnamed;

/** Icons.Filled.CheckCircle under its R8 name. */
public final class dq7 {
    private static final k82 CHECK_CIRCLE = new k82("CheckCircle");

    public static k82 a() {
        return CHECK_CIRCLE;
    }
}
