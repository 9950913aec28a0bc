/*
 * Holds the change-password form and submits the new password together with the email verification
 * code taken from the navigation arguments. Editing either field clears any shown error. submit
 * checks the trimmed input first, then calls the repository on the IO dispatcher. It records
 * either the returned error or passwordChanged in the single state flow that the UI observes.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.auth.hub.HubSessionRepository

@HiltViewModel
class HubChangePasswordViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val repository: HubSessionRepository,
    ) : ViewModel() {
        // A missing argument becomes an empty string, which decodeCode returns unchanged.
        private val encodedCode: String =
            savedStateHandle["verificationCode"] ?: ""

        // The code is decoded once, at construction, and submit sends this value.
        val verificationCode: String = decodeCode(encodedCode)

        private val _ui = MutableStateFlow(HubChangePasswordUiState())
        val ui: StateFlow<HubChangePasswordUiState> = _ui.asStateFlow()

        fun onNewPasswordChange(value: String) {
            _ui.update { it.copy(newPassword = value, error = null) }
        }

        fun onConfirmPasswordChange(value: String) {
            _ui.update { it.copy(confirmPassword = value, error = null) }
        }

        fun dismissError() {
            _ui.update { it.copy(error = null) }
        }

        // The caller supplies both messages, and they are stored as the error unchanged.
        fun submit(localizedMismatch: String, localizedShort: String) {
            val newPass = _ui.value.newPassword.trim()
            val confirm = _ui.value.confirmPassword.trim()
            // Length is checked before the match: "  abc1234 " trims to 7 characters and fails
            // here even when the confirmation matches.
            if (newPass.length < 8) {
                _ui.update { it.copy(error = localizedShort) }
                return
            }
            if (newPass != confirm) {
                _ui.update { it.copy(error = localizedMismatch) }
                return
            }
            // Ignores a submit while a request is already in flight.
            if (_ui.value.submitting) return
            viewModelScope.launch {
                _ui.update { it.copy(submitting = true, error = null) }
                val err =
                    withContext(Dispatchers.IO) {
                        repository.changePasswordWithEmailCode(verificationCode, newPass)
                    }
                if (err != null) {
                    _ui.update { it.copy(submitting = false, error = err) }
                } else {
                    _ui.update { it.copy(submitting = false, passwordChanged = true) }
                }
            }
        }

        private companion object {
            /** 还原导航参数中经 URL 编码的验证码，解码失败时保留原值 */
            fun decodeCode(encoded: String): String {
                if (encoded.isEmpty()) return ""
                // URLDecoder throws on a malformed escape such as a stray '%', and then the raw
                // string is kept; '+' decodes to a space.
                return runCatching { URLDecoder.decode(encoded, StandardCharsets.UTF_8.name()) }
                    .getOrDefault(encoded)
            }
        }
    }
