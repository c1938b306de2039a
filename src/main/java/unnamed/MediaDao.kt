package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity

/** Evidence files (table media_assets). Served by SiteMediaDaoImpl, kind 11. */
interface MediaDao {
    /** Media not in the trash, latest capture first. Blocking: FlowHelper re-runs it on every table change. */
    fun allMedia(): List<MediaAssetEntity>

    /** Trashed media, latest trashed first. Blocking, as allMedia. */
    fun trashedMedia(): List<MediaAssetEntity>

    /** Every row, trashed or not. */
    suspend fun all(): List<MediaAssetEntity>

    /** Trashed media, latest trashed first. */
    suspend fun trashed(): List<MediaAssetEntity>

    suspend fun findById(id: String): MediaAssetEntity?

    suspend fun insert(media: MediaAssetEntity)

    suspend fun update(media: MediaAssetEntity)

    /** Sets the transfer state and error; a null [serverObjectId] keeps the stored one. */
    suspend fun updateTransferState(state: String, error: String, serverObjectId: String?, id: String)

    /** Records the uploaded object's id with [state] and clears the error. */
    suspend fun updateServerObject(state: String, serverObjectId: String, id: String)

    suspend fun updateFilePath(id: String, filePath: String)

    /** Removes the row of a discarded file (the caller deletes or renames the file itself). */
    suspend fun markDiscarded(id: String)

    suspend fun forceDelete(media: MediaAssetEntity)
}
