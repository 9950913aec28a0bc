package net.fenriria.app.ui.setting

import android.content.Context
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.auth.hub.HubUserProfile
import net.fenriria.app.ui.hubauth.HubLoginRoutes
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.widget.MessageType

internal fun bindXiaomiAccount(
    viewModel: HubAccountSettingsViewModel,
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
    code: String,
    payload: String?,
    errorCode: String?,
) {
    viewModel.bindXiaomi(code, payload, errorCode) { err ->
        if (err == null) {
            hubSession.refreshFromServer()
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_bind_success_xiaomi)
                )
            )
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
        }
    }
}

private fun showBindError(appViewModel: AppViewModel, msg: String) {
    appViewModel.showMessage(MessageType.Error(msg))
}

internal fun requestPasswordChange(
    profile: HubUserProfile,
    appViewModel: AppViewModel,
    context: Context,
    pendingTarget: MutableState<String?>,
    pendingPurpose: MutableState<String?>,
    codeStepVisible: MutableState<Boolean>,
) {
    val email = profile.email?.trim().orEmpty()
    if (email.isEmpty() || email.endsWith("@generated.com", ignoreCase = true)) {
        appViewModel.showMessage(MessageType.Information(context.getString(R.string.hub_account_password_need_real_email)))
        return
    }
    pendingTarget.value = email
    pendingPurpose.value = "change_password"
    codeStepVisible.value = true
}

internal fun logoutAccount(
    hubSession: HubSessionViewModel,
    logoutDialogVisible: MutableState<Boolean>,
) {
    logoutDialogVisible.value = false
    hubSession.logout()
}

@Composable
private fun DeleteAccountButton(
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
    deleteInProgress: MutableState<Boolean>,
    deleteDialogVisible: MutableState<Boolean>,
) {
    TextButton(
        onClick = remember(hubSession, appViewModel, context) {
            {
                startDeleteAccount(hubSession, deleteInProgress, appViewModel, context, deleteDialogVisible)
            }
        },
        enabled = !deleteInProgress.value,
    ) {
        Text(
            text = stringResource(R.string.hub_account_delete_confirm),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Medium,
        )
    }
}

private fun startDeleteAccount(
    hubSession: HubSessionViewModel,
    deleteInProgress: MutableState<Boolean>,
    appViewModel: AppViewModel,
    context: Context,
    deleteDialogVisible: MutableState<Boolean>,
) {
    deleteInProgress.value = true
    hubSession.deleteAccount { err ->
        onDeleteAccountResult(appViewModel, context, deleteInProgress, deleteDialogVisible, err)
    }
}

private fun onDeleteAccountResult(
    appViewModel: AppViewModel,
    context: Context,
    deleteInProgress: MutableState<Boolean>,
    deleteDialogVisible: MutableState<Boolean>,
    err: String?,
) {
    deleteInProgress.value = false
    deleteDialogVisible.value = false
    if (err != null) {
        appViewModel.showMessage(MessageType.Error(mapHubSettingsError(context, err)))
    }
}

internal fun submitVerificationCode(
    viewModel: HubAccountSettingsViewModel,
    codeStepVisible: MutableState<Boolean>,
    pendingTarget: MutableState<String?>,
    pendingPurpose: MutableState<String?>,
    appViewModel: AppViewModel,
    context: Context,
    appHomeState: AppHomeState,
    token: String,
) {
    codeStepVisible.value = false
    val target = pendingTarget.value
    val purpose = pendingPurpose.value
    pendingTarget.value = null
    pendingPurpose.value = null
    if (target == null || purpose == null) return

    viewModel.sendVerificationCode(target, token) { err ->
        if (err != null) {
            appViewModel.showMessage(MessageType.Error(mapHubSettingsError(context, err)))
            return@sendVerificationCode
        }
        appHomeState.navController.navigate(HubLoginRoutes.codeRoute(target, false, purpose))
    }
}

internal fun submitNickname(
    hubSession: HubSessionViewModel,
    nickname: MutableState<String>,
    appViewModel: AppViewModel,
    context: Context,
    nicknameEditing: MutableState<Boolean>,
) {
    hubSession.updateNickname(nickname.value) { err ->
        if (err == null) {
            appViewModel.showMessage(
                MessageType.Success(context.getString(R.string.hub_account_nickname_updated))
            )
            nicknameEditing.value = false
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubSettingsError(context, err)))
        }
    }
}

