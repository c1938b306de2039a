package com.selnora.vdrscopepro.data.local

/**
 * One evidence file (table media_assets). The first 23 parameters are passed by position
 * (MediaAssetSaver), so their order is fixed. projectId has no foreign key: a row may outlive its
 * project and is then moved to a recovery project when restored.
 *
 * An edit makes a new row: originalMediaId is the root of the edit chain (a new original is its
 * own root), parentMediaId the row it was made from, evidenceRevision its place in the chain.
 */
data class MediaAssetEntity(
    val id: String,
    val projectId: String,
    val siteId: String? = null,
    val sessionId: String? = null,
    // "PHOTO" or "VIDEO".
    val mediaType: String,
    val fileName: String,
    // Absolute path; "" while a dispatcher file is not downloaded yet.
    val filePath: String,
    val mimeType: String,
    val sizeBytes: Long,
    val capturedAt: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    // Lowercase hex SHA-256 of the file.
    val sha256: String,
    val notes: String = "",
    // Comma-joined.
    val tags: String = "",
    val isFavorite: Boolean = false,
    val isArchived: Boolean = false,
    val isTrashed: Boolean = false,
    val trashedAt: Long? = null,
    // "LOCAL", "IMPORTED" or "DISPATCHER".
    val source: String = "LOCAL",
    val sourceDetail: String? = null,
    val barcodeValue: String? = null,
    val originalFilePath: String? = null,
    val serverObjectId: String? = null,
    // LOCAL_ONLY, UPLOADING, PAUSED, FAILED, SYNCED or DOWNLOAD_NEEDED.
    val transferState: String = "LOCAL_ONLY",
    val syncError: String = "",
    val revision: Long = 1L,
    val updatedAt: Long = capturedAt,
    val locationFixAt: Long? = null,
    val locationAccuracyMeters: Float? = null,
    val locationProvider: String? = null,
    val locationFixAgeMillis: Long? = null,
    // PRECISE, APPROXIMATE or UNAVAILABLE.
    val locationPrecision: String = "UNAVAILABLE",
    val locationConfirmed: Boolean = false,
    val originalMediaId: String? = null,
    val parentMediaId: String? = null,
    val evidenceRevision: Int = 1,
    val derivativeType: String = "ORIGINAL",
    // A JSON array of edit operations.
    val editOperationsJson: String = "[]",
    val originalSha256: String? = null,
    val editReason: String = ""
)
