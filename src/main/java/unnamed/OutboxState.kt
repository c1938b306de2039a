package unnamed

/** States of a dispatcher outbox entry; the row stores the name. */
enum class OutboxState {
    PENDING,
    SENDING,
    RETRYING,
    PAUSED,
    BLOCKED,
    DEAD_LETTER,
    SENT
}
