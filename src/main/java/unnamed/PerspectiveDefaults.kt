package unnamed

import androidx.compose.ui.geometry.Offset

/** The perspective tool's starting quad. */
object PerspectiveDefaults {
    /** The image's corners moved in by [inset], clockwise from top left. */
    fun corners(inset: Float): List<Offset> = listOf(
        Offset(inset, inset),
        Offset(1.0f - inset, inset),
        Offset(1.0f - inset, 1.0f - inset),
        Offset(inset, 1.0f - inset)
    )
}
