package unnamed;

/**
 * A value built by its provider on first use, under a lock, and kept (Kotlin's lazy). A LazyValue
 * is its own holder.
 */
public class LazyHolder {
    private final LazyValue lazy;

    public LazyHolder(Provider initializer) {
        this.lazy = this instanceof LazyValue ? (LazyValue) this : new LazyValue(initializer);
    }

    public Object getValue() {
        return lazy.get();
    }

    public final boolean isInitialized() {
        return lazy.value != LazyValue.UNINITIALIZED;
    }
}
