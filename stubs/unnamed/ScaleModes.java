// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ContentScale: a is Fit. */
public final class ScaleModes {
    public static final Object a = "Fit";
}
