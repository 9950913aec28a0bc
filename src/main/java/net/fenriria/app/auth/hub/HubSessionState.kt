/*
 * Hub session is one of three states, and only LoggedIn carries a profile.
 */
package net.fenriria.app.auth.hub

sealed interface HubSessionState {
    data object Loading : HubSessionState
    data object LoggedOut : HubSessionState
    data class LoggedIn(val profile: HubUserProfile) : HubSessionState
}
