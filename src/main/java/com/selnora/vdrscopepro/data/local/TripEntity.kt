package com.selnora.vdrscopepro.data.local

/**
 * One recorded trip (table trips). status is RECORDING or PAUSED while the trip is active, then
 * COMPLETED or CANCELLED, and endedAt is set when it ends.
 */
data class TripEntity(
    val id: String,
    val projectId: String,
    val status: String,
    val startedAt: Long,
    val endedAt: Long? = null,
    val updatedAt: Long
)
