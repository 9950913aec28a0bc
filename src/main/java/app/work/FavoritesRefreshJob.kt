/*
 * Pulls the remote catalog through the view model's repository and writes each item into the local
 * favorites store, merged with any existing local row. A failed fetch is logged and ends the run,
 * as does an empty list. Otherwise every item is inserted with dirty set to true.
 */
package app.work

import android.util.Log
import net.fenriria.app.database.WorkCatalogFavoriteEntity

internal class FavoritesRefreshJob(private val viewModel: WorkCatalogFavoritesViewModel) {
    suspend fun run() {
        // On failure the error is logged and run returns at once, so no local row changes.
        val items = viewModel.repository.refreshCatalog().getOrElse {
            Log.w("WorkCatalogFavoritesVM", "refresh favorites from hub failed: ${it.message}", it)
            return
        }
        if (items.isEmpty()) return
        // Captured once, so every fallback time written in this run is the same value.
        val now = System.currentTimeMillis()
        // The local row is looked up by the trimmed id. Author comes only from the local row.
        // favoritedAt takes a positive remote value, then the local value, then now. updatedAt
        // skips the local row and falls straight to now.
        items.forEach { item ->
            val local = viewModel.favoriteDao.loadByName(item.workId.trim())
            // 远端字段为空时回退到本地记录
            viewModel.favoriteDao.insertFavorite(
                WorkCatalogFavoriteEntity(
                    workId = item.workId,
                    title = item.title.ifBlank { local?.title ?: item.workId },
                    titleCn = item.titleCn ?: local?.titleCn,
                    coverUrl = item.coverUrl ?: local?.coverUrl,
                    author = local?.author,
                    readingIndex = item.readingIndex,
                    pageCount = item.pageCount,
                    lastBookUrl = item.lastBookUrl ?: local?.lastBookUrl,
                    favoritedAt = item.favoritedAt.takeIf { it > 0 } ?: local?.favoritedAt ?: now,
                    updatedAt = item.updatedAt.takeIf { it > 0 } ?: now,
                    dirty = true
                )
            )
        }
    }
}
