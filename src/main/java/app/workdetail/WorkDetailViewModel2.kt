/*
 * Holds the work detail screen's state as MutableStateFlows with read-only views, plus the stores
 * and repositories that WorkDetailFavoriteSync and other callers reach through it. Its methods
 * refresh the favorite flag and the sync state on the IO dispatcher. They also record the last
 * opened chapter URL on the favorite row and submit feedback while setting and clearing
 * submittingState.
 */
package app.workdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark2.BookDao
import app.bookmark2.WorkCatalogFavoriteDao
import app.workdetail.WorkDetailRepository
import app.work.WorkCatalogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class WorkDetailViewModel2(
    private val repository: WorkDetailRepository,
    val workCatalogRepository: WorkCatalogRepository,
    val settings: BookDao,
    val favoriteStore: WorkCatalogFavoriteDao,
    val cacheDir: File,
) : ViewModel() {
    private val detailState = MutableStateFlow<DetailState>(DetailState.Empty)
    /**
     * Favorite sync and submitFeedback only act when this holds a DetailSuccess; it starts as
     * DetailState.Empty.
     */
    val toasterFlow = detailState.asStateFlow()
    val syncState = MutableStateFlow(SyncState())
    val syncFlow = syncState.asStateFlow()
    val favoriteFlagState = MutableStateFlow(false)
    val favoriteFlagFlow = favoriteFlagState.asStateFlow()
    val submittingState = MutableStateFlow(false)
    val submittingFlow = submittingState.asStateFlow()

    val feedbackState = MutableStateFlow(HandleSide())
    val feedbackFlow = feedbackState.asStateFlow()
    /**
     * There is no replay, and the one extra buffer slot lets a single tryEmit succeed without
     * suspending while a collector is slow.
     */
    val feedbackEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val feedbackEventFlow = feedbackEvents.asSharedFlow()

    var attached = false

    var currentWorkId: String? = null
    var bookUrl: String? = null

    fun resumeDetailSync(work: String, syncedWithHub: Boolean) {
        // Does nothing until attached is set; when syncedWithHub is false, the launched coroutine
        // does no work.
        if (!attached) return
        viewModelScope.launch {
            if (syncedWithHub) {
                refreshFavoriteFlag(work)
            }
        }
    }

    // 在 IO 线程查询收藏记录，更新 favoriteFlagState
    suspend fun refreshFavoriteFlag(workId: String) {
        favoriteFlagState.value = withContext(Dispatchers.IO) {
            // True exactly when a favorite row exists for the id.
            favoriteStore.loadByName(workId) != null
        }
    }

    suspend fun updateSyncState(workId: String, sourceId: String) {
        syncState.value = withContext(Dispatchers.IO) {
            repository.loadSyncState(workId, sourceId)
        }
    }

    /**
     * 阅读进度 lastBookUrl / lastOpenedAt 更新；没有收藏记录或地址未变时不做任何事。
     */
    suspend fun updateLastBookUrl(workId: String, chapterUrl: String) {
        val existing = favoriteStore.loadByName(workId) ?: return
        // For example, a stored value of "a" with chapterUrl "a" returns early, while "b" rewrites
        // the row with a new timestamp and isDirty set to true.
        if (existing.lastBookUrl == chapterUrl) return
        favoriteStore.insertFavorite(
            existing.copy(
                lastBookUrl = chapterUrl,
                lastOpenedAt = System.currentTimeMillis(),
                isDirty = true,
            ),
        )
        Log.i("WorkDetailViewModel", "favorite lastBookUrl updated workId=$workId")
    }

    suspend fun submitFeedback(option: FeedbackType, content: String, siteId: List<String>): Result<Unit> {
        val detail = (toasterFlow.value as? DetailSuccess)?.detail
            ?: return Result.failure(IllegalStateException("detail not loaded"))
        val workId = detail.id.trim()
        if (workId.isEmpty()) {
            return Result.failure(IllegalArgumentException("empty work id"))
        }
        val type = when (option) {
            FeedbackType.METADATA_ERROR -> "metadata_error"
            FeedbackType.ABUSE -> "abuse"
        }
        submittingState.value = true
        try {
            // bookUrl may already have been replaced by the URL that the favorite sync resolved.
            val r = workCatalogRepository.searchWorks(workId, type, content, siteId, bookUrl)
            val e = r.exceptionOrNull() ?: return Result.success(Unit)
            Log.e("WorkDetailViewModel", "submit feedback failed workId=$workId type=$type", e)
            return Result.failure(e)
        } finally {
            // This runs on success, on failure and when an exception is thrown, so submittingState
            // is always cleared.
            submittingState.value = false
        }
    }
}