internal fun unbindWeChatAccount(
    viewModel: HubAccountSettingsViewModel,
    weChatUnbindDialogVisible: MutableState<Boolean>,
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
) {
    weChatUnbindDialogVisible.value = false
    viewModel.unbindWeChat { err ->
        if (err == null) {
            hubSession.refreshFromServer()
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_unbind_success)
                )
            )
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
        }
    }
}

internal fun unbindQqAccount(
    viewModel: HubAccountSettingsViewModel,
    qqUnbindDialogVisible: MutableState<Boolean>,
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
) {
    qqUnbindDialogVisible.value = false
    viewModel.unbindQq { err ->
        if (err == null) {
            hubSession.refreshFromServer()
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_unbind_success)
                )
            )
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
        }
    }
}

internal fun unbindXiaomiAccount(
    viewModel: HubAccountSettingsViewModel,
    xiaomiUnbindDialogVisible: MutableState<Boolean>,
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
) {
    xiaomiUnbindDialogVisible.value = false
    viewModel.unbindXiaomi { err ->
        if (err == null) {
            hubSession.refreshFromServer()
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_unbind_success)
                )
            )
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
        }
    }
}

internal fun unbindWeiboAccount(
    viewModel: HubAccountSettingsViewModel,
    weiboUnbindDialogVisible: MutableState<Boolean>,
    hubSession: HubSessionViewModel,
    appViewModel: AppViewModel,
    context: Context,
) {
    weiboUnbindDialogVisible.value = false
    viewModel.unbindWeibo { err ->
        if (err == null) {
            hubSession.refreshFromServer()
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_unbind_success)
                )
            )
        } else {
            appViewModel.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
        }
    }
}

internal fun submitEmailChange(
    appViewModel: AppViewModel,
    context: Context,
    newEmail: MutableState<String>,
    emailEditing: MutableState<Boolean>,
    pendingTarget: MutableState<String?>,
    pendingPurpose: MutableState<String?>,
    codeStepVisible: MutableState<Boolean>,
) {
    val email = newEmail.value.trim()
    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        appViewModel.showMessage(MessageType.Error(context.getString(R.string.hub_account_email_invalid)))
        return
    }
    emailEditing.value = false
    pendingTarget.value = email
    pendingPurpose.value = "change_email"
    codeStepVisible.value = true
}

private fun Context.weiboBindStatusLabel(weiboUid: Long?): String =
    if (weiboUid == null || weiboUid <= 0L) {
        getString(R.string.hub_account_bind_status_unbound)
    } else {
        getString(R.string.hub_account_bind_status_bound)
    }

private fun Context.bindStatusLabel(openid: String?): String =
    if (openid.isNullOrBlank()) getString(R.string.hub_account_bind_status_unbound)
    else getString(R.string.hub_account_bind_status_bound)

fun mapHubThirdPartyError(context: Context, err: String): String = when {
    err == "not_signed_in" -> context.getString(R.string.hub_avatar_error_not_signed_in)
    err == "network" -> context.getString(R.string.hub_login_error_network)
    err == "wechat_qr_failed" -> context.getString(R.string.hub_account_bind_wechat_qr_failed)
    err == "wechat_expired" -> context.getString(R.string.hub_account_bind_wechat_expired)
    err == "bind_failed" -> context.getString(R.string.hub_account_bind_failed_generic)
    err == "oauth_failed" -> context.getString(R.string.hub_account_bind_failed_generic)
    err == "unbind_failed" -> context.getString(R.string.hub_account_unbind_failed_generic)
    err.startsWith("HTTP 405") -> context.getString(R.string.hub_http_error_405)
    else -> err
}

fun mapHubSettingsError(context: Context, err: String): String = when (err) {
    "empty_nickname" -> context.getString(R.string.hub_account_empty_nickname_toast)
    "not_signed_in" -> context.getString(R.string.hub_avatar_error_not_signed_in)
    "update_failed" -> context.getString(R.string.hub_avatar_upload_failed)
    "network" -> context.getString(R.string.hub_login_error_network)
    "send_code_failed" -> context.getString(R.string.hub_send_code_failed_generic)
    "change_email_failed" -> context.getString(R.string.hub_change_email_failed_generic)
    "change_password_failed" -> context.getString(R.string.hub_change_password_failed_generic)
    "delete_account_failed" -> context.getString(R.string.hub_account_delete_failed_generic)
    else -> err
}
