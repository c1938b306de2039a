// Stand-in for the on-device detector of sensitive areas (a machine-learning model that no served package has).
package unnamed

/** The regions of [bitmap] the auto-redact scan covers: no model runs here, so it finds none. */
fun detectRects(bitmap: android.graphics.Bitmap): List<android.graphics.RectF> = emptyList()
