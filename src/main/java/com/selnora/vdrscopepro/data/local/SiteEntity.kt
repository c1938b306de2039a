package com.selnora.vdrscopepro.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A site (zone) of a project. */
@Entity(tableName = "sites")
data class SiteEntity(
    @PrimaryKey val id: String,
    val projectId: String,
    val name: String,
    val address: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val createdBy: String? = null,
    val createdAt: Long,
    val source: String = "LOCAL",
    val isTrashed: Boolean = false,
    val trashedAt: Long? = null,
)
