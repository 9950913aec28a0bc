/*
 * Loads a work's external resources into the owner's errorEvent state, which moves from a loading
 * or refreshing result to a success or error result. Fetching goes through the repository. A
 * failed forced refresh is retried from the cache before any error is shown.
 */
package app.workdetail

import android.util.Log

private const val TAG = "WorkExternalResourcesVM"

internal suspend fun ExternalResourcesLoader2(
    owner: WorkIdViewModel,
    workId: String,
    forceRefresh: Boolean,
) {
    val repository = owner.repository
    val errorEvent = owner.errorEvent
    val snapshot = errorEvent.value

    when {
        // Only a forced refresh over an earlier success keeps the old data visible, flagged as
        // refreshing. A first load or a non-forced reload shows LoadingResult instead.
        !forceRefresh || snapshot !is RefreshingSuccessResult -> {
            errorEvent.value = LoadingResult
        }

        else -> {
            errorEvent.value = RefreshingSuccessResult(snapshot.data, true)
        }
    }

    val attempt = repository.fetchDetail(workId = workId, forceRefresh = forceRefresh)

    val failure = attempt.exceptionOrNull()
    if (failure == null) {
        val result = attempt.getOrThrow()
        errorEvent.value = RefreshingSuccessResult(
            data = result,
            refreshing = false,
        )
        return

    } else if (forceRefresh) {
        // A failed refresh falls back to the cached resources before reporting an error
        val cacheRecovery = repository.fetchDetail(workId = workId, forceRefresh = false)
        val cacheFailure = cacheRecovery.exceptionOrNull()
        if (cacheFailure == null) {
            val result = cacheRecovery.getOrThrow()
            Log.w(
                TAG,
                "refresh failed, showing hub cache workId=$workId total=${result.totalCount}: ${failure.message}",
                failure,
            )
            errorEvent.value = RefreshingSuccessResult(
                data = result,
                refreshing = false,
            )
            return
        }
        // Both reads failed here. Control falls through, and the error reported below is the
        // original refresh failure, not the cache one.
        Log.e(TAG, "refresh and cache read failed workId=$workId", cacheFailure)
    }

    // The user-facing message comes from the first fetch's exception, with fixed default text when
    // that exception has no message.
    val fallback = failure.message ?: "加载外部资源失败"
    Log.e(TAG, "load external resources failed workId=$workId refresh=$forceRefresh", failure)
    errorEvent.value = ErrorResult(message = fallback)
}
