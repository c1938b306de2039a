package unnamed

import kotlinx.coroutines.CoroutineScope

/** Moves to [page] unless a scroll is running or that page is already current. */
fun selectPageBlock(selector: PageSelector, page: Int): suspend CoroutineScope.() -> Unit = {
    if (!selector.scrollState.isScrollInProgress() && selector.currentPage() != page) {
        // Without the scroll check, this animation would run while a scroll is still in progress.
        PageSelector.animateToPage(selector, page)
    }
}

/** Loads the item at [index], or yields null when the list is shorter. */
fun loadItemBlock(source: ItemListSource, index: Int): suspend CoroutineScope.() -> Any? = {
    val items = source.items()
    if (index < items.size) {
        items[index].load()
    } else {
        null
    }
}

/**
 * The unchecked cast throws ClassCastException when the item at index is not a CachedItem.
 */
fun resolveItemBlock(catalog: ItemCatalog, index: Int): suspend CoroutineScope.() -> Any? = {
    val item = ItemCatalog.entriesOf(catalog).itemAt(index)
    (item as CachedItem).resolve()
}

fun selectIndexBlock(controller: SelectionController, index: Int): suspend CoroutineScope.() -> Unit = {
    controller.selector.select(index)
}

/** Waits for the pager to be ready, then jumps to [page] without an offset. */
fun snapToPageBlock(state: PagerState, page: Int): suspend ScrollScope.() -> Unit = {
    state.awaitLayout()
    state.snapToItem(0.0f, state.coerceInPageRange(page), true)
}
