/*
 * Drives a title search across catalog batches and reports progress as a StateFlow of SearchState.
 * startSearch resets every batch to a fresh state and launches lookupBatch on the first one. Each
 * batch is served from the repository cache when complete, else fetched, and its hits are ranked
 * by match percent. With auto-advance, a batch scoring below 80 hands off to the next entry until
 * one is good enough or the entries run out, and then the best-scoring loaded batch is activated.
 * All state changes go through updateState, which ignores them once the state is no longer
 * SearchingState.
 */
package app.work

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.biometric.cleanTitle
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WorkLookupViewModel(private val repository: WorkCatalogRepository) : ViewModel() {

    private val _uiState = MutableStateFlow<SearchState>(SearchState.Initial)
    val uiState: StateFlow<SearchState> = _uiState.asStateFlow()

    /**
     * Hits of the batch last made active; replaced only when a batch is activated, not while the
     * search keeps going.
     */
    private var activeHits: List<WorkLookupHitDto> = emptyList()

    private var searchJob: Job? = null

    /**
     * Pass-through to the repository; no UI state is touched.
     */
    suspend fun queryWorks(query: String) =
        repository.loadWorkAsset(query)

    fun startSearch(query: String, style: String, autoAdvance: Boolean) {
        val trimmed = cleanTitle(query)
        // A query that cleans to empty sets an error state and starts no lookup.
        if (trimmed.isEmpty()) {
            _uiState.value = ErrorResult("请输入作品标题")
            return
        }
        val firstBatch = WorkCatalogEntry.KMANGA
        val batches =
            WorkCatalogEntry.lookupOrder.associateWith { WorkLookupBatchState() }
        _uiState.value =
            SearchingState(
                query = trimmed,
                style = style,
                activeBatch = firstBatch,
                batches = batches,
                isAutoAdvancing = true
            )

        // Cancelling the previous job stops an older search from writing into the state just reset
        // for this query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            lookupBatch(trimmed, style, WorkCatalogEntry.KMANGA, autoAdvance, forceRefresh = false)
        }
    }

    fun onHitSelected(
        hit: WorkLookupHitDto,
        hitIndex: Int,
        query: String,
        queryTitle: String,
        style: String,
        workId: String,
        onResult: (Result<Unit>) -> Unit,
    ) {
        // The result goes back through onResult, not the state flow; the job lives as long as the
        // ViewModel.
        viewModelScope.launch {
            onResult(
                repository.confirmHitSelection(
                    query = query,
                    queryTitle = queryTitle,
                    style = style,
                    hit = hit,
                    hitIndex = hitIndex,
                    workId = workId,
                )
            )
        }
    }

    suspend fun queryCatalog(
        translatorId: String,
        workId: String,
        workTitle: String,
        author: String,
        source: String,
        sourceUrl: String,
        coverUrl: String,
    ) =
        repository.submitTranslation(
            translatorId = translatorId,
            workId = workId,
            workTitle = workTitle,
            author = author,
            source = source,
            sourceUrl = sourceUrl,
            coverUrl = coverUrl,
        )

    private suspend fun lookupBatch(
        query: String,
        style: String,
        batch: WorkCatalogEntry,
        autoAdvance: Boolean,
        forceRefresh: Boolean,
    ) {
        updateState {
            markBatchLoading(it, batch, autoAdvance)
        }
        // A forced refresh skips the cache and always goes to the fetch below.
        if (!forceRefresh) {
            val cached = withContext(Dispatchers.IO) {
                repository.peekCachedLookup(query, style, batch)
            }
            // A cached response counts only if hasMissingIds finds nothing missing; otherwise it
            // is logged as stale and fetched again.
            if (cached != null && !hasMissingIds(cached)) {
                logLookupResult(
                    TAG,
                    "viewModel-memory",
                    batch,
                    cached,
                    forceRefresh = false
                )
                applyBatchResult(query, style, batch, cached, autoAdvance)
                return
            }
            if (cached != null) {
                Log.i(
                    TAG,
                    "lookup cache stale (missing cover) keyword=$query batch=${batch.batchName}"
                )
            }
        }
        val result = repository.fetchWorkDetail(query, style, batch, forceRefresh)
        result.fold(
            onSuccess = { response ->
                applyBatchResult(query, style, batch, response, autoAdvance)
            },
            onFailure = { error ->
                val message = error.message ?: "搜索失败"
                Log.w(TAG, "lookup batch=${batch.batchName} failed: $message")
                updateState {
                    // A failed batch gets no hits; with auto-advance the search still moves on, so
                    // one failing source does not stop it.
                    markBatchFailed(it, batch)
                }
                if (autoAdvance) {
                    advanceToNextBatch(query, style, batch)
                }
            },
        )
    }

    private suspend fun applyBatchResult(
        query: String,
        style: String,
        batch: WorkCatalogEntry,
        response: WorkLookupResponseDto,
        autoAdvance: Boolean,
    ) {
        // Hits are only reordered, best text match first; none are dropped.
        val filteredHits = response.hits.sortedWith(
            compareByDescending { hit: WorkLookupHitDto -> TextMatcher.bestMatchPercent(query, hit) }
        )
        val trimmedResponse = WorkLookupResponseDto.copyWithHits(response, filteredHits)
        // The score comes from the server's bestMatchScore when it is positive, e.g. 0.834 gives
        // 83; otherwise it is 0 for no hits, or else the highest local match percent.
        val score = if (trimmedResponse.bestMatchScore > 0.0) {
            (trimmedResponse.bestMatchScore * 100).roundToInt().coerceIn(0, 100)
        } else if (trimmedResponse.hits.isEmpty()) {
            0
        } else {
            trimmedResponse.hits.maxOf { hit ->
                TextMatcher.bestMatchPercent(query, hit)
            }
        }
        // Example: a score of 75 with auto-advance keeps searching and leaves this batch inactive;
        // a score of 80 or more, or auto-advance off, activates it and stops.
        val keepSearching = autoAdvance && score < 80
        Log.i(
            TAG,
            "applyBatchResult batch=${batch.batchName} keyword=$query bestMatchPercent=$score autoAdvance=$autoAdvance keepSearching=$keepSearching hitCount=${filteredHits.size}",
        )
        updateState { current ->
            markBatchLoaded(
                current = current,
                batch = batch,
                hits = filteredHits,
                bestMatchPercent = score,
                activate = !keepSearching,
            )
        }
        if (!keepSearching) {
            activeHits = filteredHits
        }
        if (filteredHits.isEmpty()) {
            Log.w(TAG, "lookup empty keyword=$query batch=${batch.batchName}")
        }
        if (keepSearching) {
            advanceToNextBatch(query, style, batch)
        }
    }

    private suspend fun advanceToNextBatch(query: String, style: String, currentBatch: WorkCatalogEntry) {
        // The next batch follows enum declaration order through ordinal, not lookupOrder.
        val next = WorkCatalogEntry.entries.getOrNull(currentBatch.ordinal + 1)
        if (next != null) {
            lookupBatch(query, style, next, autoAdvance = true, forceRefresh = false)
            return
        }
        // Reached only after the last entry. It picks among loaded batches with at least one hit,
        // e.g. scores of 65 and 72 activate the 72 batch.
        val current = _uiState.value
        if (current is SearchingState) {
            // Highest match percent wins; ties go to the earlier batch in lookup order.
            val best =
                current.batches
                    .filter { (_, batchState) -> batchState.loaded && batchState.hits.isNotEmpty() }
                    .minWithOrNull { a, b ->
                        val scoreCompare = compareValues(b.value.bestMatchPercent, a.value.bestMatchPercent)
                        if (scoreCompare != 0) {
                            scoreCompare
                        } else {
                            compareValues(
                                WorkCatalogEntry.lookupOrder.indexOf(a.key),
                                WorkCatalogEntry.lookupOrder.indexOf(b.key)
                            )
                        }
                    }
            // No usable batch: auto-advancing stops and the active batch stays as it was.
            if (best == null) {
                updateState {
                    it.copy(isAutoAdvancing = false)
                }
            } else {
                activeHits = best.value.hits
                Log.i(
                    TAG,
                    "activateBestLoadedBatch batch=${best.key.batchName} bestMatchPercent=${best.value.bestMatchPercent}",
                )
                updateState {
                    it.copy(activeBatch = best.key, isAutoAdvancing = false)
                }
            }
        }
    }

    private fun updateState(transform: (SearchingState) -> SearchingState) {
        val current = _uiState.value
        if (current !is SearchingState) return
        // The transform receives the value read above; if the state is Initial or an error, the
        // change is dropped.
        _uiState.update { transform(current) }
    }
}

/**
 * Log tag used by this file's log calls.
 */
private const val TAG = "WorkLookupViewModel"
