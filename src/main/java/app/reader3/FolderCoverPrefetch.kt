/*
 * Each prefetch computes the current index plus or minus offset. An index in range only prefetches
 * that page. Past the start it opens the previous file with the sibling list, and past the end it
 * opens the translation view.
 */
package app.reader3

import app.home2.AppHomeState
import app.inject.ReaderViewModel

/** Steps the pager by [offset] pages; past either end, hands off to [ReaderViewModel]. */
class FolderCoverPrefetch(
    private val items: PagerSource,
    private val offset: Int,
    private val browser: ReaderViewModel,
    private val sortOrder: AppHomeState,
    private val folderName: String,
    private val folderPath: String
) {

    suspend fun prefetchBackward() {
        val targetIndex = items.getCurrentIndex() - offset
        // Example: current index 1 with offset 2 gives -1, so the previous file is opened instead;
        // if there is none, nothing happens.
        if (targetIndex >= 0) {
            items.prefetchPage(targetIndex)
        } else {
            val previousFile = browser.getPreviousFile()
            if (previousFile != null) {
                browser.openWithTemplate(
                    targetFile = previousFile,
                    comicList = browser.siblingFiles,
                    folderName = folderName,
                    folderPath = folderPath,
                    sortType = sortOrder
                )
            }
        }
    }

    suspend fun prefetchForward() {
        val targetIndex = items.getCurrentIndex() + offset
        // Index equal to the lazy item count, such as 10 of 10, is past the end and leads to
        // openTranslationView.
        if (targetIndex < items.getLazyItemCount()) {
            items.prefetchPage(targetIndex)
        } else {
            browser.openTranslationView(
                sortType = sortOrder,
                folderName = folderName,
                folderPath = folderPath
            )
        }
    }
}
