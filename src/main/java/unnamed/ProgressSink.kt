package unnamed

/** Told the 1-based index of the item being worked on and the item count. */
fun interface ProgressSink {
    fun invoke(index: Int, total: Int)
}
