/*
 * Moves the reader to currentPage after clamping it to the book. In webtoon mode it jumps the lazy
 * list straight to that page. Otherwise it records the clamped page in settledPage and animates
 * the pager, first converting the page to a spread index when directionIsRtl is set.
 */
package app.reader2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun updatePageNavigation(
    offset: Int,
    pref: ReadingMode,
    currentMangaTitle: LazyListState,
    directionIsRtl: Boolean,
    forMangaTitle: Boolean,
    currentMangaPrefetcher: PagerState,
    currentPage: MutableState<Int>,
    directionState: MutableState<ReadingSettings>,
    settledPage: MutableIntState
) {
    // offset acts as the page count, so offset - 1 is the last index; with offset 0 it is -1,
    // intValue floors at 0, and fromIndex becomes 0.
    val pageCount = offset - 1
    val intValue = if (pageCount < 0) 0 else pageCount
    val fromIndex = currentPage.value.coerceIn(0, intValue)
    if (pref == WebtoonReadingMode) {
        currentMangaTitle.scrollToItem(fromIndex)
        return
    }
    // In spread mode the pager index is the spread holding the page, not the page itself
    val targetIndex = if (directionIsRtl) {
        val direction = directionState.value.direction
        if (offset > 0) {
            val outOfRange = fromIndex.coerceIn(0, pageCount)
            when (direction) {
                // With forMangaTitle, pages 0 and 1 stand alone and pairs follow, so page 5 gives
                // (5-2)/2+2 = 3; without it, page 0 stands alone and page 4 gives (4-1)/2+1 = 2.
                LeftToRightDirection -> if (outOfRange == 0) {
                    0
                } else if (!forMangaTitle) {
                    (outOfRange - 1) / 2 + 1
                } else if (outOfRange == 1) {
                    1
                } else {
                    (outOfRange - 2) / 2 + 2
                }
                // Without forMangaTitle, pairs start at page 0, so pages 4 and 5 both give 2; with
                // it, page 0 stands alone and page 3 gives (3-1)/2+1 = 2.
                ReadingDirectionDefault -> if (!forMangaTitle) {
                    outOfRange / 2
                } else if (outOfRange == 0) {
                    0
                } else {
                    (outOfRange - 1) / 2 + 1
                }
            }
        } else {
            0
        }
    } else {
        fromIndex
    }
    settledPage.intValue = fromIndex
    currentMangaPrefetcher.animateScrollToPage(targetIndex)
}
