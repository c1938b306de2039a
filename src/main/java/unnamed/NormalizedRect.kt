package unnamed

/** A rectangle in image coordinates normalised to 0..1. */
data class NormalizedRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
