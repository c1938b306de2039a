package com.selnora.vdrscopepro.data.local

/**
 * A project (table projects). The id is the dispatcher's id for synced projects. source is
 * "LOCAL" or "DISPATCHER"; a trashed project keeps its row until it is purged.
 */
data class ProjectEntity(
    val id: String,
    val name: String,
    val client: String = "",
    val code: String = "",
    val status: String = "ACTIVE",
    // Member id of the creator; null for projects that came from the dispatcher.
    val createdBy: String? = null,
    val source: String = "LOCAL",
    val isTrashed: Boolean = false,
    val trashedAt: Long? = null,
    val createdAt: Long,
    val updatedAt: Long
)
