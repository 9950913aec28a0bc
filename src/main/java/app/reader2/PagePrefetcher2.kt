/*
 * Moves a PagerState to the pager index that matches the reading position held in
 * pageCountStateHolder. It does nothing in webtoon mode or for a non-positive currentPage. In
 * double-page mode the position is clamped below currentPage and halved into a spread index, with
 * the lone first page handled by direction and isDoublePageWithoutCover. In single-page mode the
 * position is used as it is.
 */
package app.reader2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun prefetchPages(
    currentPage: Int,
    readingMode: ReadingMode,
    isDoublePage: Boolean,
    isDoublePageWithoutCover: Boolean,
    pageCount: Int,
    pagePrefetcher: PagerState,
    pageCountStateHolder: MutableIntState,
    settings: MutableState<ReadingSettings>,
) {
    if (currentPage <= 0 || readingMode == WebtoonReadingMode) return
    val newTargetPage =
        if (isDoublePage) {
            val archivePageIndex = pageCountStateHolder.intValue
            val direction = settings.value.direction
            if (currentPage > 0) {
                // Example: position 9 with currentPage 4 gives base 3.
                val base = archivePageIndex.coerceIn(0, currentPage - 1)
                when (direction) {
                    // Right to left, base 0 always maps to 0. Base 4 gives 2 normally ((3)/2+1)
                    // and 3 with isDoublePageWithoutCover ((2)/2+2).
                    ReadingDirectionRightToLeft -> {
                        if (base == 0) {
                            0
                        } else if (!isDoublePageWithoutCover) {
                            (base - 1) / 2 + 1
                        } else {
                            if (base == 1) {
                                1
                            } else {
                                (base - 2) / 2 + 2
                            }
                        }
                    }

                    // Left to right, base 3 gives 1 normally (3/2) and 2 with
                    // isDoublePageWithoutCover ((2)/2+1).
                    ReadingDirectionLeftToRight -> {
                        if (!isDoublePageWithoutCover) {
                            base / 2
                        } else {
                            if (base == 0) {
                                0
                            } else {
                                (base - 1) / 2 + 1
                            }
                        }
                    }
                }
            } else {
                0
            }
        } else {
            pageCountStateHolder.intValue
        }
    // Floored at 0 so that coerceIn never gets a maximum below its minimum when pageCount is 0,
    // which would throw.
    val maxIndex = (pageCount - 1).coerceAtLeast(0)
    val finalTarget = newTargetPage.coerceIn(0, maxIndex)
    // Skipping an equal target avoids a redundant scroll call.
    if (pagePrefetcher.currentPage != finalTarget) {
        pagePrefetcher.scrollToPage(finalTarget)
    }
}
