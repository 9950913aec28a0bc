/*
 * Exposes stored favorites as observable state and lets callers change the chapter URL saved on a
 * favorite.
 */
package app.work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal class WorkCatalogFavoritesViewModel(
    val favoriteDao: WorkCatalogFavoriteDao,
    val lookupDao: WorkLookupDao,
    val repository: WorkCatalogRepository,
) : ViewModel() {

    /**
     * Starts as an empty list and keeps collecting from the DAO for 5 seconds after the last
     * subscriber leaves.
     */
    val favorites = favoriteDao.observeFavorites()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** 更新收藏作品的章节 URL。 */
    suspend fun updateLastBookUrl(workId: String, bookUrl: String) {
        // A missing favorite or an unchanged URL returns without writing, so updatedAt moves only
        // on a real change.
        val current = favoriteDao.loadByName(workId) ?: return
        if (current.lastBookUrl == bookUrl) return
        favoriteDao.insertFavorite(
            current.copy(
                lastBookUrl = bookUrl,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

}
