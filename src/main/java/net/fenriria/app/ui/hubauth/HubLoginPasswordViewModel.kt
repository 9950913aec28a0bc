/*
 * Holds the hub login screen's state in one StateFlow and runs both password login and third-party
 * token exchanges against it. Password login calls the API directly and reads the response layer
 * by layer: transport, HTTP status, body, success flag, then data. Third-party exchanges go
 * through one shared launcher. That launcher expects a repository call that returns an error
 * string, or null on success. Error, success and navigation fields are one-shot: the screen reacts
 * to them and then clears them through the dismiss and consume methods.
 */
package net.fenriria.app.ui.hubauth

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.HubLoginPasswordRequest
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.social.HubSocialLoginEvent

@HiltViewModel
class HubLoginPasswordViewModel @Inject constructor(
    private val api: HubAuthApiService,
    private val hubSessionRepository: HubSessionRepository,
) : ViewModel() {

    /**
     * Every change goes through update, so each one is a copy of the whole state and is published
     * as a single emission.
     */
    private val _ui = MutableStateFlow(HubLoginPasswordUiState())
    val ui: StateFlow<HubLoginPasswordUiState> = _ui.asStateFlow()

    fun dismissError() {
        _ui.update { it.copy(error = null) }
    }

    fun dismissHubThirdPartyLoginError() {
        _ui.update { it.copy(hubThirdPartyLoginError = null) }
    }

    fun consumeHubThirdPartyLoginSuccess() {
        _ui.update { it.copy(hubThirdPartyLoginSucceeded = false) }
    }

    /** 清除前往邮箱验证页的导航目标。 */
    fun consumeNavigateToVerifyEmail() {
        _ui.update { it.copy(navigateToVerifyEmail = null) }
    }

    /**
     * Null means success. The string "network" becomes Network, and any other string is shown
     * as-is; for example, "bad code" becomes Message("bad code").
     */
    private fun mapRepoErrToPassword(msg: String?): HubLoginPasswordError? = when (msg) {
        null -> null
        "network" -> HubLoginPasswordError.Network
        else -> HubLoginPasswordError.Message(msg)
    }

    private fun launchHubThirdPartyJwtExchange(block: suspend () -> String?) {
        viewModelScope.launch {
            // If an exchange is already in flight, the call returns without doing anything. The
            // check and the busy flag below are both done before the coroutine first suspends.
            if (_ui.value.hubThirdPartyBusy) return@launch
            // Clears the previous outcome so the screen cannot react to a stale error or success
            // from an earlier attempt.
            _ui.update { it.copy(hubThirdPartyBusy = true, hubThirdPartyLoginError = null, hubThirdPartyLoginSucceeded = false) }
            // The block runs on the IO dispatcher, and its result is the repository's error text,
            // or null on success.
            val err = withContext(Dispatchers.IO) { block() }
            val mapped = mapRepoErrToPassword(err)
            if (mapped == null) {
                _ui.update { it.copy(hubThirdPartyBusy = false, hubThirdPartyLoginSucceeded = true) }
            } else {
                // Logging only. The mapped error is also placed in the state for the screen to
                // show.
                when (mapped) {
                    is HubLoginPasswordError.Message ->
                        Log.w(TAG, "Hub third-party JWT exchange failed (see UI): ${mapped.text}")
                    HubLoginPasswordError.Network -> Log.w(TAG, "Hub third-party JWT exchange failed: network")
                }
                _ui.update { it.copy(hubThirdPartyBusy = false, hubThirdPartyLoginError = mapped) }
            }
        }
    }

    fun exchangeXiaomiCode(code: String, state: String?, nonce: String?) {
        // The code is trimmed, and a blank code is dropped without changing any state.
        val c = code.trim()
        if (c.isEmpty()) return
        launchHubThirdPartyJwtExchange {
            // A missing state or nonce is passed on as an empty string.
            hubSessionRepository.hubLoginWithXiaomiCode(c, state.orEmpty(), nonce.orEmpty())
        }
    }

    /**
     * The state parameter is accepted but not passed on; only the trimmed code reaches the
     * repository.
     */
    fun exchangeWeChatCode(code: String, @Suppress("UNUSED_PARAMETER") state: String?) {
        val c = code.trim()
        if (c.isEmpty()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithWeChatFenriRiaAppCode(c)
        }
    }

    fun exchangeQqLogin(accessToken: String, openId: String, expiresInSeconds: Long) {
        // Both the token and the openId must be non-blank; expiresInSeconds is passed through
        // unchecked.
        if (accessToken.isBlank() || openId.isBlank()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithQqFenriRiaApp(accessToken, openId, expiresInSeconds)
        }
    }

    fun exchangeWeiboCode(code: String) {
        val c = code.trim()
        if (c.isEmpty()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithWeiboFenriRiaAppCode(c)
        }
    }

    fun exchangeWeiboSdkTokens(accessToken: String, uid: String) {
        if (accessToken.isBlank() || uid.isBlank()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithWeiboMobileAccessToken(accessToken, uid)
        }
    }

    /** Routes a social SDK result to the matching exchange, as [HubLoginPasswordEventCollector] does. */
    suspend fun onHubSocialLoginEvent(event: HubSocialLoginEvent) = HubLoginPasswordEventCollector(this).emit(event)

    /**
     * Edits are ignored while a login is running, so the fields on screen stay the ones that were
     * sent. Any edit clears the shown error.
     */
    fun onEmailChange(raw: String) {
        if (_ui.value.loggingIn) return
        _ui.update { it.copy(email = raw, error = null) }
    }

    fun onPasswordChange(raw: String) {
        if (_ui.value.loggingIn) return
        _ui.update { it.copy(password = raw, error = null) }
    }

    fun login() {
        // The email is trimmed, but the password is sent exactly as typed.
        val email = _ui.value.email.trim()
        val password = _ui.value.password
        // Blocks empty submissions and a second submit while one is still pending.
        if (email.isEmpty() || password.isEmpty() || _ui.value.loggingIn) return
        viewModelScope.launch {
            _ui.update { it.copy(loggingIn = true, error = null) }
            val response = withContext(Dispatchers.IO) {
                // Any exception from building or running the call becomes null here, and that null
                // is reported as a Network error.
                runCatching { api.appLoginWithPassword(HubLoginPasswordRequest(email, password)).execute() }.getOrNull()
            }
            if (response == null) {
                _ui.update { it.copy(loggingIn = false, error = HubLoginPasswordError.Network) }
                return@launch
            }
            if (!response.isSuccessful) {
                // The error body is read and then closed. Empty text falls back to Network; for
                // example, a 401 with the body "wrong password" becomes Message("wrong password").
                val errText = response.errorBody()?.use { it.string()?.trim().orEmpty() }.orEmpty()
                val errMode = if (errText.isNotEmpty()) {
                    HubLoginPasswordError.Message(errText)
                } else {
                    HubLoginPasswordError.Network
                }
                _ui.update { it.copy(loggingIn = false, error = errMode) }
                return@launch
            }
            val body = response.body()
            if (body == null) {
                _ui.update { it.copy(loggingIn = false, error = HubLoginPasswordError.Network) }
                return@launch
            }
            // The request succeeded at the HTTP level, but the body's success flag reports a
            // failure.
            if (!body.success) {
                _ui.update {
                    val errObj: HubLoginPasswordError = when {
                        !body.errorMessage.isNullOrBlank() ->
                            HubLoginPasswordError.Message(body.errorMessage)
                        else -> HubLoginPasswordError.Network
                    }
                    it.copy(loggingIn = false, error = errObj)
                }
                return@launch
            }
            val data = body.data
            // The verification check runs before the token check, so this branch wins even if a
            // token is present. A blank server email falls back to the email the user typed.
            if (data?.needsEmailVerification == true) {
                val em = data.email?.trim().orEmpty().ifEmpty { email }
                _ui.update {
                    it.copy(
                        loggingIn = false,
                        navigateToVerifyEmail = em,
                    )
                }
                return@launch
            }
            val token = data?.token
            val user = data?.user
            // A missing token or user is treated as a Network error, and nothing is saved.
            if (token.isNullOrBlank() || user == null) {
                _ui.update { state -> state.copy(loggingIn = false, error = HubLoginPasswordError.Network) }
                return@launch
            }
            // The session is saved before loginSucceeded is set, so anything reacting to success
            // already finds it stored.
            withContext(Dispatchers.IO) {
                hubSessionRepository.applyAuthSuccess(token, user)
            }
            _ui.update { state -> state.copy(loggingIn = false, loginSucceeded = true) }
        }
    }

    companion object {
        private const val TAG = "HubLoginPasswordVM"
    }
}
