// Stand-in for a Kotlin function type () -> Any? under the names the code uses.
package unnamed;

/**
 * A no-argument callback. Implementers override invoke, call, onClick or run; each default calls the
 * next one round the ring, so any of the four names reaches the one that is overridden.
 */
public interface ClickCallback extends ChipHandler {
    default Object invoke() {
        return call();
    }

    default Object call() {
        return onClick();
    }

    default Object onClick() {
        return run();
    }

    default Object run() {
        return invoke();
    }

    /** The first pointer of an event's changes, as a gesture's end reads it. */
    static TouchSample awaitUp(java.util.List<TouchSample> changes) {
        return changes.get(0);
    }
}
