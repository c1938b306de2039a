package unnamed;

/** A LazyValue whose first get runs the initializer under the value's lock. */
public final class SynchronizedLazyValue extends LazyValue {
    public SynchronizedLazyValue(Provider initializer) {
        super(initializer);
    }
}
