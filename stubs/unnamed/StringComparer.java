// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

public final class StringComparer {
    public static boolean equal(String a, String b) {
        return ObjectEquality.areEqual(a, b);
    }
}
