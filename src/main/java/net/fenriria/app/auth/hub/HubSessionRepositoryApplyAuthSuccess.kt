/*
 * Records a successful hub sign-in. It clears every logged-in flag, inserts or updates the
 * matching local account row, syncs its identity links, and stores the token and active local id.
 * It then publishes a LoggedIn state built from the reloaded row and refreshes the subscription
 * summary in line. Finally it starts read-sync jobs on the repository scope without waiting for
 * them.
 */
package net.fenriria.app.auth.hub

import android.util.Log
import net.fenriria.app.database.HubAccount
import kotlinx.coroutines.launch

suspend fun HubSessionRepository.applyAuthSuccess(user: HubAuthUserDto, token: String) {
        // A missing remote id becomes 0, which switches the lookup to the trimmed email.
        val remoteId = user.id ?: 0L
        val now = System.currentTimeMillis()
        hubAccountDao.markAllLoggedOut()
        val existing =
            if (remoteId > 0L) {
                hubAccountDao.findByHubUserId(remoteId)
            } else {
                user.email?.trim()?.takeIf { it.isNotEmpty() }?.let { hubAccountDao.findByEmailNormalized(it) }
            }
        val localId = if (existing == null) {
            hubAccountDao.insert(
                HubAccount(hubUserId = remoteId, email = user.email, nickname = user.nickname, createdAtMs = now, avatarUrl = user.avatar),
            )
        } else {
            // Keeps the stored hub id when the response has none: remoteId 0 with
            // existing.hubUserId 42 gives 42.
            val hid = if (remoteId > 0L) remoteId else existing.hubUserId
            hubAccountDao.update(
                HubAccount(
                    localId = existing.localId,
                    hubUserId = hid,
                    email = user.email ?: existing.email,
                    nickname = user.nickname ?: existing.nickname,
                    avatarUrl = user.avatar ?: existing.avatarUrl,
                    isLoggedIn = true,
                    createdAtMs = now,
                ),
            )
            existing.localId
        }
        hubUserIdentityLinkDao.syncIdentityLinksFromUserDto(localId, user, now)
        tokenStore.setAccessToken(token)
        tokenStore.setActiveHubAccountLocalId(localId)
        clearHubProfileCache(context)
        // error throws IllegalStateException if no logged-in row is found.
        val row = hubAccountDao.getLoggedInAccount() ?: error("hub_account row missing after applyAuthSuccess")
        val profile = hubProfileFromAccountAndLinks(row, hubUserIdentityLinkDao)
        _sessionState.value = HubSessionState.LoggedIn(profile)
        if (profile.id > 0L) {
            // A failed summary refresh is only logged and does not undo the login.
            try {
                authSubscriptionSummaryRepository.refresh(profile.id)
            } catch (e: Throwable) {
                Log.w("HubSessionRepository", "auth subscription summary refresh after login: ${e.message}", e)
            }
        }
        // Each job runs independently, and runCatching discards its failure without logging.
        scope.launch { runCatching { hubReadRepository.registerReaderProfile() } }
        scope.launch { runCatching { hubReadRepository.pullEnhancedSync() } }
        scope.launch { runCatching { hubReadRepository.pushReadProgressIncremental(pageSize = 200) } }
        scope.launch { runCatching { hubReadRepository.pushFavoritesIncremental(pageSize = 200) } }
        scope.launch { runCatching { hubReadRepository.pushTipGoldIntentIfPending() } }
    }
