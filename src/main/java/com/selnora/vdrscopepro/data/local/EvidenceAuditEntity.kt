package com.selnora.vdrscopepro.data.local

/**
 * One entry of a media item's audit trail, one row in evidence_audit. entryHash is the SHA-256 of
 * the entry chained to previousHash, the hash of the item's entry before it (null for the first).
 */
data class EvidenceAuditEntity(
    val id: String,
    val mediaId: String,
    val projectId: String,
    val action: String,
    val createdAt: Long,
    val actor: String,
    val deviceId: String,
    val clientVersion: String,
    val detailsJson: String,
    val previousHash: String?,
    val entryHash: String
)
