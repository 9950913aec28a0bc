/*
 * Drives the onboarding form. submit checks the input and the stored access token, then sends the
 * password and nickname to the hub on the IO dispatcher and reports progress through one
 * StateFlow. Each request first sets saving, then ends with either an error or finished set to
 * true. Thrown exceptions, empty bodies and blank messages all become the Network error.
 */
package net.fenriria.app.ui.hubauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.auth.hub.HubAppOnboardingRequest
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.HubSessionRepository

@HiltViewModel
class HubLoginOnboardingViewModel @Inject constructor(
    private val api: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
    private val hubSessionRepository: HubSessionRepository,
) : ViewModel() {

    /**
     * Holds the single UI state. Every change copies the current value, so fields that are not
     * changed keep their values.
     */
    private val _ui = MutableStateFlow(HubLoginOnboardingUiState())
    val ui: StateFlow<HubLoginOnboardingUiState> = _ui.asStateFlow()

    /**
     * Clears only the error; saving and finished stay as they are.
     */
    fun dismissError() {
        _ui.update { it.copy(error = null) }
    }

    /**
     * Both inputs are trimmed before they are checked and sent, so "  ab " is sent as "ab". Blank
     * input returns without changing any state.
     */
    fun submit(password: String, nickname: String) {
        val p = password.trim()
        val n = nickname.trim()
        if (p.isEmpty()) return
        if (n.isEmpty()) return
        // Ignores another submit while a request is marked as saving.
        if (_ui.value.saving) return
        val access = tokenStore.getAccessToken()
        // A missing or blank token fails at once with NotSignedIn, and no request is made.
        if (access.isNullOrBlank()) {
            _ui.update { it.copy(error = HubOnboardingError.NotSignedIn) }
            return
        }
        viewModelScope.launch {
            _ui.update { it.copy(saving = true, error = null) }
            val bearer = "Bearer $access"
            // Any exception thrown by the blocking call becomes null here and is reported as
            // Network.
            val resp = withContext(Dispatchers.IO) {
                runCatching {
                    api.completeAppOnboarding(bearer, HubAppOnboardingRequest(password = p, nickname = n)).execute()
                }
            }.getOrNull()
            if (resp == null) {
                _ui.update { it.copy(saving = false, error = HubOnboardingError.Network) }
                return@launch
            }
            if (!resp.isSuccessful) {
                // Reads the error body once and closes it. If the body is empty after trimming,
                // the error falls back to Network.
                val raw = resp.errorBody()?.use { it.string() }?.trim().orEmpty()
                _ui.update {
                    it.copy(
                        saving = false,
                        error = when {
                            raw.isNotEmpty() -> HubOnboardingError.Message(raw)
                            else -> HubOnboardingError.Network
                        },
                    )
                }
                return@launch
            }
            val body = resp.body()
            if (body == null) {
                _ui.update { it.copy(saving = false, error = HubOnboardingError.Network) }
                return@launch
            }
            // An HTTP success can still carry a failure flag in the body.
            if (!body.success) {
                _ui.update {
                    val m = body.errorMessage?.takeIf { msg -> msg.isNotBlank() }
                    it.copy(
                        saving = false,
                        error = if (m != null) HubOnboardingError.Message(m) else HubOnboardingError.Network,
                    )
                }
                return@launch
            }
            // Runs before finished is set.
            hubSessionRepository.refreshFromServer()
            _ui.update { it.copy(saving = false, finished = true) }
        }
    }
}
