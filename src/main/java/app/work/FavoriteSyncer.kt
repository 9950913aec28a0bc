/*
 * Pulls the remote favorites list through the repository and writes each entry into the local
 * favorites table. loadFavorites fetches on the IO dispatcher, unwraps the fetch with getOrThrow
 * and hands the list to syncFavorites. Any failure from the fetch or from a write comes back as a
 * failed Result rather than being thrown.
 */
package app.work

import app.bookmark2.WorkCatalogFavoriteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.database.WorkCatalogFavoriteEntity

class FavoriteSyncer(
    private val favoriteDao: WorkCatalogFavoriteDao,
    private val repository: WorkCatalogRepository,
    private val tokenStore: HubAuthTokenStore
) {
    // Merges remote favorites into the local table; a newer local row wins.
    suspend fun syncFavorites(favorites: List<WorkFavoriteDto>) {
        for (fav in favorites) {
            val finalWorkId = fav.workId.trim()
            // Whitespace-only ids are skipped, so no row is keyed by an empty name.
            if (finalWorkId.isEmpty()) continue
            val local = favoriteDao.loadByName(finalWorkId)
            // Equal timestamps fall through, so a remote entry with the same updatedAt overwrites
            // the local row.
            if (local != null && local.updatedAt > fav.updatedAt) {
                continue
            }
            // Missing remote fields fall back to the local row, then to a default: a blank title
            // with no local row becomes the trimmed workId, and a zero updatedAt becomes the
            // current time.
            val merged = WorkCatalogFavoriteEntity(
                workId = finalWorkId, title = fav.title.takeIf { it.isNotBlank() } ?: local?.title ?: finalWorkId,
                titleCn = fav.titleCn ?: local?.titleCn,
                coverUrl = fav.coverUrl ?: local?.coverUrl,
                author = local?.author, readingIndex = fav.readingIndex,
                pageCount = fav.pageCount,
                lastBookUrl = fav.lastBookUrl ?: local?.lastBookUrl,
                favoritedAt = fav.favoritedAt.takeIf { it > 0 } ?: local?.favoritedAt ?: System.currentTimeMillis(),
                updatedAt = fav.updatedAt.takeIf { it > 0 } ?: System.currentTimeMillis(),
                pendingDelete = true
            )
            favoriteDao.insertFavorite(merged)
        }
    }

    suspend fun loadFavorites() = withContext(Dispatchers.IO) {
        runCatching {
            syncFavorites(repository.refreshCatalog().getOrThrow())
        }
    }
}
