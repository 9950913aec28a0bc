/*
 * Renders the account-binding settings screen, with one row per third-party account, and runs each
 * account's bind flow from the row's click handler. The composable collects the bind-busy flag and
 * user profile from two view models and creates four remembered dialog flags. It passes all of
 * these to HubAccountBindRows, which draws the rows and sets a flag instead of starting a bind
 * when the profile already holds that account's id. A successful bind refreshes the session
 * profile from the server, which recomposes the rows with new status labels and new click lambdas.
 * The Xiaomi result arrives differently, through a flow collected for the screen's lifetime.
 */
package net.fenriria.app.ui.setting

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.auth.hub.HubUserProfile
import net.fenriria.app.auth.social.HubTencentQqAuth
import net.fenriria.app.auth.social.HubWeChatAuth
import net.fenriria.app.auth.social.HubWeiboSdkAuth
import net.fenriria.app.ui.reader.findActivity
import net.fenriria.app.ui.theme.Images
import net.fenriria.app.ui.widget.MessageType

/**
 * 账号设置页：第三方账号绑定（QQ / 微信 / 微博 / 小米），已绑定时弹出提示对话框。
 */
@Composable
fun HubAccountSettingsScreen(
    state: SettingScreenState,
    images: Images,
    accountViewModel: HubAccountSettingsViewModel = hiltViewModel(),
    sessionViewModel: HubSessionViewModel = hiltViewModel()
) {
    // Used by the Xiaomi result collector below and passed to syncWithDatabase, so this work is
    // tied to this composition rather than to a view model.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // May be null when the context does not wrap an Activity; each click handler falls back to
    // looking it up again.
    val activity = context.findActivity()
    // While true, every row's click handler does nothing, so a second bind cannot start before the
    // first one reports back.
    val bindBusy by accountViewModel.bindBusy.collectAsStateWithLifecycle()
    val profile by sessionViewModel.profile.collectAsStateWithLifecycle()
    // Each flag shows its "already bound" dialog while true. The row handlers set it, and both the
    // dismiss and OK actions clear it.
    val qqNotice = remember { mutableStateOf(false) }
    val wechatNotice = remember { mutableStateOf(false) }
    val weiboNotice = remember { mutableStateOf(false) }
    val xiaomiNotice = remember { mutableStateOf(false) }


    // The Unit key starts this once per entry into the composition. Each emission of the flow is
    // one finished Xiaomi bind: null means success, and any other value is an error code.
    LaunchedEffect(Unit) {
        scope.launch {
            accountViewModel.xiaomiMiIdBindStatusAfterWebview.collect { err ->
                if (err == null) {
                    // Reloads the profile so xiaomiOpenid becomes non-blank, and the Xiaomi row
                    // then appears below.
                    sessionViewModel.refreshFromServer()
                    // Unlike the QQ, WeChat and Weibo success paths, the Xiaomi path also syncs
                    // the session with the local database after refreshing.
                    sessionViewModel.syncWithDatabase(scope)
                    state.app.showMessage(
                        MessageType.Success(context.getString(R.string.hub_account_bind_success_xiaomi))
                    )
                } else {
                    // The error value goes through mapHubThirdPartyError to become a localized
                    // message before it reaches the shared message UI.
                    state.app.showMessage(MessageType.Error(mapHubThirdPartyError(context, err)))
                }
            }
        }
    }

    // The four dialogs differ only in their text and flag, and each is dismissed the same way, by
    // setting its own flag back to false.
    if (qqNotice.value) {
        MessageDialog(
            messageText = stringResource(R.string.hub_account_bind_qq_already),
            secondaryText = stringResource(R.string.pub_ok),
            onDismissRequest = { qqNotice.value = false },
            onSecondary = { qqNotice.value = false },
        )
    }
    if (wechatNotice.value) {
        MessageDialog(
            messageText = stringResource(R.string.hub_account_bind_wechat_already),
            secondaryText = stringResource(R.string.pub_ok),
            onDismissRequest = { wechatNotice.value = false },
            onSecondary = { wechatNotice.value = false },
        )
    }
    if (weiboNotice.value) {
        MessageDialog(
            messageText = stringResource(R.string.hub_account_bind_weibo_already),
            secondaryText = stringResource(R.string.pub_ok),
            onDismissRequest = { weiboNotice.value = false },
            onSecondary = { weiboNotice.value = false },
        )
    }
    if (xiaomiNotice.value) {
        MessageDialog(
            messageText = stringResource(R.string.hub_account_bind_xiaomi_already),
            secondaryText = stringResource(R.string.pub_ok),
            onDismissRequest = { xiaomiNotice.value = false },
            onSecondary = { xiaomiNotice.value = false },
        )
    }

    // 绑定分组：QQ / 微信 / 微博 / 小米，各项均由 [HubAccountValueRow] 显示。
    HubAccountGroupedSection {
        // The MutableState objects are passed in, not their values, so the row handlers can open
        // the dialogs that this composable owns.
        HubAccountBindRows(images, context, profile, bindBusy, activity, state.app, accountViewModel, sessionViewModel, qqNotice, wechatNotice, weiboNotice, xiaomiNotice)
    }

}

