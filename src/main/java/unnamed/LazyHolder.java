package unnamed;

/** A value built by its provider on first use, under a lock, and kept (Kotlin's lazy). */
public class LazyHolder {
    private final LazyValue lazy;

    public LazyHolder(Provider initializer) {
        this.lazy = new LazyValue(initializer);
    }

    public Object getValue() {
        return lazy.get();
    }

    public final boolean isInitialized() {
        return lazy.value != LazyValue.UNINITIALIZED;
    }
}
