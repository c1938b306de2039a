package com.selnora.vdrscopepro.data.local

/**
 * Marker left behind when a media item, project or site is deleted for good (table
 * sync_tombstones). entityType is media, project or site.
 */
data class SyncTombstoneEntity(
    val id: String,
    val entityType: String,
    val entityId: String,
    val revision: Long,
    val deletedAt: Long
)
