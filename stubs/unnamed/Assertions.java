// Stand-in for Kotlin's require failures under the name the code uses; also the arrangement spacing case its UI callers construct.
package unnamed;

public class Assertions {
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        fail("Failed requirement.");
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
