// Stand-in for the Kotlin standard library's collection exceptions under the name the code uses.
package unnamed;

import java.util.NoSuchElementException;

public final class Throwers {
    private Throwers() {
    }

    public static void throwEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }

    /** The message of an index that is out of range: "index: 3, size: 2". */
    public static String indexMessage(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
