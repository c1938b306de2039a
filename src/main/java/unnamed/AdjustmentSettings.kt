package unnamed

import androidx.compose.ui.geometry.Offset

/** An evidence item's image adjustments: the crop and the perspective quad (normalised corners). */
data class AdjustmentSettings(
    val crop: NormalizedRect? = null,
    val perspectivePoints: List<Offset>? = null
)
