/*
 * Drives the screen where a user enters a six-digit emailed code, and turns a complete code into
 * one of three actions chosen by the "purpose" argument: a login request, an email change through
 * the session repository, or handing the code to a change-password screen. Every outcome is
 * written into one MutableStateFlow that the UI observes. One-shot flags stay set until the
 * matching consume method clears them. A resend cooldown coroutine starts on creation and restarts
 * after a resend with no error. The loggingIn and sendingResend flags block overlapping requests.
 */
package net.fenriria.app.ui.hubauth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import net.fenriria.app.auth.hub.HubLoginCodeRequest
import net.fenriria.app.auth.hub.HubSendCodeRequest
import net.fenriria.app.auth.hub.HubSessionRepository

@HiltViewModel
class HubLoginCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val api: HubAuthApiService,
    private val hubSessionRepository: HubSessionRepository,
    val blockCaptcha: HubBlockCaptchaInteractor,
) : ViewModel() {

    /**
     * The email arrives URL-encoded. A missing key gives an empty string, which makes
     * submitChangeEmail, loginWithCode and resendWithCaptcha return without doing anything.
     */
    private val encodedEmail: String = savedStateHandle["email"] ?: ""
    /** 为 true 时验证码登录走 loginWithCode，否则走 appLoginWithCode。 */
    private val legacyVerify: Boolean = savedStateHandle["legacy"] ?: false
    /**
     * The code compares this with "login", "change_email" and "change_password". Any other value
     * makes a full code do nothing, because onCodeChange falls through to loginWithCode, which
     * returns unless purpose is "login".
     */
    private val purpose: String = savedStateHandle["purpose"] ?: "login"

    private val _ui = MutableStateFlow(HubLoginCodeUiState(purpose, decodeEmail(encodedEmail)))
    val ui: StateFlow<HubLoginCodeUiState> = _ui.asStateFlow()

    /**
     * Holds the single running countdown so restartCountdown can cancel it first. Without that,
     * two loops would both write countdownSec.
     */
    private var countdownJob: Job? = null

    init {
        // The cooldown starts as soon as the ViewModel exists, so resendWithCaptcha refuses to
        // send until countdownSec reaches 0.
        restartCountdown(HubLoginCodeConfig.resendCooldownSeconds)
    }

    fun dismissError() { _ui.update { it.copy(error = null) } }
    fun consumeNavigateToOnboarding() { _ui.update { it.copy(navigateToOnboarding = false) } }
    fun consumeEmailChangeSuccess() { _ui.update { it.copy(emailChangeSucceeded = false) } }
    /**
     * Clears the code together with the one-shot value, so the field is empty again after
     * navigation.
     */
    fun consumeNavigateToChangePassword() { _ui.update { it.copy(code = "", navigateToChangePasswordWithCode = null) } }

    /**
     * Keeps at most six digits, for example "12a 34567" becomes "123456". Reaching six digits acts
     * at once, with no separate submit. Edits are ignored while loggingIn is set, and any error is
     * cleared on each edit.
     */
    fun onCodeChange(raw: String) {
        if (_ui.value.loggingIn) return
        val numericOnly = raw.filter { it.isDigit() }.take(6)
        _ui.update { it.copy(code = numericOnly, error = null) }
        if (numericOnly.length == 6) {
            if (_ui.value.purpose == "change_email") submitChangeEmail()
            else if (_ui.value.purpose == "change_password") {
                _ui.update { it.copy(navigateToChangePasswordWithCode = numericOnly) }
            } else {
                loginWithCode()
            }
        }
    }

    /**
     * The repository's return value is read as an error: null means success, "network" maps to the
     * Network error, and any other text is shown as a message. The code is cleared in both cases.
     */
    private fun submitChangeEmail() {
        val emailTrim = _ui.value.email.trim()
        val code = _ui.value.code
        if (emailTrim.isEmpty() || code.length != 6 || _ui.value.loggingIn) return
        viewModelScope.launch {
            _ui.update { it.copy(loggingIn = true, error = null) }
            val err = withContext(Dispatchers.IO) {
                hubSessionRepository.changeEmailWithVerification(emailTrim, code)
            }
            if (err != null) {
                _ui.update {
                    it.copy(
                        code = "", // 错误后清空
                        error = if (err == "network") HubLoginCodeError.Network
                        else HubLoginCodeError.Message(err),
                        loggingIn = false,
                    )
                }
            } else {
                _ui.update { it.copy(code = "", emailChangeSucceeded = true, loggingIn = false) }
            }
        }
    }

    /**
     * Callable directly as well as from onCodeChange. The response is checked in layers, each
     * failure clearing the code and loggingIn: a thrown call or an empty body gives Network; a
     * non-2xx response shows its trimmed error body, or Network if that is empty; success false
     * shows errorMessage if not blank; a blank token or missing user gives Network.
     */
    fun loginWithCode() {
        if (_ui.value.purpose != "login") return
        val emailTrim = _ui.value.email.trim()
        val code = _ui.value.code
        if (emailTrim.isEmpty() || code.length != 6 || _ui.value.loggingIn) return
        viewModelScope.launch {
            _ui.update { it.copy(loggingIn = true, error = null) }
            val body = withContext(Dispatchers.IO) {
                // Any exception from execute becomes null, which the caller reports as a Network
                // error.
                runCatching {
                    val req = HubLoginCodeRequest(emailTrim, code)
                    if (legacyVerify) api.loginWithCode(req).execute() else api.appLoginWithCode(req).execute()
                }.getOrNull()
            }
            if (body == null) {
                _ui.update { it.copy(code = "", loggingIn = false, error = HubLoginCodeError.Network) }
                return@launch
            }
            if (!body.isSuccessful) {
                // use closes the error body after reading it.
                val msg = body.errorBody()?.use { it.string() }?.trim().orEmpty()
                _ui.update {
                    it.copy(
                        code = "",
                        loggingIn = false,
                        error = if (msg.isNotEmpty()) HubLoginCodeError.Message(msg) else HubLoginCodeError.Network,
                    )
                }
                return@launch
            }
            val b = body.body()
            if (b == null) {
                _ui.update { it.copy(code = "", loggingIn = false, error = HubLoginCodeError.Network) }
                return@launch
            }
            if (!b.success) {
                _ui.update {
                    it.copy(
                        code = "",
                        loggingIn = false,
                        error = b.errorMessage?.takeIf { m -> m.isNotBlank() }
                            ?.let { m -> HubLoginCodeError.Message(m) }
                            ?: HubLoginCodeError.Network,
                    )
                }
                return@launch
            }
            val data = b.data
            val token = data?.token
            val user = data?.user
            if (token.isNullOrBlank() || user == null) {
                _ui.update { it.copy(code = "", loggingIn = false, error = HubLoginCodeError.Network) }
                return@launch
            }
            // The session is stored before the navigation flags are set, so it is in place when
            // the screen reacts.
            withContext(Dispatchers.IO) { hubSessionRepository.applyAuthSuccess(token, user) }
            // legacyVerify 时直接进入主页，不进“新用户引导”；isNewUser 缺失时同样进入主页。
            val navigateToOnboarding = !legacyVerify && (data?.isNewUser == true)
            // Exactly one of loginSucceeded and navigateToOnboarding becomes true.
            _ui.update { it.copy(loggingIn = false, loginSucceeded = !navigateToOnboarding, navigateToOnboarding = navigateToOnboarding) }
        }
    }

    /**
     * Requires a non-blank email and captcha token, no resend in flight and a finished cooldown.
     * It uses the same layered response checks as loginWithCode but leaves the entered code alone.
     */
    fun resendWithCaptcha(captchaVerification: String) {
        val emailTrim = _ui.value.email.trim()
        val captchaTrim = captchaVerification.trim()
        if (emailTrim.isEmpty() || captchaTrim.isEmpty()) return
        if (_ui.value.sendingResend || _ui.value.countdownSec > 0) return
        viewModelScope.launch {
            _ui.update { it.copy(sendingResend = true, error = null) }
            val body = withContext(Dispatchers.IO) {
                runCatching { api.sendCode(HubSendCodeRequest(emailTrim, captchaTrim)).execute() }.getOrNull()
            }
            if (body == null) {
                _ui.update { it.copy(sendingResend = false, error = HubLoginCodeError.Network) }
            } else if (!body.isSuccessful) {
                val msg = body.errorBody()?.use { it.string() }?.trim().orEmpty()
                _ui.update {
                    it.copy(
                        sendingResend = false,
                        error = if (msg.isNotEmpty()) HubLoginCodeError.Message(msg) else HubLoginCodeError.Network,
                    )
                }
            } else {
                val b = body.body()
                if (b == null) {
                    _ui.update { it.copy(sendingResend = false, error = HubLoginCodeError.Network) }
                } else if (!b.success) {
                    _ui.update {
                        it.copy(
                            sendingResend = false,
                            error = b.errorMessage?.takeIf { m -> m.isNotBlank() }
                                ?.let { m -> HubLoginCodeError.Message(m) }
                                ?: HubLoginCodeError.Network,
                        )
                    }
                } else {
                    _ui.update { it.copy(sendingResend = false) }
                }
            }
            // Every branch above clears sendingResend, so the cooldown restarts only when no error
            // was recorded at this point.
            if (_ui.value.error == null && !_ui.value.sendingResend) {
                restartCountdown(HubLoginCodeConfig.resendCooldownSeconds)
            }
        }
    }

    /**
     * With from = 3, countdownSec shows 3, 2 and 1 for about a second each, then 0. With from at 0
     * or below, it shows 0 at once.
     */
    private fun restartCountdown(from: Int) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            var left = from
            while (left > 0) {
                _ui.update { it.copy(countdownSec = left) }
                delay(1000)
                left--
            }
            _ui.update { it.copy(countdownSec = 0) }
        }
    }

    /**
     * Stops the countdown loop when the ViewModel is discarded.
     */
    override fun onCleared() {
        countdownJob?.cancel()
    }

    private companion object {
        fun decodeEmail(encoded: String): String {
            if (encoded.isEmpty()) return ""
            return runCatching {
                URLDecoder.decode(encoded, StandardCharsets.UTF_8.name())
            }.getOrElse { encoded }
        }
    }
}
