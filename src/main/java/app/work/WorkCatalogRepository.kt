/*
 * Wraps catalog API calls and a few local writes, most running on the IO dispatcher inside
 * runCatching, so callers receive a Result instead of an exception. The network methods pass their
 * arguments straight to WorkCatalogApi. upsertBook writes the local book table, and
 * recordLookupSelection stores a selection in the local cache. syncSelection sends one stored
 * selection event to the server and deletes the local copy only after the server reports success.
 */
package app.work

import android.util.Log
import app.bookmark2.BookDao
import app.bookmark2.WorkSelectionEventDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.database.Book
import net.fenriria.app.database.WorkCatalogFavoriteEntity
import net.fenriria.app.ui.workcatalog.WorkCatalogApi

class WorkCatalogRepository(
    private val bookDao: BookDao,
    private val selectionEventDao: WorkSelectionEventDao,
    private val workCatalogApi: WorkCatalogApi,
    private val localCache: WorkCatalogLocalCache
) {

    suspend fun updateFavorite(workId: String, entity: WorkCatalogFavoriteEntity) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.updateFavorite(workId, entity) }
    }

    // Refreshes cover and timestamp of a known book, or inserts a new one.
    suspend fun upsertBook(workId: String, title: String, url: String, coverUrl: String?, updatedAt: Long) {
        // The lookup uses workId, the same value the insert branch stores as originUrl.
        val existing = bookDao.getByUrl(workId)
        if (existing != null) {
            // Only cover and timestamp change on an existing book, and a null coverUrl replaces
            // the stored cover.
            bookDao.upsertAll(existing.copy(coverUrl = coverUrl, updatedAt = updatedAt))
        } else {
            bookDao.insert(Book(
                name = title, originUrl = workId, bookUrl = url, coverUrl = coverUrl, updatedAt = updatedAt
            ))
        }
    }

    suspend fun recordLookupSelection(
        workId: String,
        bookUrl: String,
        selectedText: String,
        target: WorkLookupTarget,
        position: Int,
        terms: List<String>,
        language: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            localCache.recordLookupSelection(workId, bookUrl, selectedText, target, position, terms, language)
        }
    }

    /**
     * Returns the favorites list, not catalog pages; syncFavorites uses this list as its merge
     * input.
     */
    suspend fun refreshCatalog(): Result<List<WorkFavoriteDto>> = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.listFavorites() }
    }

    suspend fun fetchCatalogPage(
        query: String,
        cursor: String,
        post: WorkCatalogPostDto,
        refresh: Boolean
    ) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.listCatalog(query, cursor, post, refresh) }
    }

    suspend fun loadBook(bookId: String) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.getBook(bookId) }
    }

    suspend fun loadWorkAsset(workId: String) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.getWorkAsset(workId) }
    }

    suspend fun submitTranslation(
        workId: String,
        bookUrl: String,
        sourceText: String,
        translatedText: String,
        sourceLanguage: String,
        targetLanguage: String,
        engine: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            workCatalogApi.submitTranslation(
                workId, bookUrl, sourceText, translatedText, sourceLanguage, targetLanguage, engine
            )
        }
    }

    suspend fun searchWorks(
        query: String,
        workId: String,
        cursor: String,
        filters: List<String>,
        sort: String
    ) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.searchCatalog(query, workId, cursor, filters, sort) }
    }

    suspend fun saveWorks(works: ArrayList<String>) = withContext(Dispatchers.IO) {
        runCatching { workCatalogApi.saveWorks(works) }
    }

    /**
     * Unlike the other calls, this one runs on the caller's dispatcher and returns nothing; its
     * outcome shows only in the log and in whether the local event is deleted.
     */
    suspend fun syncSelection(
        eventId: Long,
        workId: String,
        bookUrl: String,
        selectedText: String,
        position: Int,
        terms: List<String>,
        language: String,
        source: String
    ) {
        // Exceptions from the request or from deleteById are logged by onFailure and swallowed,
        // leaving the local event in place.
        runCatching {
            val response = workCatalogApi.recordLookupSelection(
                WorkLookupSelectionRequestDto(
                    workId, bookUrl, selectedText, position, terms, language, source, eventId.toString()
                )
            )
            val envelope = response.body()
            // Three cases count as failure: a non-2xx status, an empty body, or an envelope whose
            // success flag is false.
            if (!response.isSuccessful || envelope == null || !envelope.success) {
                // The server's errorMessage is preferred; the HTTP status message is used when the
                // body is missing or carries none.
                val errorMessage = envelope?.errorMessage ?: response.message()
                // Returning the Log.w result ends the block early with a successful Result, so
                // deleteById is skipped and onFailure does not log a second time.
                return@runCatching Log.w(
                    "WorkCatalogRepository",
                    "selection sync failed eventId=$eventId message=$errorMessage"
                )
            }
            // The event reached the server, so it no longer needs to be kept locally.
            selectionEventDao.deleteById(eventId)
        }.onFailure {
            Log.w("WorkCatalogRepository", "selection sync failed eventId=$eventId: ${it.message}")
        }
    }
}
