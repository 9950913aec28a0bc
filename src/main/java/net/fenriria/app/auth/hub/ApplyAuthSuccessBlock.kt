/*
 * Records a successful hub login locally. It clears the active flag on every account row, then
 * inserts or updates the row matching this user and marks it active. It syncs identity links,
 * stores the token and active local id, and clears the profile cache. It then publishes LoggedIn
 * from the re-read active row and returns the Job of a background remote-servers sync. Matching
 * uses the hub user id when it is positive, and otherwise the trimmed, non-empty email.
 */
package net.fenriria.app.auth.hub

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenriria.app.database.HubAccount

internal suspend fun HubSessionRepository.applyAuthSuccessBlock(user: HubAuthUserDto, token: String): Job {
    // A missing id becomes 0, which the lookup below treats as having no hub id.
    val hubUserId = user.id ?: 0L
    val now = System.currentTimeMillis()
    // This must run before the upsert, so the row marked active below is the one getActiveAccount
    // should return.
    hubAccountDao.deactivateAll()
    val existing =
        if (hubUserId <= 0L) {
            val em = user.email?.trim()?.takeIf { it.isNotEmpty() }
            if (em != null) hubAccountDao.findByEmail(em) else null
        } else {
            hubAccountDao.findByHubUserId(hubUserId)
        }
    val localId =
        if (existing == null) {
            hubAccountDao.insert(
                HubAccount(
                    hubUserId = hubUserId,
                    email = user.email,
                    nickname = user.nickname,
                    avatar = user.avatar,
                    isActive = true,
                    updatedAt = now,
                ),
            )
        } else {
            // A non-positive incoming id never overwrites a stored one: incoming 0 with a stored
            // hubUserId of 42 keeps 42. Null profile fields likewise keep the stored values.
            val keepHubId = if (hubUserId > 0L) hubUserId else existing.hubUserId
            hubAccountDao.update(
                existing.copy(
                    hubUserId = keepHubId,
                    email = user.email ?: existing.email,
                    nickname = user.nickname ?: existing.nickname,
                    avatar = user.avatar ?: existing.avatar,
                    isActive = true,
                    updatedAt = now,
                ),
            )
            existing.localId
        }
    syncIdentityLinksFromUserDto(hubUserIdentityLinkDao, localId, user, now)
    tokenStore.setAccessToken(token)
    tokenStore.setActiveHubAccountLocalId(localId)
    clearHubProfileCache(context)
    val account =
        hubAccountDao.getActiveAccount()
            ?: error("hub_account row missing after applyAuthSuccess")
    // The profile is built from the re-read row, so the merged values are published rather than
    // the raw DTO.
    _sessionState.value = HubSessionState.LoggedIn(hubProfileFromAccountAndLinks(account, hubUserIdentityLinkDao))
    // Sync failures are logged and not rethrown, so they do not undo the login.
    return scope.launch {
        runCatching { remoteServersHubSync.sync() }.onFailure { e ->
            Log.w("HubSessionRepository", "Remote servers hub sync after login failed: ${e.message}")
        }
    }
}
