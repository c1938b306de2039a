/*
 * Gets a bitmap ready for the request's transformations. An empty transformation list, or a
 * non-bitmap image whose request forbids conversion, returns the input result unchanged; any other
 * image is reused or redrawn as a bitmap.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Runs the request's transformations on the result image. Images that aren't bitmaps in a
 * supported config are converted first, unless the request forbids that.
 */
suspend fun applyTransformations(result: ExecuteResult, request: ImageRequest, options: ImageOptions, listener: ImageEventListener): ExecuteResult? {
    val transformations = ImageExtras.get(request, ExtrasKey.TRANSFORMATIONS) as List<*>
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.image
    val isBitmap = image is BitmapImage
    if (!isBitmap && !(ImageExtras.get(request, ExtrasKey.ALLOW_CONVERSION_TO_BITMAP) as Boolean)) {
        return result
    }
    // A null config is treated as ARGB_8888 when checking the valid set, so such bitmaps are
    // reused directly.
    val bitmap: Bitmap = if (image is BitmapImage && TransformationConfigs.VALID.contains(image.bitmap.config ?: Bitmap.Config.ARGB_8888)) {
        image.bitmap
    } else {
        // Redrawing uses the options' config, size and scale, and the last argument is true only
        // for INEXACT precision.
        DrawableUtils.convertToBitmap(
            ImageDrawables.asDrawable(image, options.context.resources),
            ImageExtras.get(options, ExtrasKey.BITMAP_CONFIG) as Bitmap.Config,
            options.width,
            options.height,
            ImageExtras.get(options, ExtrasKey.SCALE) as ImageScale,
            options.precision == Precision.INEXACT
        )
    }
    for (index in 0 until transformations.size) {
        if (transformations[index] != null) {
            ImageTransformations.skip()
            return null
        }
        throw NullPointerException()
    }
    return ExecuteResult(BitmapImage(bitmap), result.request, result.dataSource, result.memoryCacheKey)
}
