/*
 * Computes a value from a Provider on the first get() and caches it for later calls.
 */
package unnamed;

public class LazyValue extends LazyHolder implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider initializer;
    public volatile Object value = UNINITIALIZED;

    public LazyValue(Provider initializer) {
        super(initializer);
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        // Double-checked locking: the volatile read outside the lock lets calls after the first
        // skip synchronisation, and the second read inside the lock stops two threads from both
        // running the initializer.
        Object current = value;
        if (current == UNINITIALIZED) {
            Object result;
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    // If the initializer throws, value stays UNINITIALIZED and the next call tries
                    // again. A null result is cached like any other, because only the
                    // UNINITIALIZED marker triggers computation.
                    result = this.initializer.get();
                    this.value = result;
                    // The provider is dropped once it has run, so the object no longer holds it.
                    this.initializer = null;
                }
            }
            return result;
        }
        return current;
    }

    /** The value, computed on the first call. */
    public final Object getValue() {
        return get();
    }
}
