package com.selnora.vdrscopepro.data.local

/**
 * A generated report file (table reports). ReportGenerator builds it from Java with all eight
 * arguments; revision, supersedes and final are kept in SharedPreferences, not here.
 */
data class ReportEntity(
    val id: String,
    val projectId: String,
    val title: String,
    val fileName: String,
    val filePath: String,
    val pageCount: Int,
    val sha256: String,
    val createdAt: Long
)
