/*
 * Kind 0 asks the repository to change the password with the holder's stored verificationCode and
 * the given code, and returns its result. Any other kind marks the UI state as submitting, runs
 * kind 0 on the IO dispatcher, then shows a non-null string as the error message or, on null,
 * closes the dialog.
 */
package app.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PasswordResetCoroutine(
    private val holder: HubVerificationViewModel,
    private val code: String,
    private val kind: Int,
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val instance = holder.repository
                val stringValue = holder.verificationCode
                return instance.changePasswordWithEmailCode(stringValue, code)
            }

            else -> {
                val instance = holder
                val state = instance.uiStateFlow
                state.update { it.copy(isSubmitting = true, errorMessage = null) }
                // A null result means success; any string is shown as the error.
                val res = withContext(Dispatchers.IO) { PasswordResetCoroutine(instance, code, 0).run() } as String?

                if (res != null) {
                    state.update { it.copy(isSubmitting = false, errorMessage = res) }
                } else {
                    state.update { it.copy(isSubmitting = false, dialog = null) }
                }
                return Unit
            }
        }
    }
}
