// Stand-in for kotlin.jvm.internal.Intrinsics under the names the code uses.
package unnamed;

public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
