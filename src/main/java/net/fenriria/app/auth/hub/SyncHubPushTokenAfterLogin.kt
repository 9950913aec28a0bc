/*
 * Refreshes the Hub pusher registration on the IO dispatcher, logging any failure as a warning
 * instead of rethrowing it.
 */
package net.fenriria.app.auth.hub

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 登入後向 Hub 同步推播 token。 */
internal suspend fun syncHubPushTokenAfterLogin(repository: HubSessionRepository) {
    try {
        // Moves the registration refresh off the caller's dispatcher onto the IO pool.
        withContext(Dispatchers.IO) {
            repository.hubPushRepository.refreshHubPusherRegistration()
        }
    } catch (e: Throwable) {
        Log.w("HubSessionRepository", "Hub push token sync after login failed: ${e.message}", e)
    }
}
