// Stand-in for the Material icons under the names the code uses.
package unnamed;

/** Icons.Filled.Place under its R8 name. */
public final class ub8 {
    private static final k82 PLACE = new k82("Place");

    public static k82 a() {
        return PLACE;
    }
}
