/*
 * Moves to or prefetches a page of a PagerSource. Any non-zero mode loads startIndex as an
 * absolute page. Mode 0 treats startIndex as an offset from the current page, clamps it into
 * range, and skips it if it lands on the current page. Dual-page FromPager uses prefetchPage and
 * the other cases use loadPageAt.
 */
package app.reader2

import app.reader3.FromLazyList
import app.reader3.FromPager
import app.reader3.PagerSource

internal class PagePrefetcher(
    private val mode: Int,
    private val pageSource: PagerSource,
    private val startIndex: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {}
            else -> {
                // The absolute index is passed on without clamping.
                pageSource.loadPageAt(startIndex)
                return
            }
        }
        // In mode 0 startIndex is a step relative to the current page
        if (startIndex == 0) return
        // Any other PagerSource type does nothing here.
        when (val source = pageSource) {
            is FromPager -> {
                if (source.dualPageActive) {
                    // Dual-page mode takes its position and count from getCurrentIndex and
                    // state.pageCount instead of getCurrentPage and getPageCount.
                    val base = source.getCurrentIndex()
                    val count = source.state.pageCount
                    // Example: base 8, count 10, step 5 gives 13, clamped to 9. A step of -20
                    // gives 0. A count of 0 gives null, so nothing is loaded.
                    val target = (if (count > 0) (startIndex + base).coerceIn(0, count - 1) else null)
                        ?.takeIf { it != base }
                    target?.let { source.prefetchPage(it) }
                } else {
                    val base = source.getCurrentPage()
                    val count = source.getPageCount()
                    val target = (if (count > 0) (startIndex + base).coerceIn(0, count - 1) else null)
                        ?.takeIf { it != base }
                    target?.let { source.loadPageAt(it) }
                }
            }
            is FromLazyList -> {
                val base = source.getCurrentIndex()
                val count = source.contentPageCount
                val target = (if (count > 0) (startIndex + base).coerceIn(0, count - 1) else null)
                    ?.takeIf { it != base }
                target?.let { source.loadPageAt(it) }
            }
        }
    }
}
