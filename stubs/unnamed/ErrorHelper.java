// Stand-in for the hex decoder's errors; only the members ConfigHolder calls.
package unnamed;

public final class ErrorHelper {
    public static void invalidData(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
