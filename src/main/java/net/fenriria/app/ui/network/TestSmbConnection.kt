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
    ipInputDelegate: MutableState<String>,
    testingConnectionDelegate: MutableState<Boolean>,
    accountInputDelegate: MutableState<String>,
    passwordInputDelegate: MutableState<String>,
    portInputDelegate: MutableState<String>,
) {
    val host = ipInputDelegate.value.trim()
    // A blank host returns before the testing flag is set, so there is no progress state to reset.
    if (host.isBlank()) {
        viewModel.showMessage(MessageType.Error("Please input ip address"))
        return
    }
    // This is set just before the try so the finally block always clears it, even when the query
    // throws.
    testingConnectionDelegate.value = true
    try {
        // Empty credentials fall back to an anonymous guest login.
        val useGuestDefaults = accountInputDelegate.value.isBlank() && passwordInputDelegate.value.isBlank()
        val account = if (useGuestDefaults) "guest" else accountInputDelegate.value
        val password = if (useGuestDefaults) "" else passwordInputDelegate.value
        // The network query runs on the IO dispatcher. The messages and state writes below run
        // back on the caller's context.
        val usage = withContext(Dispatchers.IO) {
            fetchStorageUsage(host, account, password, portInputDelegate)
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
            // A null result means no usage figures came back without an exception being thrown.
            viewModel.showMessage(
                MessageType.Error(
                    context.getString(R.string.smb_test_failed_capacity),
                ),
            )
        }
    } catch (e: Exception) {
        viewModel.showMessage(MessageType.Error(e.message ?: "Connection test failed"))
    } finally {
        testingConnectionDelegate.value = false
    }
}
