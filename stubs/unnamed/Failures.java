package unnamed;

import java.util.NoSuchElementException;

/** Kotlin's throws for an empty collection under the name the code uses. */
public final class Failures {
    private Failures() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
