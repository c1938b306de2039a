package unnamed

/** The measure tool's length units. */
object UnitConverter {
    /** Metres per [unit] ("mm", "cm", "m", "in", "ft"); an unknown unit counts as metres. */
    fun unitFactor(unit: String): Double = when (unit) {
        "mm" -> 0.001
        "cm" -> 0.01
        "in" -> 0.0254
        "ft" -> 0.3048
        else -> 1.0
    }
}
