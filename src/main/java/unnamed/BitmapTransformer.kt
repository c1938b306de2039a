package unnamed

import android.graphics.Bitmap

/**
 * Runs the request's transformations on the result image. Images that aren't bitmaps in a
 * supported config are converted first, unless the request forbids that.
 */
suspend fun applyTransformations(result: zf1, request: a82, options: de3, listener: jh1): zf1? {
    val transformations = l28.a(request, b82.a) as List<*>
    // With no transformations the result comes back unchanged, skipping any bitmap conversion.
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.a
    val isBitmap = image is ty
    if (!isBitmap && !(l28.a(request, b82.d) as Boolean)) {
        return result
    }
    // A bitmap with a null config is checked as if it were ARGB_8888.
    val bitmap: Bitmap = if (image is ty && ln.c(u85.a, image.a.config ?: Bitmap.Config.ARGB_8888)) {
        image.a
    } else {
        g08.a(
            b88.a(image, options.a.resources),
            l28.b(options, e82.b) as Bitmap.Config,
            options.b,
            options.c,
            l28.b(options, b82.b) as fh4,
            options.d == jo3.INEXACT
        )
    }
    for (index in 0 until transformations.size) {
        if (transformations[index] != null) {
            kh1.m()
            return null
        }
        throw NullPointerException()
    }
    return zf1(ty(bitmap), result.b, result.c, result.d)
}
