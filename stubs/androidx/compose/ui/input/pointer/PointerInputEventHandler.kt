// Stand-in for the Compose UI type under its real name (no Compose jar is on the class path).
package androidx.compose.ui.input.pointer

import unnamed.TouchScope

/** A pointerInput block: run once per gesture in the scope that the view's touches feed. */
fun interface PointerInputEventHandler {
    suspend fun invoke(scope: TouchScope)
}
