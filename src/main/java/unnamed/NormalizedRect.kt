package unnamed

/** A rectangle in image coordinates normalised to 0..1. */
data class NormalizedRect(val left: Float, val top: Float, val right: Float, val bottom: Float)
