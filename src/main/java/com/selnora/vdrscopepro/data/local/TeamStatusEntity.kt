package com.selnora.vdrscopepro.data.local

/**
 * Last known status of one team member (table team_status, keyed by memberId). source is LOCAL
 * for this device's own row and DISPATCHER for rows merged from the server.
 */
data class TeamStatusEntity(
    val memberId: String,
    val displayName: String,
    val status: String,
    val projectId: String?,
    val siteId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracyMeters: Float?,
    val message: String?,
    val source: String,
    val updatedAt: Long
)
