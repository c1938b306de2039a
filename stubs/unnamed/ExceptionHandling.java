// Stand-in for kotlinx.coroutines' handleCoroutineException under its R8 name (ExceptionHandling.a).
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ExceptionHandling {
    public static void a(ContextHandle context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
