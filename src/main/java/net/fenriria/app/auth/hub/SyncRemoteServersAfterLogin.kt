/*
 * Runs the remote servers Hub sync; any failure is caught and logged with only its message.
 */
package net.fenriria.app.auth.hub

import android.util.Log

/** 登入後同步遠端伺服器至 Hub。 */
internal suspend fun syncRemoteServersAfterLogin(repository: HubSessionRepository) {
    try {
        repository.remoteServersHubSync.sync()
    } catch (e: Throwable) {
        Log.w("HubSessionRepository", "Remote servers hub sync after login failed: ${e.message}")
    }
}
