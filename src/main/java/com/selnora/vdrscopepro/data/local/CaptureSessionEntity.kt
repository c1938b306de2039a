package com.selnora.vdrscopepro.data.local

/**
 * One capture session of a project (table capture_sessions). A session is active while endedAt is
 * null; FieldDataRepository.getOrCreateSession builds it positionally in this order.
 */
data class CaptureSessionEntity(
    val id: String,
    val projectId: String,
    val siteId: String?,
    val name: String,
    val startedAt: Long,
    val endedAt: Long? = null
)
