// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy under its R8 name (AlignmentFunction). */
public final class kh1 extends AlignmentFunction {
    public kh1(int kind) {
        super(kind);
    }

    /** Where the image loader would run a transformation; none are in this build, so the caller returns no result. */
    public static void m() {
    }

    /** Throws for a class the registry loader cannot load. */
    public static void q(String name) {
        throw new IllegalArgumentException(name);
    }
}
