/*
 * Runs the reading progress Hub sync on the caller's context; any Throwable is logged as a
 * warning, not rethrown.
 */
package net.fenriria.app.auth.hub

import android.util.Log

/** 登入後同步閱讀進度至 Hub。 */
internal suspend fun syncReadingProgressAfterLogin(repository: HubSessionRepository) {
    try {
        repository.readingProgressHubSync.sync()
    } catch (e: Throwable) {
        Log.w("HubSessionRepository", "Reading progress hub sync after login failed: ${e.message}", e)
    }
}
