// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Intrinsics.areEqual for strings. */
public final class StringComparer {
    public static boolean b(Object a, String b) {
        return java.util.Objects.equals(a, b);
    }
}
