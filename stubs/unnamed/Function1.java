package unnamed;

/** A one-argument callback; a progress listener is called through onProgress, which invoke serves. */
public interface Function1 {
    Object invoke(Object value);

    default void onProgress(Object value) {
        invoke(value);
    }
}
