/*
 * Turns a media asset's stored edit operations into a LayerSpec plus a decoded bitmap of the
 * source media that the spec names. parseLayerSpec reads the first layer entry into adjustment,
 * annotation and watermark settings. loadMediaAssetBitmap then queries the source entity through
 * Room and decodes its file on the IO dispatcher. Each path ends by publishing exactly one value
 * to the StateSink.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.util.performSuspending
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Parses the layer spec from the asset's edit operations, looks up its source media and decodes that file off the main thread; publishes the bitmap together with the spec, or null. */
suspend fun loadMediaAssetBitmap(viewModel: AppViewModel, entity: MediaAssetEntity, published: StateSink) {
    val spec = parseLayerSpec(entity.editOperationsJson)
    if (spec == null) { published.setValue(null); return }
    val mediaDao = viewModel.dataRepository.mediaDao as SiteMediaDaoImpl
    // Read-only query outside a transaction, built from spec.source; no matching row publishes
    // null.
    val sourceEntity = performSuspending(
        mediaDao.database,
        true,
        false,
        StringQuery(spec.source, 23)
    ) as MediaAssetEntity?
    if (sourceEntity == null) { published.setValue(null); return }
    val filePath = sourceEntity.filePath
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        // Downsample so that neither side exceeds 4096 px
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(filePath, bounds)
        var sampleSize = 1
        // Example: a 10000 x 3000 image. 10000/1 and 10000/2 exceed 4096, but 10000/4 = 2500 does
        // not, so sampleSize ends at 4. Integer division lets 8193 stop at 2, since 8193/2 = 4096.
        while (bounds.outWidth / sampleSize > 4096 || bounds.outHeight / sampleSize > 4096) {
            sampleSize *= 2
        }
        // BitmapFactory returns null when the file can't be decoded, which ends in a null publish
        // below.
        BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
    // Publishes the bitmap paired with its spec, so a consumer gets both in one value.
    published.setValue(if (bitmap != null) bitmap to spec else null)
}

/** Returns the layer spec stored in the first "layer:" entry of editOperationsJson, or null if there is none or it can't be parsed. */
private fun parseLayerSpec(editOperationsJson: String): LayerSpec? {
    // Any JSON error, including a missing source key, is caught below and yields null.
    return try {
        val array = JSONArray(editOperationsJson)
        val raw = (0 until array.length()).map { array.optString(it) }
        // Only the first entry with the prefix counts; later layer entries are ignored.
        val json = raw.firstOrNull { it.startsWith("layer:") } ?: return null
        val obj = JSONObject(json.removePrefix("layer:"))
        // A missing adjust object becomes empty, so every setting below falls back to its default.
        val params = obj.optJSONObject("adjust") ?: JSONObject()
        val pArray = params.optJSONArray("p")
        // Corners CoordParser can't parse are dropped. Unless exactly four remain,
        // perspectivePoints is null.
        val perspectiveCorners = if (pArray != null) {
            (0 until pArray.length()).mapNotNull { CoordParser.parse(pArray.get(it)) }
                .takeIf { it.size == 4 }
        } else {
            null
        }
        val crArray = params.optJSONArray("cr")
        // Any length other than four means no crop. A non-numeric entry makes getDouble throw,
        // nulling the whole spec.
        val cropRect = if (crArray != null && crArray.length() == 4) {
            NormalizedRect(
                crArray.getDouble(0).toFloat(),
                crArray.getDouble(1).toFloat(),
                crArray.getDouble(2).toFloat(),
                crArray.getDouble(3).toFloat()
            )
        } else {
            null
        }
        // Absent keys default to contrast 1.0, other numbers 0 and flags false.
        val adjust = AdjustmentSettings(
            quarterTurns = params.optInt("q", 0),
            straightenDegrees = params.optDouble("s", 0.0).toFloat(),
            brightness = params.optDouble("b", 0.0).toFloat(),
            contrast = params.optDouble("c", 1.0).toFloat(),
            edgeTrimPercent = params.optDouble("cp", 0.0).toFloat(),
            flipHorizontal = params.optBoolean("f", false),
            grayscale = params.optBoolean("g", false),
            perspectivePoints = perspectiveCorners,
            crop = cropRect
        )
        val marksArray = obj.optJSONArray("marks") ?: JSONArray()
        val annotations = (0 until marksArray.length()).mapNotNull { i ->
            val flat = marksArray.getJSONObject(i)
            // Marks whose t matches no AnnotationType name, ignoring case, are skipped rather than
            // failing the spec.
            val type = AnnotationType.entries.firstOrNull { it.name.equals(flat.optString("t"), ignoreCase = true) } ?: return@mapNotNull null
            val pts = flat.optJSONArray("p")
            val nPts = if (pts != null) (0 until pts.length()).mapNotNull { CoordParser.parse(pts.get(it)) } else emptyList<PackedCoords>()
            Annotation(
                type,
                flat.optLong("c", 0xFFFF0000L).toInt(),
                flat.optDouble("w", 2.0).toInt(),
                flat.optBoolean("f", false),
                nPts,
                flat.optString("x", ""),
                flat.optDouble("s", 1.0).toFloat(),
                flat.optString("fi").takeIf { !it.isBlank() },
                1
            )
        }
        val wmObj = obj.optJSONObject("wm")
        val watermark = wmObj?.let {
            // optDouble gives NaN for a missing key, so the packed value then holds NaN bits.
            val px = it.optDouble("px").toFloat().toRawBits().toLong()
            val py = it.optDouble("py").toFloat().toRawBits().toLong()
            // Puts x's float bits in the high 32 bits and y's in the low 32. The mask stops sign
            // extension: y = -1.0f becomes 0xFFFFFFFFBF800000 as a Long and is masked back to
            // 0xBF800000.
            it.optString("x") to PackedCoords((px shl 32) or (py and 0xFFFFFFFFL))
        }
        LayerSpec(
            source = obj.getString("source"),
            adjust = adjust,
            annotations = annotations,
            mppAtCapture = obj.optDouble("upp", 0.0).toFloat(),
            unit = obj.optString("unit", "cm"),
            watermark = watermark,
            baseSourceTimestamp = if (obj.has("st")) obj.getInt("st") else null
        )
    } catch (e: Throwable) {
        null
    }
}
