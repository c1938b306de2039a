// Stand-in for a pager and its scroll state; only the members IndexedItemCollector uses. No pager is shown here.
package unnamed

open class PageSelector(val scrollState: PagerState) {
    open fun currentPage(): Int = scrollState.page

    /** Jumps to [index]. */
    open suspend fun select(index: Int) {
        scrollState.page = index
    }

    companion object {
        suspend fun animateToPage(selector: PageSelector, page: Int) = selector.select(page)
    }
}

/** A source of loadable items. */
open class ItemListSource(private val list: List<CachedItem>) {
    fun items(): List<CachedItem> = list
}

/** An item that loads or resolves its value. */
open class CachedItem(private val value: Any?) {
    open suspend fun load(): Any? = value

    open suspend fun resolve(): Any? = value
}

/** Items by index. */
open class ItemCatalog(private val entries: List<Any?>) {
    fun itemAt(index: Int): Any? = entries[index]

    companion object {
        fun entriesOf(catalog: ItemCatalog): ItemCatalog = catalog
    }
}

/** Holds the pager a selection moves. */
class SelectionController(val selector: PageSelector)
