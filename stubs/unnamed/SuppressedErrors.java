// Stand-in for Kotlin's addSuppressed under its R8 name (SuppressedErrors.a).
package unnamed;

public final class SuppressedErrors {
    public static void a(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
