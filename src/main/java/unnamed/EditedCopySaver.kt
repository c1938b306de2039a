package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import java.io.File

/**
 * The editor's save: writes the final render beside the project's media as a JPEG and stores it
 * through DerivativeCreator as an edited copy of [original], typed by the render's status word
 * and carrying its tag list as the edit operations.
 */
suspend fun FieldDataRepository.saveEditedCopy(context: Context, original: MediaAssetEntity, result: RenderResult, reason: String): MediaAssetEntity {
    val dir = mediaAssetDir(context, original.projectId).apply { mkdirs() }
    val file = File(dir, "edit_${newId()}.jpg")
    file.outputStream().use { result.bitmap.compress(Bitmap.CompressFormat.JPEG, 92, it) }
    return DerivativeCreator(
        this,
        original.originalMediaId ?: original.id,
        original,
        file,
        fileSha256(file),
        result.status,
        result.tags,
        original.originalSha256 ?: original.sha256,
        reason,
    )()
}