/**
 * Draws the QQ, WeChat and Weibo rows every time, and the Xiaomi row only when a Xiaomi openid is
 * present. Each click handler follows the same order of checks: busy, then host activity, then
 * already bound, then start the SDK login. If the SDK login succeeds, its token or code goes to
 * the matching view model bind call, whose callback reports null on success.
 */
@Composable
private fun HubAccountBindRows(
    images: Images,
    context: Context,
    profile: HubUserProfile,
    bindBusy: Boolean,
    activity: Activity?,
    app: AppViewModel,
    accountViewModel: HubAccountSettingsViewModel,
    sessionViewModel: HubSessionViewModel,
    qqNotice: MutableState<Boolean>,
    wechatNotice: MutableState<Boolean>,
    weiboNotice: MutableState<Boolean>,
    xiaomiNotice: MutableState<Boolean>,
) {
    // The status label comes from the openid string. The click lambda is remembered with profile
    // and bindBusy among its keys, so it is rebuilt whenever either changes and never tests a
    // stale openid or busy value.
    HubAccountValueRow(
        icon = images.hubBindQq,
        title = stringResource(R.string.hub_account_bind_qq),
        status = bindStatusLabel(context, profile.qqOpenid),
        onClick = remember(bindBusy, activity, context, app, profile, accountViewModel, sessionViewModel) {
            {
                // A click while a bind is in progress is dropped without any message.
                if (!bindBusy) {
                    // The SDK login needs a ComponentActivity. The Activity captured at
                    // composition is tried first, then the context is searched again; a plain
                    // Activity that is not a ComponentActivity counts as no host.
                    val host = activity as? ComponentActivity ?: context.findActivity() as? ComponentActivity
                    if (host == null) {
                        app.showMessage(
                            MessageType.Error(
                                context.getString(R.string.hub_account_bind_no_host_activity)
                            )
                        )
                    } else {
                        // A null, empty or whitespace-only openid counts as unbound; any other
                        // value opens the notice dialog instead of binding again.
                        if (!profile.qqOpenid.isNullOrBlank()) {
                            qqNotice.value = true
                        } else {
                            // Only the tokens from a successful SDK login are sent to the server
                            // through bindQq. Failures of the SDK itself come back through onError
                            // instead.
                            HubTencentQqAuth.loginForAccountBind(
                                host,
                                onSuccess = { accessToken, openId, expiresAtMs ->
                                    accountViewModel.bindQq(accessToken, openId, expiresAtMs) { err ->
                                        if (err == null) {
                                            // On success the profile is reloaded, so that the row
                                            // label changes and later clicks show the notice.
                                            sessionViewModel.refreshFromServer()
                                            app.showMessage(
                                                MessageType.Success(
                                                    context.getString(R.string.hub_account_bind_success_qq)
                                                )
                                            )
                                        } else {
                                            app.showMessage(
                                                MessageType.Error(mapHubThirdPartyError(context, err))
                                            )
                                        }
                                    }
                                },
                                onError = { msg, showError ->
                                    if (showError) {
                                        // An SDK error is shown only when the callback's showError
                                        // flag is true; otherwise it is dropped without a message.
                                        app.showMessage(MessageType.Error(msg))
                                    }
                                },
                            )
                        }
                    }
                }
            }
        },
    )
    HubAccountValueRow(
        icon = images.hubBindWechat,
        title = stringResource(R.string.hub_account_bind_wechat),
        status = bindStatusLabel(context, profile.wechatOpenid),
        onClick = remember(bindBusy, activity, context, app, profile, accountViewModel, sessionViewModel) {
            {
                // The WeChat handler follows the same busy and host checks as the QQ row.
                if (!bindBusy) {
                    val host = activity as? ComponentActivity ?: context.findActivity() as? ComponentActivity
                    if (host == null) {
                        app.showMessage(
                            MessageType.Error(
                                context.getString(R.string.hub_account_bind_no_host_activity)
                            )
                        )
                    } else {
                        // The WeChat openid uses the same blank test as QQ.
                        if (!profile.wechatOpenid.isNullOrBlank()) {
                            wechatNotice.value = true
                        } else {
                            // WeChat returns only an authorization code, not tokens, and
                            // bindWeChatApp sends that code to the server.
                            HubWeChatAuth.loginForAccountBind(
                                host,
                                onCode = { code ->
                                    accountViewModel.bindWeChatApp(code) { err ->
                                        if (err == null) {
                                            // Reloading the profile here is what updates the
                                            // WeChat status label after a successful bind.
                                            sessionViewModel.refreshFromServer()
                                            app.showMessage(
                                                MessageType.Success(
                                                    context.getString(R.string.hub_account_bind_success_wechat)
                                                )
                                            )
                                        } else {
                                            app.showMessage(
                                                MessageType.Error(mapHubThirdPartyError(context, err))
                                            )
                                        }
                                    }
                                },
                                onError = { msg, showError ->
                                    if (showError) {
                                        app.showMessage(MessageType.Error(msg))
                                    }
                                },
                            )
                        }
                    }
                }
            }
        },
    )
    // The Weibo status uses weiboBindStatusLabel because the Weibo id is a number, not a string.
    HubAccountValueRow(
        icon = images.hubBindSina,
        title = stringResource(R.string.hub_account_bind_weibo),
        status = weiboBindStatusLabel(context, profile.weiboUid),
        onClick = remember(bindBusy, activity, context, app, profile, accountViewModel, sessionViewModel) {
            {
                if (!bindBusy) {
                    val host = activity as? ComponentActivity ?: context.findActivity() as? ComponentActivity
                    if (host == null) {
                        app.showMessage(
                            MessageType.Error(
                                context.getString(R.string.hub_account_bind_no_host_activity)
                            )
                        )
                    } else {
                        // Here the id is a nullable number, so "bound" means a value above zero.
                        // Null, 0 and negative values all count as unbound; for example, weiboUid
                        // = 0 starts a new bind.
                        val boundUid = profile.weiboUid
                        when {
                            // When this branch matches, the checks below it are not evaluated and
                            // no SDK call is made.
                            boundUid != null && boundUid > 0L -> weiboNotice.value = true
                            // 微博 App Key 为空时视为未配置
                            "YOUR_WEIBO_APP_KEY".isBlank() -> {
                                app.showMessage(
                                    MessageType.Error(
                                        context.getString(R.string.hub_weibo_not_configured)
                                    )
                                )
                            }
                            else -> {
                                // The SDK hands back an access token and uid, and both go to the
                                // server together through bindWeiboAppWithSdkTokens.
                                HubWeiboSdkAuth.loginForAccountBind(
                                    host,
                                    onSuccess = { accessToken, uid ->
                                        accountViewModel.bindWeiboAppWithSdkTokens(
                                            accessToken,
                                            uid,
                                        ) { err ->
                                            if (err == null) {
                                                sessionViewModel.refreshFromServer()
                                                app.showMessage(
                                                    MessageType.Success(
                                                        context.getString(R.string.hub_account_bind_success_weibo)
                                                    )
                                                )
                                            } else {
                                                app.showMessage(
                                                    MessageType.Error(mapHubThirdPartyError(context, err))
                                                )
                                            }
                                        }
                                    },
                                    onError = { msg, showError ->
                                        if (showError) {
                                            app.showMessage(MessageType.Error(msg))
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        },
    )
    // The Xiaomi row is drawn only after a bind exists; a new Xiaomi bind is not started from this
    // row, and its result arrives through the flow collected in the screen.
    val xiaomiOidForUi = profile.xiaomiOpenid
    // A blank or null openid hides the row entirely, so its status label can only show a bound id.
    if (!xiaomiOidForUi.isNullOrBlank()) {
        HubAccountValueRow(
            icon = images.hubBindXiaomi,
            title = stringResource(R.string.hub_account_bind_xiaomi),
            status = bindStatusLabel(context, profile.xiaomiOpenid),
            onClick = remember(bindBusy, activity, context, app, profile, accountViewModel, sessionViewModel) {
                {
                    if (!bindBusy) {
                        val host = activity as? ComponentActivity ?: context.findActivity() as? ComponentActivity
                        if (host == null) {
                            app.showMessage(
                                MessageType.Error(
                                    context.getString(R.string.hub_account_bind_no_host_activity)
                                )
                            )
                        } else {
                            // The row exists only when the openid is non-blank, so when a host is
                            // found this test passes and the only action is to open the notice
                            // dialog.
                            if (!profile.xiaomiOpenid.isNullOrBlank()) {
                                xiaomiNotice.value = true
                            }
                        }
                    }
                }
            },
        )
    }
}
