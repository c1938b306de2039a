// Stand-in for Compose's PagerState; only the members IndexedItemCollector calls.
package unnamed

open class PagerState {
    var page = 0
    var offset = 0.0f
    private var scrolling = false

    fun isScrollInProgress(): Boolean = scrolling

    /** Waits until the pager is laid out; nothing lays it out here, so it is ready at once. */
    suspend fun awaitLayout() {}

    /** The target index of [page]. */
    fun coerceInPageRange(page: Int): Int = page

    /** Moves to [page] with [fraction] of a page as offset. */
    suspend fun snapToItem(fraction: Float, page: Int, snap: Boolean) {
        this.page = page
        offset = fraction
    }
}

/** The scroll scope a pager move runs in. */
interface ScrollScope
