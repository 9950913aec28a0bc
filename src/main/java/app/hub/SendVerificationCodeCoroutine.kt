/*
 * Drives the email-code flows of the login password view model, chosen by kind. Kind 0 requests a
 * verification code on the IO dispatcher, turns a null response, an HTTP error or an unsuccessful
 * body into an error in _state, and otherwise restarts the countdown job. Kind 1 asks the
 * repository to change the email with the code. Other kinds run kind 1 on IO and turn its string
 * result into an error, or null into navigation to onboarding. The busy flag set before each IO
 * call is cleared on every outcome.
 */
package app.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendVerificationCodeCoroutine(
    private val viewModel: HubLoginPasswordViewModel,
    private val email: String,
    private val verificationCode: String,
    private val kind: Int,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val state = viewModel._state
                state.update { it.copy(sendingResend = true, error = null) }
                val result = withContext(Dispatchers.IO) {
                    RequestVerificationCodeCoroutine(viewModel, email, verificationCode).run(this)
                }
                when {
                    // A null result shows the generic error.
                    result == null -> {
                        state.update { it.copy(sendingResend = false, error = TextOrResId.Unit) }
                    }
                    !result.isSuccessful -> {
                        // Reads and closes the error body; missing or blank text falls back to the
                        // generic error.
                        val errorText = result.errorBody()?.use { it.string() }?.trim() ?: ""
                        state.update {
                            it.copy(
                                sendingResend = false,
                                error = if (errorText.isNotEmpty()) TextOrResId.Bare(errorText) else TextOrResId.Unit,
                            )
                        }
                    }
                    else -> {
                        val body = result.body()
                        if (body == null) {
                            state.update { it.copy(sendingResend = false, error = TextOrResId.Unit) }
                        } else if (!body.success) {
                            state.update {
                                val msg = body.errorMessage?.takeIf { m -> m.isNotBlank() }
                                it.copy(sendingResend = false, error = msg?.let { m -> TextOrResId.Bare(m) } ?: TextOrResId.Unit)
                            }
                        } else {
                            state.update { it.copy(sendingResend = false) }
                        }
                    }
                }
                // The resend countdown starts only after a send that ended without an error.
                if (state.value.error != null) return Unit
                if (state.value.sendingResend) return Unit
                // Cancels any running countdown first, so two loops never write countdownSec at
                // once.
                viewModel.countdownJob?.cancel()
                // Launched in viewModelScope rather than the caller's scope, so the countdown
                // outlives this call and stops when the view model is cleared.
                viewModel.countdownJob = viewModel.viewModelScope.launch { BackgroundWorkCoroutine(viewModel).run() }
                return Unit
            }
            1 -> return viewModel.sessionRepository.changeEmailWithVerification(email, verificationCode)
            else -> {
                val state = viewModel._state
                state.update { it.copy(loggingIn = true, error = null) }
                val result = withContext(Dispatchers.IO) {
                    // Kind 1 returns the repository result; a null String means success.
                    SendVerificationCodeCoroutine(viewModel, email, verificationCode, 1).run(this)
                } as String?
                if (result != null) {
                    state.update {
                        it.copy(
                            code = "",
                            loggingIn = false,
                            error = if (result == "network") TextOrResId.Unit else TextOrResId.Bare(result),
                        )
                    }
                } else {
                    // On success the code field is cleared as well, and navigateToOnboarding is
                    // set.
                    state.update { it.copy(code = "", loggingIn = false, navigateToOnboarding = true) }
                }
                return Unit
            }
        }
    }
}
