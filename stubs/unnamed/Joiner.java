// Stand-in for Kotlin string-template helpers under the names the code uses.
package unnamed;

public final class Joiner {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
