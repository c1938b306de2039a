package com.selnora.vdrscopepro.data.local

/**
 * One event queued for the dispatcher, one row in dispatcher_outbox. state holds an OutboxState
 * name. An event is sent once nextAttemptAt has passed; failures record lastError and
 * lastStatusCode and move nextAttemptAt on.
 */
data class DispatcherOutboxEntity(
    val id: String,
    val eventType: String,
    val entityId: String?,
    val payloadJson: String,
    val state: String,
    val attempts: Int,
    val nextAttemptAt: Long,
    val lastAttemptAt: Long?,
    val lastError: String?,
    val lastStatusCode: Int?,
    val createdAt: Long
)
