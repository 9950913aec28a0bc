/*
 * Snapshot of the login landing screen's state; the defaults describe an idle screen with no error
 * and no navigation pending.
 */
package net.fenriria.app.ui.hubauth

data class HubLoginLandingUiState(
    val sending: Boolean = false,
    val sendError: HubLoginSendError? = null,
    val navigateToCodeForEmail: String? = null,
    val hubThirdPartyBusy: Boolean = false,
    val hubThirdPartyLoginError: HubLoginSendError? = null,
    val hubThirdPartyLoginSucceeded: Boolean = false,
)
