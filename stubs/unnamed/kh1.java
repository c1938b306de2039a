// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy under its R8 name (AlignmentFunction). */
public final class kh1 extends AlignmentFunction {
    public kh1(int kind) {
        super(kind);
    }

    /** Throws for a class the registry loader cannot load. */
    public static void q(String name) {
        throw new IllegalArgumentException(name);
    }
}
