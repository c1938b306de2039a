/*
 * Waits a timeout read from the session's UI locals, then fires the session's long-press action.
 * Modes 0 and 1 also perform haptic feedback when enabled, mark the first or second press as
 * long-press handled, and cancel and clear that press's job and stored press. Any other mode only
 * waits and fires the action.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * mode picks which press slot is finished after firing: 0 is the first, 1 is the second, and any
 * other value leaves both untouched.
 */
class LongPressTimeoutTask(
    private val session: ScanSession,
    private val mode: Int
) {
    suspend fun run() {
                    when (mode) {
                        0 -> {
                            // Wait for the configured timeout before firing the action
                            val timeout =
                                (readLocal(session, UiLocals.timeouts) as TimeoutSettings).timeoutMillis
                            // delay suspends, so cancelling the calling coroutine before the
                            // timeout ends skips the action and every step after it.
                            delay(timeout)
                            session.longPressAction?.invoke()
                            if (session.hapticsEnabled) {
                                (readLocal(session, UiLocals.haptics) as HapticPerformer).perform(
                                    0
                                )
                            }
                            // The handled flag is set before the job is cancelled and nulled, so
                            // the slot ends up handled with no pending job and no stored press.
                            session.firstLongPressHandled = true
                            session.firstPressJob?.cancel(null)
                            session.firstPressJob = null
                            session.firstPress = null
                        }

                        1 -> {
                            val timeout =
                                (readLocal(session, UiLocals.timeouts) as TimeoutSettings).timeoutMillis
                            delay(timeout)
                            session.longPressAction?.invoke()
                            if (session.hapticsEnabled) {
                                (readLocal(session, UiLocals.haptics) as HapticPerformer).perform(
                                    0
                                )
                            }
                            session.secondLongPressHandled = true
                            session.secondPressJob?.cancel(null)
                            session.secondPressJob = null
                            session.secondPress = null
                        }

                        else -> {
                            val timeout =
                                (readLocal(session, UiLocals.timeouts) as TimeoutSettings).timeoutMillis
                            delay(timeout)
                            session.longPressAction?.invoke()
                        }
                    }
                }
}
