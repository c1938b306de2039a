package com.selnora.vdrscopepro.data.local

/**
 * A work assignment, one row in assignments. Assignments from the dispatcher carry a remoteId and
 * a revision; a stored row is replaced only by an equal or newer revision.
 */
data class AssignmentEntity(
    val id: String,
    val projectId: String,
    val siteId: String?,
    val routeStopId: String?,
    val title: String,
    val description: String,
    val assignedTo: String,
    val priority: String,
    val status: String,
    val dueAt: Long?,
    val remoteId: String?,
    val revision: Long,
    val source: String,
    val createdAt: Long,
    val updatedAt: Long
)
