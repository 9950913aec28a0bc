/*
 * Runs the daily reading stats Hub sync on the caller's context, logging any thrown failure as a
 * warning instead of propagating it.
 */
package net.fenriria.app.auth.hub

import android.util.Log

/** 登入後同步每日閱讀統計至 Hub。 */
internal suspend fun syncReadingDailyStatsAfterLogin(repository: HubSessionRepository) {
    try {
        repository.readingDailyStatsHubSync.sync()
    } catch (e: Throwable) {
        Log.w("HubSessionRepository", "Reading daily stats hub sync after login failed: ${e.message}", e)
    }
}
