/*
 * Holds the password-login screen state as an immutable value whose defaults mean empty inputs, no
 * request, no error and no success, for password and third-party login alike.
 */
package net.fenriria.app.ui.hubauth

data class HubLoginPasswordUiState(
    val email: String = "",
    val password: String = "",
    val loggingIn: Boolean = false,
    val error: HubLoginPasswordError? = null,
    val loginSucceeded: Boolean = false,
    val navigateToVerifyEmail: String? = null,
    /** 第三方登录进行中 */
    val hubThirdPartyBusy: Boolean = false,
    val hubThirdPartyLoginError: HubLoginPasswordError? = null,
    val hubThirdPartyLoginSucceeded: Boolean = false,
)
