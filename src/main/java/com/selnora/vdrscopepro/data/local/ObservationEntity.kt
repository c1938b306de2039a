package com.selnora.vdrscopepro.data.local

/**
 * A finding in a project (table observations). Field order follows the sync payload and the JSON
 * that FieldDataRepository.createObservation sends; createObservation leaves category, assignedTo
 * and dueAt at their defaults.
 */
data class ObservationEntity(
    val id: String,
    val projectId: String,
    val primaryMediaId: String?,
    val title: String,
    val description: String,
    val category: String = "GENERAL",
    val severity: String,
    val status: String,
    val assignedTo: String = "",
    val reportedBy: String,
    val dueAt: Long? = null,
    val createdAt: Long,
    val updatedAt: Long
)
