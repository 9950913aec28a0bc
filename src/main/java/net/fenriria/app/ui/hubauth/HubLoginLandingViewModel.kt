/*
 * Drives the login landing screen through two flows: sending an email verification code, and
 * exchanging a third-party login result for a Hub JWT. Every outcome is written into one
 * MutableStateFlow that the UI observes. Each social exchange method checks its input and hands a
 * repository call to launchHubThirdPartyJwtExchange, which sets a busy guard, runs the call on the
 * IO dispatcher and maps the returned error string into UI state. Success outcomes are one-shot
 * fields that the UI must reset through the matching consume method once it has acted on them.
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
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import net.fenriria.app.auth.hub.HubSendCodeRequest
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.social.HubSocialLoginEvent

/**
 * blockCaptcha is the only public dependency, so the UI can reach it directly through this
 * ViewModel.
 */
@HiltViewModel
class HubLoginLandingViewModel @Inject constructor(
    private val api: HubAuthApiService,
    private val hubSessionRepository: HubSessionRepository,
    val blockCaptcha: HubBlockCaptchaInteractor,
) : ViewModel() {

    /**
     * All writes go through update, which applies each change atomically to the latest state, so
     * concurrent coroutines do not overwrite each other's fields.
     */
    private val _ui = MutableStateFlow(HubLoginLandingUiState())
    val ui: StateFlow<HubLoginLandingUiState> = _ui.asStateFlow()

    /**
     * navigateToCodeForEmail is a one-shot event. The UI clears it after navigating, or the
     * navigation would fire again on the next collection.
     */
    fun consumeNavigateToCode() {
        _ui.update { it.copy(navigateToCodeForEmail = null) }
    }

    fun dismissSendError() {
        _ui.update { it.copy(sendError = null) }
    }

    fun dismissHubThirdPartyLoginError() {
        _ui.update { it.copy(hubThirdPartyLoginError = null) }
    }

    /**
     * Like navigateToCodeForEmail, the success flag stays true until the UI resets it here, or it
     * would react to the same login again.
     */
    fun consumeHubThirdPartyLoginSuccess() {
        _ui.update { it.copy(hubThirdPartyLoginSucceeded = false) }
    }

    /**
     * The repository returns null on success, "network" for a connection failure and any other
     * string as text to show; for example "network" becomes Network and "bad code" becomes
     * Message("bad code").
     */
    private fun mapRepoErrToSend(err: String?): HubLoginSendError? = when (err) {
        null -> null
        "network" -> HubLoginSendError.Network
        else -> HubLoginSendError.Message(err)
    }

    private fun launchHubThirdPartyJwtExchange(block: suspend () -> String?) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so this check and the update below happen
            // before the first suspension; a second call made while an exchange is running is
            // dropped.
            if (_ui.value.hubThirdPartyBusy) return@launch
            // Clears the error and success values from any earlier attempt, so the UI does not
            // show a stale result while busy.
            _ui.update { it.copy(hubThirdPartyBusy = true, hubThirdPartyLoginError = null, hubThirdPartyLoginSucceeded = false) }
            // The block returns an error string or null, and it runs off the main thread because
            // the repository calls can block.
            val err = withContext(Dispatchers.IO) { block() }
            val mapped = mapRepoErrToSend(err)
            if (mapped === null) {
                _ui.update { it.copy(hubThirdPartyBusy = false, hubThirdPartyLoginSucceeded = true) }
            } else {
                when (mapped) {
                    is HubLoginSendError.Message ->
                        Log.w(TAG, "Hub third-party JWT exchange failed (see UI): ${mapped.text}")
                    HubLoginSendError.Network -> Log.w(TAG, "Hub third-party JWT exchange failed: network")
                }
                // busy is cleared on both the success path and the failure path, so a new attempt
                // becomes possible again.
                _ui.update { it.copy(hubThirdPartyBusy = false, hubThirdPartyLoginError = mapped) }
            }
        }
    }

    /** 小米授权码换 Hub JWT。 */
    fun exchangeXiaomiCode(code: String, state: String?, nonce: String?) {
        val c = code.trim()
        // An empty code returns without touching state, so no busy flag or error appears.
        if (c.isEmpty()) return
        launchHubThirdPartyJwtExchange {
            // A missing state or nonce is sent as an empty string, not as null.
            hubSessionRepository.hubLoginWithXiaomiCode(code = c, state = state.orEmpty(), nonce = nonce.orEmpty())
        }
    }

    /** 微信授权码换 Hub JWT。 */
    fun exchangeWeChatCode(code: String, @Suppress("UNUSED_PARAMETER") state: String?) {
        // The state argument is not used; only the trimmed code reaches the repository.
        val c = code.trim()
        if (c.isEmpty()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithWeChatFenriRiaAppCode(c)
        }
    }

    /** QQ 登录回调参数换 Hub JWT。 */
    fun exchangeQqLogin(accessToken: String, openId: String, expiresInSeconds: Long) {
        // expiresInSeconds is passed through unchecked; only the two strings are checked for
        // blankness.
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

    /** 微博移动 SDK 返回 token 换 Hub JWT。 */
    fun exchangeWeiboSdkTokens(accessToken: String, uid: String) {
        // Blank values return at once and do not raise a UI error.
        if (accessToken.isBlank() || uid.isBlank()) return
        launchHubThirdPartyJwtExchange {
            hubSessionRepository.hubLoginWithWeiboMobileAccessToken(accessToken, uid)
        }
    }

    /** Routes a social SDK result to the matching exchange, as [HubLoginLandingEventCollector] does. */
    suspend fun onHubSocialLoginEvent(event: HubSocialLoginEvent) = HubLoginLandingEventCollector(this).emit(event)

    /**
     * Both the email and the captcha verification must be non-blank after trimming; otherwise the
     * call returns silently.
     */
    fun requestSendVerificationCode(email: String, captchaVerification: String) {
        val e = email.trim()
        if (e.isEmpty()) return
        val cap = captchaVerification.trim()
        if (cap.isEmpty()) return
        viewModelScope.launch {
            // Clearing navigateToCodeForEmail here means an earlier successful send cannot trigger
            // navigation again while this request runs.
            _ui.update { it.copy(sending = true, sendError = null, navigateToCodeForEmail = null) }
            // execute is a blocking Retrofit call, hence the IO dispatcher; runCatching turns any
            // thrown exception into a null response, which is reported as Network.
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    api.sendCode(
                        HubSendCodeRequest(
                            email = e,
                            captchaVerification = cap,
                        ),
                    ).execute()
                }.getOrNull()
            }
            when {
                response == null -> {
                    _ui.update {
                        it.copy(
                            sending = false,
                            sendError = HubLoginSendError.Network,
                        )
                    }
                }
                !response.isSuccessful -> {
                    // The error body is read once and closed by use; a missing or blank body falls
                    // back to Network.
                    val body = response.errorBody()?.use { it.string().trim() }
                    val err = when {
                        !body.isNullOrEmpty() -> HubLoginSendError.Message(body)
                        else -> HubLoginSendError.Network
                    }
                    _ui.update {
                        it.copy(
                            sending = false,
                            sendError = err,
                        )
                    }
                }
                else -> {
                    // A 2xx response with no parsed body is also treated as Network.
                    val dto = response.body()
                    when {
                        dto == null -> {
                            _ui.update {
                                it.copy(
                                    sending = false,
                                    sendError = HubLoginSendError.Network,
                                )
                            }
                        }
                        !dto.success -> {
                            // A blank errorMessage counts as absent, so the UI gets Network rather
                            // than an empty message.
                            val msg = dto.errorMessage?.takeIf { it.isNotBlank() }
                            val err = when {
                                msg != null -> HubLoginSendError.Message(msg)
                                else -> HubLoginSendError.Network
                            }
                            _ui.update {
                                it.copy(
                                    sending = false,
                                    sendError = err,
                                )
                            }
                        }
                        else -> {
                            _ui.update {
                                it.copy(
                                    sending = false,
                                    navigateToCodeForEmail = e,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used for the warnings logged when a third-party exchange fails.
         */
        private const val TAG = "HubLoginLandingVM"
    }
}
