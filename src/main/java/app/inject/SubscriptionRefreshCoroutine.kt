/*
 * Refreshes the subscription summary for the logged-in user, skipping the call when no one is
 * logged in or the profile id is not positive; a failure is only logged.
 */
package app.inject

import android.util.Log
import net.fenriria.app.auth.hub.HubSessionState

internal suspend fun ReaderViewModel.subscriptionRefreshCoroutine() {
    val state = sessionRepository.sessionState.value as? HubSessionState.LoggedIn ?: return
    val profile = state.profile ?: return
    if (profile.id <= 0L) return
    runCatching {
        subscriptionSummaryRepository.refresh(profile.id)
    }.onFailure {
        Log.w("AppViewModel", "refreshHubAuthSubscriptionSummary failed: ${it.message}", it)
    }
}
