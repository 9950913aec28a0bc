/*
 * Wraps a work-detail API and a local catalog cache, running its suspend methods on the IO
 * dispatcher. Each loading method passes the cache a lambda that performs the matching network
 * request. The loading methods return a Result, so thrown exceptions become failures instead of
 * propagating. readCachedDetail is not wrapped this way. syncAuthorWorks patches an existing
 * cached detail with an author-works preview.
 */
package app.workdetail

import android.util.Log
import app.work.WorkCatalogLocalCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.ui.workdetail.WorkDetailApi

class WorkDetailRepository(
    private val workDetailApi: WorkDetailApi,
    private val localCache: WorkCatalogLocalCache,
) {
    suspend fun loadDetail(
        workId: String,
        forceRefresh: Boolean,
    ): Result<WorkDetailResponseEnvelope> = withContext(Dispatchers.IO) {
        runCatching {
            localCache.loadWorkDetail(
                workId = workId,
                forceRefresh = forceRefresh,
                apiCall = { workDetailApi.getWorkDetail(workId = workId, includeResources = false) },
            )
        }
    }

    suspend fun refreshDetail(
        workId: String,
        includeResources: Boolean,
    ): Result<WorkDetailResponseEnvelope> = withContext(Dispatchers.IO) {
        runCatching {
            // There is no forceRefresh flag here, because this path always goes through
            // refreshWorkDetail.
            localCache.refreshWorkDetail(
                workId = workId,
                apiCall = { workDetailApi.getWorkDetail(workId = workId, includeResources = includeResources) },
            )
        }
    }

    suspend fun fetchDetail(
        workId: String,
        forceRefresh: Boolean,
    ): Result<WorkExternalResourcesDto> = withContext(Dispatchers.IO) {
        runCatching {
            localCache.loadExternalResources(
                workId = workId,
                forceRefresh = forceRefresh,
                apiCall = { workDetailApi.getWorkExternalResources(workId = workId) },
            )
        }
    }

    suspend fun readCachedDetail(
        workId: String,
    ): WorkDetailDto? = withContext(Dispatchers.IO) {
        // This is not wrapped in runCatching, so a cache exception reaches the caller directly.
        localCache.getDetail(workId)
    }

    suspend fun fetchWorkResources(
        workId: String,
        sourceScope: String,
        cursor: String,
    ): Result<WorkResourceScopeResponseDto?> = withContext(Dispatchers.IO) {
        runCatching {
            localCache.loadWorkResources(
                workId = workId,
                sourceScope = sourceScope,
                cursor = cursor,
                apiCall = {
                    val scope = localCache.getDetail(workId)?.tieba?.sourceScope ?: sourceScope
                    val scopes = scope.takeIf { it.isNotBlank() }?.let { "[\"$it\"]" } ?: "[]"
                    workDetailApi.getWorkResources(
                        workId = workId,
                        sources = scopes,
                        cursor = cursor,
                    )
                },
            )
        }
    }

    companion object {
        fun syncAuthorWorks(
            repository: WorkDetailRepository,
            workId: String,
            dto: AuthorWorksListDto,
        ) {
            val localCache = repository.localCache
            val works = dto.works
            val totalCount = dto.totalCount
            // Without a cached detail there is nothing to patch, so the sync is dropped.
            val cached = localCache.getDetail(workId) ?: return
            // Only a short preview of the author's works is kept in the cached detail
            val other = works.take(6)
            // For example, 10 works with totalCount 42 store 6 preview entries and a count of 42.
            val synced = cached.copy(
                authorOtherWorks = other,
                authorOtherWorksCount = totalCount,
            )
            localCache.putDetail(workId, synced)
            Log.i(
                "WorkDetailRepository",
                "detail cache synced author works workId=$workId count=$totalCount preview=${other.size}",
            )
        }
    }
}
