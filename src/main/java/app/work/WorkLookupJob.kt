/*
 * Looks up works by keyword. It returns a complete cached response when allowed, and otherwise
 * calls the lookup API and caches any non-empty result. The keyword is trimmed and must be
 * non-empty. forceRefresh skips only the cache read, not the cache write. Network-step errors are
 * logged and returned inside the Result instead of being thrown.
 */
package app.work

import android.util.Log

internal class WorkLookupJob(
    private val rawKeyword: String,
    private val forceRefresh: Boolean,
    private val repo: WorkCatalogRepository,
    private val cacheKeyInput: String?,
    private val batchInput: WorkCatalogEntry
) {
    suspend fun run(): Result<WorkLookupResponseDto> {
        val keyword = rawKeyword.trim()
        if (keyword.isEmpty()) {
            // A blank keyword fails before the cache or the network is touched.
            return Result.failure(IllegalArgumentException("empty keyword"))
        }
        val cacheKey = cacheKeyInput
        val batch = batchInput.batchId
        if (forceRefresh) {
            Log.i(
                TAG,
                "lookup skip local cache forceRefresh=true keyword=$keyword batch=$batch"
            )
        } else {
            // A cached response is reused only when hasMissingIds is false. Otherwise control
            // falls through to the network call.
            repo.localCache.getSearch(keyword, cacheKey, batch)?.let { cached ->
                if (!cached.hasMissingIds()) {
                    Log.i(TAG, "lookup cache hit keyword=$keyword batch=$batch hits=${cached.hits.size}")
                    logLookupResult(TAG, "local-cache", batchInput, cached, false)
                    return Result.success(cached)
                } else {
                    Log.i(TAG, "lookup cache stale (missing cover) keyword=$keyword batch=$batch")
                }
            }
        }
        val lookup = runCatching {
            // The cache key is trimmed before sending, and a blank key is sent as null, while the
            // local cache calls get it untrimmed.
            val response = repo.api.lookupWorks(
                WorkLookupRequestDto(
                    keyword = keyword,
                    cacheKey = cacheKey?.trim()?.takeIf { it.isNotEmpty() },
                    batchId = batch
                )
            )
            val envelope = response.body()
            // An HTTP error, a missing body, success set to false, or null data are all treated as
            // a failure.
            if (!response.isSuccessful || envelope == null || !envelope.success || envelope.data == null) {
                val err = extractErrorMessage(response, "lookup failed")
                Log.w(TAG, "lookup failed batch=$batch code=${response.code()} message=$err")
                // Thrown inside runCatching, so it becomes Result.failure instead of escaping run.
                throw IllegalStateException(err)
            }
            // data is non-null here because of the check above.
            val result = envelope.data!!
            // Empty hit lists are not cached, so a repeat lookup for the same keyword goes to the
            // network again.
            if (result.hits.isNotEmpty()) {
                repo.localCache.putSearch(keyword, cacheKey, result, batch)
            }
            Log.i(TAG, "lookup ok base=https://api.reader.example/ keyword=$keyword batch=$batch hits=${result.hits.size} http=${response.code()}")
            logLookupResult(TAG, "network", batchInput, result, forceRefresh)
            result
        }
        lookup.exceptionOrNull()?.let {
            Log.e(TAG, "lookup failed keyword=$keyword batch=${batchInput.batchId}", it)
        }
        return lookup
    }

    private companion object {
        const val TAG = "WorkCatalogRepository"
    }
}
