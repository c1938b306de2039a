// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy under another name; also Kotlin's require failures (fail). */
public class Assertions extends AlignmentFunction {
    public Assertions(int kind) {
        super(kind);
    }

    public static void fail() {
        fail("Failed requirement.");
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
