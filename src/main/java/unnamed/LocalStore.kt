package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity

/** The local side of DispatchSyncService: the outbox, media rows, tokens and preferences. FieldDataRepository is it. */
interface LocalStore {
    val dispatcherOutboxDao: DispatcherOutboxDao
    val secureStore: SecureStore

    fun putPreferenceString(key: String, value: String)

    /** A failed send: retried later, blocked or dead-lettered by its status code. */
    suspend fun recordOutboxFailure(id: String, error: String, statusCode: Int?)

    suspend fun getMediaAsset(mediaId: String): MediaAssetEntity?

    /** The media row's transfer state and error text. */
    suspend fun updateMediaTransfer(mediaId: String, transferState: String, transferError: String)

    /** The media row's transfer state and the server's object id for its file. */
    suspend fun setMediaServerObject(mediaId: String, transferState: String, serverObjectId: String)
}
