package unnamed

internal class DragPointSender(
    private val owner: GestureOwner,
    private val x: Float,
    private val y: Float
) {
    /**
     * Raw bits keep each float exact, and the mask stops y's sign extension from overwriting x.
     */
    suspend operator fun invoke() {
        // x in the high 32 bits, y in the low 32 bits
        TextLayoutContext.send(owner.pointerState, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
