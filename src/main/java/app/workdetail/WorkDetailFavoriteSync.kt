/*
 * Toggles a work's favorite state in both the local favorite table and the hub, using the view
 * model's loaded detail, favorite flag and stores. Removing deletes the local row first and puts
 * it back if the hub call fails. Adding writes the local row first, then upserts it to the hub and
 * marks it synced only on success. The result is null, FavoriteAdded, FavoriteRemoved or
 * FavoriteFailed with a message.
 */
package app.workdetail

import android.util.Log
import app.work.resolveFavoriteBookUrl
import net.fenriria.app.database.WorkCatalogFavoriteEntity

internal class WorkDetailFavoriteSync(
    private val viewModel: WorkDetailViewModel2,
) {
    suspend operator fun invoke(): Any? {
        // Returns null and changes nothing unless a DetailSuccess with a detail is loaded and its
        // id is not blank after trimming; for example, an id of " " trims to empty and exits here.
        val state = viewModel.toasterFlow.value as? DetailSuccess ?: return null
        val wd = state.detail ?: return null
        val workId = wd.id.trim().ifEmpty { return null }

        if (viewModel.favoriteFlagState.value) {
            // 取消收藏：先清本地记录，再推 hub remove
            val cacheEntity = viewModel.favoriteStore.loadByName(workId)
            viewModel.favoriteStore.deleteByWorkId(workId)
            viewModel.favoriteFlagState.value = false
            viewModel.workCatalogRepository.removeFavorite(workId).onFailure { err ->
                // hub 失败：恢复本地记录并还原收藏标记
                if (cacheEntity != null) {
                    // The restored copy is marked dirty; if no row existed before, only the flag
                    // is restored.
                    viewModel.favoriteStore.insertFavorite(cacheEntity.copy(isDirty = true))
                }
                viewModel.favoriteFlagState.value = true
                val msg = err.message ?: "取消收藏同步失败"
                Log.w(
                    "WorkDetailViewModel",
                    "favorite remove hub sync failed workId=$workId: $msg",
                    err,
                )
                return FavoriteFailed(msg)
            }
            return FavoriteRemoved
        }

        // 添加收藏
        val now = System.currentTimeMillis()
        val resolvedBookUrl = resolveFavoriteBookUrl(
            workId,
            viewModel.bookUrl,
            viewModel.settings,
            viewModel.favoriteStore,
        )
        // A blank URL is only logged here, but it is still used for the book lookup and stored in
        // the new entity.
        if (resolvedBookUrl != null && !resolvedBookUrl.isBlank()) {
            viewModel.bookUrl = resolvedBookUrl
        } else {
            Log.w(
                "WorkDetailViewModel",
                "favorite without linked book url workId=$workId",
            )
        }
        val cacheEntity =
            resolvedBookUrl?.let { viewModel.settings.loadBookByUrl(it) }
        val entity = WorkCatalogFavoriteEntity(
            workId,
            wd.title,
            wd.coverUrl,
            wd.author,
            wd.status,
            cacheEntity?.chapterIndex ?: 0,
            cacheEntity?.pageCount ?: 0,
            resolvedBookUrl,
            now,
            now,
            false,
        )
        viewModel.favoriteStore.insertFavorite(entity)
        viewModel.favoriteFlagState.value = true
        // A hub failure here leaves the local row and the true flag in place, and
        // markServerBookSynced is not called.
        viewModel.workCatalogRepository.upsertBook(workId, entity).onFailure { err ->
            val msg = err.message ?: "收藏同步失败"
            Log.w(
                "WorkDetailViewModel",
                "favorite upsert hub sync failed workId=$workId: $msg",
                err,
            )
            return FavoriteFailed(msg)
        }
        viewModel.favoriteStore.markServerBookSynced(workId)
        return FavoriteAdded
    }
}
