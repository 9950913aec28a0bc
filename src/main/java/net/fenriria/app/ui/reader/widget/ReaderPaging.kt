/*
 * Gives reader code one paging interface over two scroll sources: a LazyListState with a page
 * count supplied by the caller, or an accompanist PagerState that reports its own count. Both
 * variants clamp target indices into the valid page range before scrolling.
 */
@file:OptIn(ExperimentalPagerApi::class)

package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

internal sealed class ReaderPaging {

    abstract val currentPage: Int

    abstract val pageCount: Int

    abstract suspend fun scrollToPage(index: Int)

    data class FromLazyList(
        val state: LazyListState,
        override val pageCount: Int
    ) : ReaderPaging() {

        override val currentPage: Int
            get() {
                // This guard is needed because coerceIn(0, -1) throws on an empty list; for
                // example, with pageCount 10 and first visible item 12, the page reported is 9.
                if (pageCount <= 0) return 0
                return state.firstVisibleItemIndex.coerceIn(0, pageCount - 1)
            }

        override suspend fun scrollToPage(index: Int) {
            if (pageCount <= 0) return
            state.scrollToItem(index.coerceIn(0, pageCount - 1))
        }

    }

    data class FromPager(
        val state: PagerState
    ) : ReaderPaging() {

        override val currentPage: Int
            get() = state.currentPage

        override val pageCount: Int
            get() = state.pageCount

        override suspend fun scrollToPage(index: Int) {
            // With zero pages the upper bound is raised to 0, so the range stays valid and page 0
            // is targeted.
            state.animateScrollToPage(index.coerceIn(0, (state.pageCount - 1).coerceAtLeast(0)), 0f)
        }

    }

}
