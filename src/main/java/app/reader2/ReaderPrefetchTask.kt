/*
 * Prefetches pages around page and index on the main thread, but only when hasMangaTitle is true.
 */
package app.reader2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReaderViewModel.prefetchPages(hasMangaTitle: Boolean, page: Int, index: Int) {
    if (hasMangaTitle) {
        withContext(Dispatchers.Main) {
            prefetchPagesAround(page, index)
        }
    }
}
