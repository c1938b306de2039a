// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** require(...) failing: IllegalArgumentException with the message. */
public final class PreconditionError {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
