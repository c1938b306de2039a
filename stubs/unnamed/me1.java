// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty list under its R8 name. */
public final class me1 {
    public static final java.util.List<Object> b = java.util.Collections.emptyList();
}
