// Stand-in for a two-press long-press gesture's state and the composition locals it reads; only what LongPressTimeoutTask uses.
package unnamed

import android.view.ViewConfiguration
import kotlinx.coroutines.Job

class ScanSession {
    var longPressAction: (() -> Unit)? = null
    var hapticsEnabled = false
    var firstLongPressHandled = false
    var secondLongPressHandled = false
    var firstPressJob: Job? = null
    var secondPressJob: Job? = null
    var firstPress: Any? = null
    var secondPress: Any? = null
}

/** The long-press timeout. */
class TimeoutSettings(val timeoutMillis: Long)

/** Haptic feedback; there is no vibrator here, so perform does nothing. */
open class HapticPerformer {
    open fun perform(type: Int) {}
}

object UiLocals {
    @JvmField
    val timeouts = CompositionLocalKey(TimeoutSettings(ViewConfiguration.getLongPressTimeout().toLong()))

    @JvmField
    val haptics = CompositionLocalKey(HapticPerformer())
}

/** The value of [local] where [node] sits: nothing provides locals here, so its default. */
fun readLocal(node: Any, local: CompositionLocalKey): Any? = local.defaultValue
