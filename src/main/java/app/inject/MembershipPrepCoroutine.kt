/*
 * Waits a bounded time for the hub session to restore, then refreshes the subscription summary for
 * a logged-in user with a positive profile id.
 */
package app.inject

import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull
import net.fenriria.app.auth.hub.HubSessionState

internal suspend fun ReaderViewModel.membershipPrepCoroutine() {
    val timeoutMs = 8_000L
    val s = withTimeoutOrNull(timeoutMs) {
        sessionRepository.ensureHubRestoredBeforeColdStartUi()
    }
    // Even after a timeout, the code goes on with whatever session state is current.
    if (s == null) {
        Log.w("AppViewModel", "prepareMembershipStateBeforeStartupAds(async): session still Loading after ${timeoutMs}ms")
    }
    val state = sessionRepository.sessionState.value
    if (state !is HubSessionState.LoggedIn || state.profile.id <= 0L) return
    runCatching {
        subscriptionSummaryRepository.refresh(state.profile.id)
    }.onFailure {
        Log.w("AppViewModel", "prepareMembershipStateBeforeStartupAds(async): refresh failed: ${it.message}", it)
    }
}
