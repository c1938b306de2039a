// Stand-in for the throw helpers under the name PackedListIterator uses.
package unnamed;

import java.util.NoSuchElementException;

public final class Throwers {
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
