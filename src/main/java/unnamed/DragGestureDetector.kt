package unnamed

internal class DragGestureDetector(
    private val pointer: PointerScope
) {
    suspend fun detectDrag(pointerId: Long, slop: SlopHolder): ChangeKind {
        // Records how far the pointer went past the slop.
        val drag = pointer.awaitSlopOrCancellation(pointerId) { _, overSlop ->
            slop.offset = overSlop
        }
        // A masked offset equal to the packed NaN pair means no offset was recorded.
        if (drag != null && (slop.offset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return ChangeKind.Drag
        }
        // With no drag, the gesture ends as Up on a completed release, otherwise Cancel.
        val up = ClickCallback.awaitUp(pointer.state.currentEvent.changes)
        if (ValueCallback.isUp(up)) {
            up.release()
            return ChangeKind.Up
        }
        return ChangeKind.Cancel
    }

    // Waits for the next press that comes at least 40 ms after the given event.
    suspend fun delayPress(event: PointerEvent): PointerEvent {
        // For example, an event at 1000 ms accepts the next event only at 1040 ms or later.
        val threshold = 40L + event.uptimeMillis
        pointer.delayPress()
        while (true) {
            val next = SyncStateMachine.wait(pointer)
            // Events arriving before the threshold are skipped.
            if (next.uptimeMillis >= threshold) {
                return next
            }
        }
    }
}
