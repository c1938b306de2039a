package unnamed

import com.selnora.vdrscopepro.data.local.DispatcherOutboxEntity

/** dispatcher_outbox. */
interface DispatcherOutboxDao {
    /** Every queued event, oldest first. */
    fun all(): List<DispatcherOutboxEntity>

    suspend fun find(id: String): DispatcherOutboxEntity?

    /**
     * PENDING and RETRYING events whose next attempt is due at [now], oldest first, with PAUSED ones
     * (the next sync resumes them) and SENDING ones (left by a sync that was cut off).
     */
    suspend fun listReady(now: Long): List<DispatcherOutboxEntity>

    /** Sets the event SENDING and counts the attempt. */
    suspend fun markAttempt(id: String, now: Long)

    suspend fun markPaused(id: String, message: String)

    suspend fun markSent(id: String)

    /** Arguments in the order FieldDataRepository.scheduleOutboxRetry passes them. */
    suspend fun reschedule(now: Long, error: String, state: String, nextAttemptAt: Long, statusCode: Int?, id: String)

    suspend fun deleteByEntityId(entityId: String)
}
