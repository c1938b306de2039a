// Stand-in for kotlin.jvm.internal.Intrinsics under the names the code uses.
package unnamed;

/** Intrinsics.areEqual under its R8 name (ObjectEquality). */
public final class ld2 {
    public static boolean b(Object a, Object b) {
        return ObjectEquality.areEqual(a, b);
    }
}
