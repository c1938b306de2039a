package com.selnora.vdrscopepro.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An inspection project. */
@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey val id: String,
    val name: String,
    val client: String = "",
    val code: String = "",
    val status: String = "ACTIVE",
    val createdBy: String? = null,
    val source: String = "LOCAL",
    val isTrashed: Boolean = false,
    val trashedAt: Long? = null,
    val createdAt: Long,
    val updatedAt: Long,
)
