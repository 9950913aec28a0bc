package net.fenriria.app.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import net.fenriria.app.auth.hub.HubSessionRepository

/**
 * Settings screen state for linking and unlinking third-party sign-ins on the hub account. Every
 * outcome reaches the caller only as a message string through its onResult callback.
 */
@HiltViewModel
class HubAccountSettingsViewModel @Inject constructor(
    private val hubSessionRepository: HubSessionRepository,
    val blockCaptcha: HubBlockCaptchaInteractor,
) : ViewModel() {

    /**
     * One flag is shared by all bind and unbind calls. The verification-code request never touches
     * it.
     */
    private val _thirdPartyBusy = MutableStateFlow(false)
    val thirdPartyBusy: StateFlow<Boolean> = _thirdPartyBusy.asStateFlow()

    fun sendVerificationCode(
        email: String,
        captchaVerification: String,
        onResult: (String) -> Unit,
    ) {
        // Runs in viewModelScope, so if the ViewModel is cleared before the repository returns,
        // onResult is never called.
        viewModelScope.launch {
            onResult(hubSessionRepository.sendHubVerificationCode(email, captchaVerification))
        }
    }

    fun bindWeChatApp(code: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeChatFenriRiaAppToCurrentAccount(code)
            // The flag is cleared before onResult, so the callback already sees the idle state,
            // for example when it starts another bind straight away.
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    /**
     * state and nonce may be null and are passed to the repository unchanged.
     */
    fun bindXiaomi(code: String, state: String?, nonce: String?, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindXiaomiToCurrentAccount(code, state, nonce)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindWeChat(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindWeChatAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindXiaomi(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindXiaomiAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun bindQq(accessToken: String, openId: String, expiresInSeconds: Long, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindQqToCurrentAccount(accessToken, openId, expiresInSeconds)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindQq(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindQqAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun bindWeiboApp(code: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeiboFenriRiaAppToCurrentAccount(code)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun bindWeiboAppWithSdkTokens(accessToken: String, uid: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeiboFenriRiaAppToCurrentAccountWithMobileToken(accessToken, uid)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindWeibo(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindWeiboAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }
}
