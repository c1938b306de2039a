package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public abstract class UndeliveredElements {
    /**
     * Passes a null existing, so any failure becomes a new exception sent to handleCoroutineException.
     * A handler that returns normally reports nothing.
     */
    public static final void callUndeliveredElement(ComposableContent deferred, Object obj, CoroutineContext handlerContext) {
        UndeliveredElementException exception = callUndeliveredElementCatching(deferred, obj, null);
        if (exception != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(handlerContext, exception);
        }
    }

    /**
     * Returns existing when the handler succeeds. A failure becomes a new exception when existing
     * is null or already has that throwable as its cause; otherwise it goes to addSuppressed
     * and existing is returned.
     */
    public static final UndeliveredElementException callUndeliveredElementCatching(ComposableContent deferred, Object obj, UndeliveredElementException existing) {
        try {
            deferred.g(obj);
        } catch (Throwable e) {
            if (existing == null || existing.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, e);
            }
            ExceptionsKt.addSuppressed(existing, e);
        }
        return existing;
    }

}
