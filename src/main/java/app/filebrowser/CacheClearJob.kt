/*
 * Runs RemoteCoroutineTask with the cache on the IO dispatcher and refreshes navigation only when
 * it returns true.
 */
package app.filebrowser

import app.home2.AppHomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearJob(private val cache: RemoteLibraryViewModel, private val host: AppHomeState) {
    suspend fun run() {
        val cleared = withContext(Dispatchers.IO) { RemoteCoroutineTask(cache = cache) }
        if (cleared) host.navController.refresh()
    }
}
