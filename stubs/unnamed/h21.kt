// Stand-in for Compose's PagerState under its R8 name (h21); only the members IndexedItemCollector calls.
package unnamed

open class h21 {
    var page = 0
    var offset = 0.0f
    private var scrolling = false

    fun isScrollInProgress(): Boolean = scrolling

    /** Waits until the pager is laid out; nothing lays it out here, so it is ready at once. */
    suspend fun i() {}

    /** The target index of [page]. */
    fun j(page: Int): Int = page

    /** Moves to [page] with [fraction] of a page as offset. */
    suspend fun u(fraction: Float, page: Int, snap: Boolean) {
        this.page = page
        offset = fraction
    }
}

/** The scroll scope a pager move runs in (s94). */
interface s94
