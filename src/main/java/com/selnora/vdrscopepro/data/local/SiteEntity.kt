package com.selnora.vdrscopepro.data.local

/**
 * A site of a project (table sites, projectId references projects.id). Coordinates are null when
 * none were given. Sites carry no revision: their tombstones always use revision 1.
 */
data class SiteEntity(
    val id: String,
    val projectId: String,
    val name: String,
    val address: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    // Member id of the creator; null for sites that came from the dispatcher.
    val createdBy: String? = null,
    val createdAt: Long,
    val source: String = "LOCAL",
    val isTrashed: Boolean = false,
    val trashedAt: Long? = null
)
