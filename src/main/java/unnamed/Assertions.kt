package unnamed

/**
 * Kotlin's unreachable-branch throw; constructed with a kind, the alignment lambda of spacedBy (the
 * route forms' spacing), which the Compose stand-in reads as an AlignmentFunction.
 */
class Assertions(kind: Int) : AlignmentFunction(kind) {
    companion object {
        @JvmStatic
        fun fail(): Nothing = throw IllegalStateException("Unreachable branch")
    }
}
