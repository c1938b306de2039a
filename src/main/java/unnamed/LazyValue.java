package unnamed;

/**
 * Computes the value once, on first get, and returns the same object afterwards.
 */
public class LazyValue extends LazyHolder implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider initializer;
    public volatile Object value = UNINITIALIZED;

    public LazyValue(Provider value) {
        super(value);
        this.initializer = value;
    }

    @Override
    public final Object get() {
        Object obj = value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            Object obj5;
            // The second check under the lock keeps the initializer from running twice; clearing
            // it afterwards releases its references.
            synchronized (this) {
                obj5 = value;
                if (obj5 == obj2) {
                    obj5 = this.initializer.get();
                    this.value = obj5;
                    this.initializer = null;
                }
            }
            return obj5;
        }
        return obj;
    }

    /** The value, computed on the first call. */
    public final Object getValue() {
        return get();
    }
}
