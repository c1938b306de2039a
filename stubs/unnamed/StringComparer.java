// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

/** Intrinsics.areEqual for strings. */
public final class StringComparer {
    public static boolean b(Object a, String b) {
        return java.util.Objects.equals(a, b);
    }

    public static boolean equal(String a, String b) {
        return ObjectEquality.areEqual(a, b);
    }

    public static void throwUninitialized(String name) {
        PropertyChecks.throwUninitialized(name);
    }
}
