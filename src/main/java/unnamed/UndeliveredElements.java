package unnamed;

public abstract class UndeliveredElements {
    /**
     * Passes a null existing, so any failure becomes a new exception sent to ExceptionHandling.a.
     * A handler that returns normally reports nothing.
     */
    public static final void callUndeliveredElement(ComposableContent deferred, Object obj, ContextHandle handlerContext) {
        UndeliveredElementException exception = callUndeliveredElementCatching(deferred, obj, null);
        if (exception != null) {
            ExceptionHandling.a(handlerContext, exception);
        }
    }

    /**
     * Returns existing when the handler succeeds. A failure becomes a new exception when existing
     * is null or already has that throwable as its cause; otherwise it goes to SuppressedErrors.a
     * and existing is returned.
     */
    public static final UndeliveredElementException callUndeliveredElementCatching(ComposableContent deferred, Object obj, UndeliveredElementException existing) {
        try {
            deferred.g(obj);
        } catch (Throwable e) {
            if (existing == null || existing.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, e);
            }
            SuppressedErrors.a(existing, e);
        }
        return existing;
    }

}
