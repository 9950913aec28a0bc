/*
 * Wraps two catalog API calls, removing a favorite work and resolving a URL to a work, as suspend
 * functions that run on the IO dispatcher and return a Result instead of throwing. Each trims its
 * input and fails at once on blank input, with no network call. A non-2xx status, a missing body
 * or a false success flag counts as failure and is logged.
 */
package app.work

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.ui.workcatalog.WorkCatalogApi

class WorkCatalogRepository(
    private val api: WorkCatalogApi
) {
    /**
     * Succeeds only when the HTTP status, the body and the body's success flag all agree; an
     * exception from the call itself also ends as a failed Result.
     */
    suspend fun removeFavorite(workId: String): Result<Unit> = withContext(Dispatchers.IO) {
        val normalizedWorkId = workId.trim()
        if (normalizedWorkId.isEmpty()) {
            return@withContext Result.failure(IllegalArgumentException("empty work id"))
        }
        runCatching {
            val resp = api.removeFavorite(normalizedWorkId)
            val status = resp.raw()
            val body = resp.body()
            if (!status.isSuccessful || body == null || !body.success) {
                // Message precedence: non-blank server errorMessage, then non-blank HTTP status
                // message, then a fixed fallback text.
                val detail = (body?.errorMessage?.takeIf { it.isNotBlank() }
                    ?: status.message.takeIf { it.isNotBlank() }
                    ?: "favorite remove failed")
                Log.w(
                    "WorkCatalogRepository",
                    "favorite remove failed workId=$normalizedWorkId code=${status.code} message=$detail"
                )
                // error() throws IllegalStateException, which runCatching turns into the failure,
                // so onFailure logs it a second time at error level.
                error(detail)
            }
            Log.i("WorkCatalogRepository", "favorite remove ok workId=$normalizedWorkId")
            Unit
        }.onFailure { error ->
            Log.e("WorkCatalogRepository", "favorite remove failed workId=$normalizedWorkId", error)
        }
    }

    suspend fun resolveWorkUrl(url: String): Result<WorkResolveUrlResponseDto> = withContext(Dispatchers.IO) {
        val normalizedUrl = url.trim()
        if (normalizedUrl.isEmpty()) {
            return@withContext Result.failure(IllegalArgumentException("empty url"))
        }
        runCatching {
            val resp = api.resolveWorkUrl(
                WorkResolveUrlRequestDto(url = normalizedUrl)
            )
            val status = resp.raw()
            val body = resp.body()
            // Unlike removal, a success without data also fails, which lets the smart cast below
            // return body.data as non-null.
            if (!status.isSuccessful || body == null || !body.success || body.data == null) {
                val detail = (body?.errorMessage?.takeIf { it.isNotBlank() }
                    ?: status.message.takeIf { it.isNotBlank() }
                    ?: "resolve-url failed")
                Log.w(
                    "WorkCatalogRepository",
                    "resolve-url failed code=${status.code} message=$detail"
                )
                error(detail)
            }
            body.data.also { dto ->
                Log.i(
                    "WorkCatalogRepository",
                    "resolve-url ok workId=${dto.workId} source=${dto.source} url=$normalizedUrl"
                )
            }
        }.onFailure { error ->
            Log.e("WorkCatalogRepository", "resolve-url failed url=$normalizedUrl", error)
        }
    }
}
