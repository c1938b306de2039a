package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * An evidence image's adjustments: quarter turns and the fine straighten angle, brightness
 * (-100..100), contrast (1 is neutral), edge trim in percent, flip, grayscale, the perspective
 * quad (normalised corners) and the crop. The defaults leave the image as it is.
 */
data class AdjustmentSettings(
    @JvmField val quarterTurns: Int = 0,
    @JvmField val straightenDegrees: Float = 0.0f,
    @JvmField val brightness: Float = 0.0f,
    @JvmField val contrast: Float = 1.0f,
    @JvmField val edgeTrimPercent: Float = 0.0f,
    @JvmField val flipHorizontal: Boolean = false,
    @JvmField val grayscale: Boolean = false,
    @JvmField val perspectivePoints: List<Offset>? = null,
    @JvmField val crop: NormalizedRect? = null
) : EnhanceState(straightenDegrees, brightness, contrast, edgeTrimPercent) {
    @JvmField val rotation: Float = straightenDegrees
    @JvmField val cropSize: Float = edgeTrimPercent
    @JvmField val perspective: List<Offset>? = perspectivePoints
    @JvmField val perspectiveCorners: List<Offset>? = perspectivePoints
    @JvmField val points: List<Offset>? = perspectivePoints
    @JvmField val cropRect: NormalizedRect? = crop

    /** The toolbar's reads: whether it is mirrored or grey, and its perspective quad and crop. */
    fun isFlipped(): Boolean = flipHorizontal
    fun isGrayscale(): Boolean = grayscale
    fun getPerspective(): List<Offset>? = perspectivePoints
    fun getCrop(): NormalizedRect? = crop

    companion object {
        /** Java's form of copy: bit n of [mask] keeps field n of [source]. */
        @JvmStatic
        fun copy(source: AdjustmentSettings, quarterTurns: Int, straightenDegrees: Float, brightness: Float, contrast: Float, edgeTrimPercent: Float,
                 flipHorizontal: Boolean, grayscale: Boolean, perspectivePoints: List<Offset>?, crop: NormalizedRect?, mask: Int): AdjustmentSettings =
            AdjustmentSettings(
                if (mask and 1 != 0) source.quarterTurns else quarterTurns,
                if (mask and 2 != 0) source.straightenDegrees else straightenDegrees,
                if (mask and 4 != 0) source.brightness else brightness,
                if (mask and 8 != 0) source.contrast else contrast,
                if (mask and 16 != 0) source.edgeTrimPercent else edgeTrimPercent,
                if (mask and 32 != 0) source.flipHorizontal else flipHorizontal,
                if (mask and 64 != 0) source.grayscale else grayscale,
                if (mask and 128 != 0) source.perspectivePoints else perspectivePoints,
                if (mask and 256 != 0) source.crop else crop
            )
    }
}
