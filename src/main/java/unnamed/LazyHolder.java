package unnamed;

/** A value built by its provider on first use, under a lock, and kept (Kotlin's lazy). */
public class LazyHolder {
    private static final Object UNSET = new Object();
    private Provider initializer;
    private volatile Object value = UNSET;

    public LazyHolder(Provider initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (value == UNSET) {
            synchronized (this) {
                if (value == UNSET) {
                    value = initializer.get();
                    initializer = null;
                }
            }
        }
        return value;
    }

    public final boolean isInitialized() {
        return value != UNSET;
    }
}
