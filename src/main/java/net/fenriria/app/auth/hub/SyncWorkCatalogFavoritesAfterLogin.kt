/*
 * Loads work catalog favorites through the repository, logging any thrown failure as a warning
 * rather than propagating it.
 */
package net.fenriria.app.auth.hub

import android.util.Log

/** 登入後同步作品目錄收藏。 */
internal suspend fun syncWorkCatalogFavoritesAfterLogin(repository: HubSessionRepository) {
    try {
        repository.workCatalogFavoriteSync.loadFavorites()
    } catch (e: Throwable) {
        Log.w("HubSessionRepository", "Work catalog favorite sync after login failed: ${e.message}", e)
    }
}
