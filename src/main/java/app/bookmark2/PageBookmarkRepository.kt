/*
 * Stores and reads page bookmarks through PageBookmarkDao, matching a book under up to two keys
 * built from the book and from its URL. A save updates an existing bookmark on the page under
 * either key, or inserts a new one under the book key. Reads collapse the results to one bookmark
 * per page.
 */
package app.bookmark2

import net.fenriria.app.auth.hub.ReadingProgressBookKey
import net.fenriria.app.database.Book
import net.fenriria.app.database.PageBookmarkEntity

/**
 * 負責書籤的新增、查詢與更新。
 * */
class PageBookmarkRepository(
    private val dao: PageBookmarkDao,
) {
    /**
     * Time is read each time the lambda is called, so createdAt and updatedAt share one fresh
     * timestamp per save.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * 儲存書籤：同一頁已有書籤時更新標題與更新時間，否則新增書籤。
     * */
    suspend fun saveBookmark(book: Book, imageServers: List<String>, pageIndex: Int, title: String): BookmarkSaveResult {
        // Negative page indexes become 0, e.g. -3 becomes 0; the title is trimmed before both
        // update and insert.
        val normalizedPage = pageIndex.coerceAtLeast(0)
        val timestamp = clock()
        val title = title.trim()
        // 先查是否已有同 page
        val existing = dao.findByPage(keysFor(book, imageServers), normalizedPage)
        // 有就更新 title / updatedAt
        if (existing != null) {
            // The returned copy mirrors what updateTitle writes, so callers see the new values
            // without reloading.
            val updated = existing.copy(title = title, updatedAt = timestamp)
            dao.updateTitle(existing.id, title, timestamp)
            return BookmarkSaveResult.Updated(updated)
        }
        // 沒有就新增
        val entity = PageBookmarkEntity(
            bookKey = ReadingProgressBookKey.forBook(book, imageServers),
            pageIndex = normalizedPage,
            title = title,
            createdAt = timestamp,
            updatedAt = timestamp,
        )

        val id = dao.insert(entity)
        // The id generated by insert is copied into the returned entity.
        return BookmarkSaveResult.Created(entity.copy(id = id))
    }

    /**
     * 每一頁只保留最近更新的書籤，並依頁碼排序。
     * */
    suspend fun getLatestBookmarks(book: Book, imageServers: List<String>): List<PageBookmarkEntity> {
        val requestedKeys = keysFor(book, imageServers)
        // When both keys are blank, the DAO is not queried.
        if (requestedKeys.isEmpty()) return emptyList()
        // Rows under both keys can share a page; maxBy keeps the newest updatedAt, and on a tie
        // the first row returned.
        return dao.getLatestForPages(requestedKeys)
            .groupBy { bookmark -> bookmark.pageIndex }
            .map { (_, bookmarks) -> bookmarks.maxBy { it.updatedAt } }
            .sortedBy { it.pageIndex }
    }

    private companion object {
        /**
         * Blank keys are dropped, and a URL key equal to the book key is kept only once.
         */
        fun keysFor(book: Book, imageServers: List<String>): List<String> =
            listOf(
                ReadingProgressBookKey.forBook(book, imageServers),
                ReadingProgressBookKey.forUrl(book.url, imageServers),
            ).filter { it.isNotBlank() }.distinct()
    }
}
