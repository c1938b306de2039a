// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement under its R8 name: a Start, c Top. */
public final class ym {
    public static final HorizontalArrangement a = Arrangements.START;
    public static final VerticalArrangement c = Arrangements.TOP;
}
