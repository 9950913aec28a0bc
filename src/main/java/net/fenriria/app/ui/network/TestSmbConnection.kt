/*
 * Tests an SMB connection from form fields by rejecting a blank host, setting the testing flag,
 * querying storage usage on the IO dispatcher, and then reporting capacity, failure or the
 * exception message through the view model.
 */
package net.fenriria.app.ui.network

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.widget.MessageType

internal suspend fun testSmbConnection(
    viewModel: AppViewModel,
    context: Context,
    ipInput: MutableState<String>,
    testingConnection: MutableState<Boolean>,
    accountInput: MutableState<String>,
    passwordInput: MutableState<String>,
    portInput: MutableState<String>,
) {
    // Only the host is trimmed; account, password and port are used as typed.
    val host = ipInput.value.trim()
    if (host.isBlank()) {
        viewModel.showMessage(MessageType.Error("Please input ip address"))
        return
    }
    // The flag is set only after validation, so a blank host never toggles it, and the finally
    // block always clears it.
    testingConnection.value = true
    try {
        // Empty credentials fall back to an anonymous guest login.
        val useGuestDefaults = accountInput.value.isBlank() && passwordInput.value.isBlank()
        val account = if (useGuestDefaults) "guest" else accountInput.value
        val password = if (useGuestDefaults) "" else passwordInput.value
        // The network query runs on the IO dispatcher, so the caller's context is not blocked.
        val usage = withContext(Dispatchers.IO) {
            fetchStorageUsage(host, account, password, portInput)
        }
        if (usage != null) {
            viewModel.showMessage(
                MessageType.Success(
                    context.getString(
                        R.string.smb_test_success_with_capacity,
                        formatStorageSize(usage.usedBytes),
                        formatStorageSize(usage.totalBytes),
                    ),
                ),
            )
        } else {
            viewModel.showMessage(
                MessageType.Error(
                    context.getString(R.string.smb_test_failed_capacity),
                ),
            )
        }
    } catch (e: Exception) {
        // Thrown errors are shown as well, and a null message falls back to a fixed text.
        viewModel.showMessage(MessageType.Error(e.message ?: "Connection test failed"))
    } finally {
        testingConnection.value = false
    }
}
