// Stand-in for the Kotlin standard library's collection exceptions under the name the code uses.
package unnamed;

import java.util.NoSuchElementException;

public final class Throwers {
    private Throwers() {
    }

    public static void throwEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
