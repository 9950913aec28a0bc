/*
 * Drives hub-account settings actions: it sends email verification codes and binds or unbinds
 * third-party sign-ins through HubSessionRepository. Provider-row actions go through
 * linkThirdParty and unlinkThirdParty. These record a per-provider link state, run the provider
 * SDK sign-in when linking, and then call one of the bind or unbind coroutines. Those coroutines
 * raise a shared Boolean busy flag around the repository call and hand its message to a callback,
 * which the row methods turn back into Idle or Error. All work runs in viewModelScope, so
 * callbacks run on the main thread, and a call still pending when the ViewModel is cleared never
 * reaches its callback.
 */
package net.fenriria.app.ui.setting

import android.app.Activity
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
import net.fenriria.app.auth.social.HubTencentQqAuth
import net.fenriria.app.auth.social.HubWeChatAuth
import net.fenriria.app.auth.social.HubWeiboSdkAuth

/**
 * Settings screen state for linking and unlinking third-party sign-ins on the hub account. Every
 * outcome reaches the caller as a message string, null on success, through its callback or link
 * state.
 */
@HiltViewModel
class HubAccountSettingsViewModel @Inject constructor(
    private val hubSessionRepository: HubSessionRepository,
    val blockCaptcha: HubBlockCaptchaInteractor,
) : ViewModel() {

    /**
     * True from just before a bind or unbind repository call until just after it returns; the
     * verification-code sends leave it untouched.
     */
    private val _thirdPartyBusy = MutableStateFlow(false)
    val bindBusy: StateFlow<Boolean> = _thirdPartyBusy.asStateFlow()

    /** Link state per provider while a link or unlink started from the method rows runs. */
    private val _thirdPartyLinks = MutableStateFlow<Map<HubThirdPartyProvider, HubThirdPartyLinkUiState>>(emptyMap())
    /**
     * Each entry holds a provider's latest Linking, Unlinking, Idle or Error state; entries are
     * replaced and never removed, so a provider not touched yet has no entry.
     */
    val thirdPartyBusy: StateFlow<Map<HubThirdPartyProvider, HubThirdPartyLinkUiState>> = _thirdPartyLinks.asStateFlow()

    private fun setLinkState(provider: HubThirdPartyProvider, state: HubThirdPartyLinkUiState) {
        // Builds a new map instead of mutating the old one, so the StateFlow gets a different
        // value and emits; for example {QQ=Linking} plus QQ to Idle gives {QQ=Idle}, and other
        // providers are kept.
        _thirdPartyLinks.value = _thirdPartyLinks.value + (provider to state)
    }

    /**
     * Signs in with the provider's SDK, then binds the result to the hub account. A failure the
     * SDK marks as not to be shown (a cancelled sign-in) leaves the row idle.
     */
    fun linkThirdParty(provider: HubThirdPartyProvider, activity: Activity?) {
        // Returning before any state change means APPLE and a missing activity never show Linking.
        if (activity == null || provider == HubThirdPartyProvider.APPLE) return
        setLinkState(provider, HubThirdPartyLinkUiState.Linking)
        // Null means success and becomes Idle; any message becomes Error carrying it.
        val done: (String?) -> Unit = { err ->
            setLinkState(provider, if (err == null) HubThirdPartyLinkUiState.Idle else HubThirdPartyLinkUiState.Error(err))
        }
        when (provider) {
            // Success chains into the bind coroutine with the SDK result; a failure with show
            // false passes null, so the row ends as Idle rather than Error.
            HubThirdPartyProvider.WECHAT ->
                HubWeChatAuth.loginForAccountBind(activity, { code -> bindWeChatApp(code, done) }, { msg, show -> done(msg.takeIf { show }) })
            HubThirdPartyProvider.QQ ->
                HubTencentQqAuth.loginForAccountBind(activity, { token, openId, expires -> bindQq(token, openId, expires, done) }, { msg, show -> done(msg.takeIf { show }) })
            HubThirdPartyProvider.WEIBO ->
                HubWeiboSdkAuth.loginForAccountBind(activity, { token, uid -> bindWeiboAppWithSdkTokens(token, uid, done) }, { msg, show -> done(msg.takeIf { show }) })
            // Unreachable after the early return; it only keeps APPLE listed in the when.
            HubThirdPartyProvider.APPLE -> Unit
        }
    }

    /** Apple sign-in has no hub endpoint, so unlinking it fails. */
    fun unlinkThirdParty(provider: HubThirdPartyProvider, callback: HubResultCallback<Boolean>) {
        // Set before any request starts, so the row shows Unlinking at once.
        setLinkState(provider, HubThirdPartyLinkUiState.Unlinking)
        // Updates the row before delivering, so the callback runs with the final state already
        // set.
        val done: (String?) -> Unit = { err ->
            setLinkState(provider, if (err == null) HubThirdPartyLinkUiState.Idle else HubThirdPartyLinkUiState.Error(err))
            callback.deliver(err)
        }
        when (provider) {
            HubThirdPartyProvider.WECHAT -> unbindWeChat(done)
            HubThirdPartyProvider.QQ -> unbindQq(done)
            HubThirdPartyProvider.WEIBO -> unbindWeibo(done)
            // Fails without any request, so the row goes straight from Unlinking to Error.
            HubThirdPartyProvider.APPLE -> done("unbind_failed")
        }
    }

    /** Sends the code for a password change to [email]. */
    fun requestPasswordReset(email: String, captchaVerification: String, callback: HubResultCallback<Boolean>) {
        // Same repository call as requestEmailBindSend; only the address passed differs.
        sendVerificationCode(email, captchaVerification) { callback.deliver(it) }
    }

    /** Sends the code that confirms [newEmail] as the account's email. */
    fun requestEmailBindSend(newEmail: String, captchaVerification: String, callback: HubResultCallback<Boolean>) {
        sendVerificationCode(newEmail, captchaVerification) { callback.deliver(it) }
    }

    /**
     * Unlike the bind methods, this neither sets the busy flag nor touches link state; the
     * repository's message, null on success, goes straight to onResult.
     */
    fun sendVerificationCode(
        email: String,
        captchaVerification: String,
        onResult: (String?) -> Unit,
    ) {
        viewModelScope.launch {
            onResult(hubSessionRepository.sendHubVerificationCode(email, captchaVerification))
        }
    }

    fun bindWeChatApp(code: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeChatFenriRiaAppToCurrentAccount(code)
            // Cleared before onResult runs, so the callback already sees bindBusy as false.
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    /**
     * state and nonce may be null; the repository takes them as empty strings then.
     */
    fun bindXiaomi(code: String, state: String?, nonce: String?, onResult: (String?) -> Unit) {
        // No provider row reaches this or unbindXiaomi, so they report only through onResult and
        // bindBusy and leave the link-state map unchanged.
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindXiaomiToCurrentAccount(code, state.orEmpty(), nonce.orEmpty())
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindWeChat(onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindWeChatAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindXiaomi(onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindXiaomiAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    /**
     * expiresInSeconds is passed to the repository unchanged.
     */
    fun bindQq(accessToken: String, openId: String, expiresInSeconds: Long, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindQqToCurrentAccount(accessToken, openId, expiresInSeconds)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindQq(onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindQqAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    /**
     * Takes a code; the provider row links Weibo through bindWeiboAppWithSdkTokens instead, with
     * the SDK's token and uid.
     */
    fun bindWeiboApp(code: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeiboFenriRiaAppToCurrentAccount(code)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun bindWeiboAppWithSdkTokens(accessToken: String, uid: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.bindWeiboFenriRiaAppToCurrentAccountWithMobileToken(accessToken, uid)
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }

    fun unbindWeibo(onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _thirdPartyBusy.value = true
            val msg = hubSessionRepository.unbindWeiboAccount()
            _thirdPartyBusy.value = false
            onResult(msg)
        }
    }
}
