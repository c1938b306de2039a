// Stand-in for Kotlin's intrinsic throw helpers under the name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw helpers; constructed with a kind, the alignment lambda of spacedBy. */
public class Errors extends AlignmentFunction {
    public Errors(int kind) {
        super(kind);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's error(message). */
    public static void raise(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void concurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
