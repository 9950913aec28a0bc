/*
 * Shows the hub account settings for the current session: a spinner while it loads, an empty page
 * once signed out, and for a signed-in profile a scrolling list of basic info, third-party links
 * and security rows above a pinned pair of logout and delete buttons. Session data comes from
 * HubSessionViewModel, and per-provider link progress comes from HubAccountSettingsViewModel. Rows
 * and buttons only flip local remembered flags. The dialogs drawn after the Scaffold read those
 * flags and start the server calls. Password reset and email change share one captcha step: a
 * pending value records which request to send, and a verified captcha sends it and then opens the
 * code route.
 */
package net.fenriria.app.ui.setting

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.insets.ui.Scaffold
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.ui.hubauth.HubBlockPuzzleCaptchaDialog
import net.fenriria.app.ui.hubauth.HubLoginCodePurpose
import net.fenriria.app.ui.hubauth.HubLoginRoutes
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.createFolderDialogTitleBase
import net.fenriria.app.ui.widget.CreateFolderStyleInputDialog
import net.fenriria.app.ui.widget.GeneralBackTopAppBar

/**
 * Height reserved for the pinned button column. It is the 20dp bottom padding, plus the 40dp
 * logout button, plus the 16dp spacer, plus the 40dp delete button, which gives 116dp. The list
 * adds this to its bottom content padding so its last row can scroll clear of the buttons that
 * overlay it. If the column's paddings or button heights change, this sum must change with them.
 */
private val HubAccountBottomBarFixedHeight = 20.dp + 40.dp + 16.dp + 40.dp

/**
 * Entry composable for the screen. appHomeState supplies the NavController used to pop back and to
 * navigate to the code route. appViewModel is only used to show toast text. Every server call made
 * here reports back through a HubResultCallback, and those callbacks write straight into this
 * composable's remembered state.
 */
@Composable
fun HubAccountSettingsScreen(
    appHomeState: AppHomeState,
    appViewModel: AppViewModel
) {
    // Used inside the callbacks and lambdas below. stringResource can only be called during
    // composition, so any text built after a click or a server reply has to go through
    // context.getString.
    val context = LocalContext.current
    // Handed to linkThirdParty when a provider row is selected.
    val activity = LocalActivity.current
    // The session view model is shared with the settings screen when it is on the back stack.
    val parentEntry: NavBackStackEntry? = remember(appHomeState.navController) {
        // With Navigation, getBackStackEntry throws IllegalArgumentException when no entry with
        // that route is on the back stack. The catch turns that case into null. Because the lookup
        // is remembered per NavController, it runs once rather than on every recomposition.
        try {
            appHomeState.navController.getBackStackEntry(Screen.Setting.route)
        } catch (_: IllegalArgumentException) {
            null
        }
    }
    // If the Setting entry exists, hiltViewModel(parentEntry) returns the instance scoped to that
    // entry. This screen and the settings screen then observe the same session. Otherwise the view
    // model is scoped to this screen's own back stack entry.
    val hubVm: HubSessionViewModel = if (parentEntry != null) {
        hiltViewModel(parentEntry)
    } else {
        hiltViewModel()
    }
    // Always scoped to this screen's entry. It owns the captcha, the link and unlink calls, the
    // reset and email requests, and the thirdPartyBusy map.
    val hubAccountSettings: HubAccountSettingsViewModel = hiltViewModel()
    // Every new session value recomposes the whole screen and the dialogs below it, because the
    // dialogs read the profile from this value too.
    val session by hubVm.sessionState.collectAsState()
    // Keyed on Unit, so the profile is refreshed once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        hubVm.refreshFromServer()
    }
    // Keyed on session, so it runs again whenever the state changes. Whenever the state becomes
    // LoggedOut, for example after the logout dialog calls hubVm.logout(), this screen pops
    // itself. If the session is already LoggedOut on entry, the screen pops right away.
    LaunchedEffect(session) {
        if (session is HubSessionState.LoggedOut) {
            appHomeState.navController.popBackStack()
        }
    }

    // Each flag below shows one dialog from the bottom of this composable. Clicking a row or
    // button only sets a flag to true. The dialog's own buttons set it back to false.
    var logoutConfirm by remember { mutableStateOf(false) }
    var deleteAccountConfirm by remember { mutableStateOf(false) }
    // True while an account delete request is in flight. It disables both dialog buttons and
    // blocks dismissal, so the dialog cannot close or send a second request before the callback
    // returns.
    var deletingAccount by remember { mutableStateOf(false) }
    var showNicknameDialog by remember { mutableStateOf(false) }
    var showEmailChangeDialog by remember { mutableStateOf(false) }
    var showCaptchaDialog by remember { mutableStateOf(false) }
    // The captcha dialog's onVerified reads these two values to decide which request to send.
    // Every place that sets one of them also clears the other, so at most one is non-null when the
    // captcha opens.
    var pendingPasswordResetEmail by remember { mutableStateOf<String?>(null) }
    var pendingEmailChange by remember { mutableStateOf<String?>(null) }
    var unlinkWechatConfirm by remember { mutableStateOf(false) }
    var unlinkQqConfirm by remember { mutableStateOf(false) }
    var unlinkWeiboConfirm by remember { mutableStateOf(false) }
    var unlinkAppleConfirm by remember { mutableStateOf(false) }
    // Maps a provider to its link state. A provider with no entry reads as null and falls through
    // to the linked/unlinked text in the row model.
    val thirdPartyBusy by hubAccountSettings.thirdPartyBusy.collectAsState()
    val isLight = MaterialTheme.colors.isLight
    // Light theme uses a fixed pale page colour. Dark theme uses the theme background.
    val pageBg = if (isLight) {
        Color(0xFFF2F4FA)
    } else {
        MaterialTheme.colors.background
    }

    Scaffold(
        topBar = {
            GeneralBackTopAppBar(
                title = stringResource(R.string.hub_account_settings_title),
                appHomeState = appHomeState,
                titleColorOverride = if (MaterialTheme.colors.isLight) createFolderDialogTitleBase else Color.White,
                titleFontSize = 17.sp
            )
        },
        backgroundColor = pageBg
    ) { contentPadding ->
        when (val state = session) {
            // The session has not resolved yet, so only a centred progress indicator is shown.
            HubSessionState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // Nothing is drawn here, because the LaunchedEffect on session is already popping this
            // screen.
            HubSessionState.LoggedOut -> {
                Spacer(modifier = Modifier.fillMaxSize().padding(contentPadding))
            }

            is HubSessionState.LoggedIn -> {
                val profile = state.profile
                val images = FenriRiaTheme.images
                val light = MaterialTheme.colors.isLight
                // Opacity of the logout button's outline against onSurface. It is stronger in dark
                // theme so the outline stays visible on a dark surface.
                val borderAlpha = if (light) 0.22f else 0.38f
                // Bottom navigation-bar inset in dp. navigationBarsPadding() adds this same inset
                // under the button column, so the list must add it to its bottom padding as well.
                val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

                // The list and the button column are siblings in this Box. The column is aligned
                // to the bottom and draws over the list. This overlap is why the list needs the
                // extra bottom padding.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The bottom padding is the fixed bar height plus the inset. For example, with
                    // a 24dp navigation bar it is 116 + 24 = 140dp, which is enough for the last
                    // card to scroll fully above the buttons.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = HubAccountBottomBarFixedHeight + navBarBottom
                        ),
                        verticalArrangement = Arrangement.Top
                    ) {
                        item {
                            HubAccountSettingsGroupTitle(stringResource(R.string.hub_account_group_basic))
                            HubAccountSettingsCard {
                                // A null, empty or whitespace-only email all show the placeholder
                                // string. For example, "  " fails isNotBlank, so takeIf returns
                                // null and the elvis picks the placeholder.
                                val emailValue = profile.email?.takeIf { it.isNotBlank() }
                                    ?: stringResource(R.string.hub_account_user_id_placeholder)
                                // Tapping the email row opens the edit dialog. The new address is
                                // only sent after the captcha step.
                                HubAccountValueRow(
                                    iconRes = images.hubAccountEmail,
                                    title = stringResource(R.string.hub_account_field_email),
                                    value = emailValue,
                                    onClick = { showEmailChangeDialog = true }
                                )
                                // Same blank-to-placeholder rule as the email value above.
                                val nicknameValue = profile.nickname?.takeIf { it.isNotBlank() }
                                    ?: stringResource(R.string.hub_account_user_id_placeholder)
                                HubAccountValueRow(
                                    iconRes = R.drawable.ic_user,
                                    title = stringResource(R.string.hub_account_field_nickname),
                                    value = nicknameValue,
                                    false,
                                    onClick = {
                                        showNicknameDialog = true
                                    }
                                )
                            }
                        }

                        item {
                            HubAccountSettingsGroupTitle(stringResource(R.string.hub_account_group_third_party))
                            HubAccountSettingsCard {
                                // Builds one row model per provider, in enum order. The enabled
                                // argument turns the whole row group off while any provider is
                                // Linking, but not while one is only Unlinking. onSelect records
                                // the provider as configured on the session view model before
                                // starting the link flow. onTapUnlink only raises the matching
                                // confirm flag, and the unlink call itself happens in that dialog.
                                MethodRow(
                                    models = HubThirdPartyProvider.entries.map { p ->
                                        val detail = thirdPartyBusy[p]
                                        // A provider counts as linked when the signed-in account
                                        // holds an identity link for it. The same value drives
                                        // selected, linked and the bound/tap-to-link text.
                                        val linked = when (p) {
                                            // WeChat counts as linked when the profile holds a
                                            // non-null, non-blank openid.
                                            HubThirdPartyProvider.WECHAT -> !profile.wechatOpenid.isNullOrBlank()
                                            HubThirdPartyProvider.QQ -> !profile.qqOpenid.isNullOrBlank()
                                            // A null Weibo uid is treated as 0, so only a positive
                                            // uid counts as linked. For example, null gives 0 > 0,
                                            // which is false, so the row shows the tap-to-link
                                            // text.
                                            HubThirdPartyProvider.WEIBO -> (profile.weiboUid ?: 0L) > 0L
                                            // Apple is never reported as linked. Its row is also
                                            // flagged unimplemented below.
                                            HubThirdPartyProvider.APPLE -> false
                                        }
                                        // For each row, enabled is false only while that provider
                                        // is Linking or Unlinking. detailSecondary carries the
                                        // error message only for the Error state, and is null
                                        // otherwise.
                                        MethodRowModel(
                                            id = p,
                                            icon = hubProviderIcon(images, p),
                                            label = p.hubMethodDisplayLabel(),
                                            detailPrimary = when (detail) {
                                                // The busy states take priority over the linked
                                                // flag. A provider that is Linking shows the linking
                                                // text even if it is already bound. The
                                                // linked/unlinked text appears only when there is no
                                                // entry or the entry is in some other state.
                                                HubThirdPartyLinkUiState.Linking ->
                                                    context.getString(R.string.hub_account_third_party_linking)
                                                // No separate string is used for the in-progress
                                                // unlink; the unlink action label is shown with an
                                                // ellipsis appended.
                                                HubThirdPartyLinkUiState.Unlinking ->
                                                    context.getString(R.string.hub_account_action_unlink) + "…"
                                                is HubThirdPartyLinkUiState.Error ->
                                                    context.getString(R.string.hub_account_third_party_generic_error)
                                                else -> if (linked) {
                                                    context.getString(R.string.hub_account_third_party_bound)
                                                } else {
                                                    context.getString(R.string.hub_account_third_party_tap_to_link)
                                                }
                                            },
                                            detailSecondary = (detail as? HubThirdPartyLinkUiState.Error)?.message,
                                            selected = linked,
                                            isSelectable = true,
                                            enabled = detail != HubThirdPartyLinkUiState.Linking &&
                                                detail != HubThirdPartyLinkUiState.Unlinking,
                                            unimplemented = p == HubThirdPartyProvider.APPLE,
                                            linked = linked
                                        )
                                    },
                                    selectedId = null,
                                    cardStyle = false,
                                    enabled = thirdPartyBusy.values.none { it == HubThirdPartyLinkUiState.Linking },
                                    onSelect = { provider ->
                                        hubVm.markHubLoginThirdPartyConfigured(provider.name)
                                        hubAccountSettings.linkThirdParty(provider, activity)
                                    },
                                    onTapUnlink = { provider ->
                                        when (provider) {
                                            // Maps each provider to its own confirm flag, which
                                            // then opens the matching dialog further down.
                                            HubThirdPartyProvider.WEIBO -> unlinkWeiboConfirm = true
                                            HubThirdPartyProvider.WECHAT -> unlinkWechatConfirm = true
                                            HubThirdPartyProvider.APPLE -> unlinkAppleConfirm = true
                                            HubThirdPartyProvider.QQ -> unlinkQqConfirm = true
                                            else -> Unit
                                        }
                                    }
                                )
                            }
                        }

                        item {
                            HubAccountSettingsGroupTitle(stringResource(R.string.hub_account_group_security))
                            HubAccountSettingsCard {
                                // Opens the password reset flow. The reset request is addressed to
                                // the account email, so the row does nothing useful without one.
                                HubAccountValueRow(
                                    iconRes = R.drawable.ic_lock,
                                    title = stringResource(R.string.hub_account_change_password),
                                    value = "",
                                    false,
                                    false,
                                    onClick = {
                                        val e = profile.email?.trim().orEmpty()
                                        if (e.isEmpty()) {
                                            // When the trimmed email is empty, the toast shows the
                                            // email field's label and the captcha is not opened.
                                            appViewModel.toastStartNotifyOverride(
                                                context.getString(R.string.hub_account_field_email)
                                            )
                                            // Returns from the click lambda only, so no pending
                                            // reset value is stored.
                                            return@HubAccountValueRow
                                        }
                                        pendingPasswordResetEmail = e
                                        pendingEmailChange = null
                                        showCaptchaDialog = true
                                    }
                                )
                            }
                        }
                    }

                    // The pinned column sits at the bottom of the Box, over the list. Its bottom
                    // padding, its button heights and its spacer add up to
                    // HubAccountBottomBarFixedHeight.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only opens the logout confirmation. The logout call is made from that
                        // dialog.
                        OutlinedButton(
                            onClick = { logoutConfirm = true },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            shape = RoundedCornerShape(20.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = MaterialTheme.colors.surface,
                                contentColor = MaterialTheme.colors.onSurface
                            ),
                            border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = borderAlpha))
                        ) {
                            Text(text = stringResource(R.string.hub_logout))
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Light theme uses a filled error-coloured delete button with white text.
                        // Dark theme uses a transparent outlined button whose colours are the
                        // error colour blended toward white.
                        if (light) {
                            Button(
                                onClick = { deleteAccountConfirm = true },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp),
                                shape = RoundedCornerShape(20.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colors.error,
                                    contentColor = Color.White
                                )
                            ) {
                                Text(text = stringResource(R.string.hub_account_delete_account))
                            }
                        } else {
                            // A lerp fraction of 0.18 keeps the border close to the error colour.
                            // The text uses 0.52, which moves it about halfway to white so it
                            // reads clearly on a dark background.
                            val deleteBorderColor = lerp(MaterialTheme.colors.error, Color.White, 0.18f)
                            val deleteContentColor = lerp(MaterialTheme.colors.error, Color.White, 0.52f)
                            OutlinedButton(
                                onClick = { deleteAccountConfirm = true },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp),
                                shape = RoundedCornerShape(20.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.Transparent,
                                    contentColor = deleteContentColor
                                ),
                                border = BorderStroke(1.dp, deleteBorderColor)
                            ) {
                                Text(text = stringResource(R.string.hub_account_delete_account))
                            }
                        }
                    }
                }
            }
        }
    }

    // Read again outside the Scaffold so the dialogs can use it. It is null unless the session is
    // LoggedIn, which keeps the nickname and email dialogs hidden in any other state.
    val profile = (session as? HubSessionState.LoggedIn)?.profile

    // Confirming calls hubVm.logout(). When the session then reports LoggedOut, the LaunchedEffect
    // near the top pops this screen.
    if (logoutConfirm) {
        AlertDialog(
            onDismissRequest = { logoutConfirm = false },
            title = { Text(stringResource(R.string.hub_logout)) },
            text = { Text(stringResource(R.string.hub_logout_confirm_message)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        hubVm.logout()
                        logoutConfirm = false
                    }
                ) {
                    Text(stringResource(R.string.hub_logout_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { logoutConfirm = false }) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // While a delete request is in flight, tapping outside the dialog is ignored and both buttons
    // are disabled.
    if (deleteAccountConfirm) {
        AlertDialog(
            onDismissRequest = {
                if (!deletingAccount) {
                    deleteAccountConfirm = false
                }
            },
            title = { Text(stringResource(R.string.hub_delete_account_confirm_title)) },
            text = { Text(stringResource(R.string.hub_delete_account_confirm_message)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        deletingAccount = true
                        hubVm.requestAccountDelete(
                            object : HubResultCallback<Boolean> {
                                // On success the dialog closes. Nothing here navigates away.
                                override fun onSuccess(data: Boolean) {
                                    deletingAccount = false
                                    deleteAccountConfirm = false
                                }

                                // On failure the dialog stays open with its buttons enabled again,
                                // so the user can retry or cancel. The error code is turned into
                                // toast text.
                                override fun onError(errorCode: Int, message: String?) {
                                    deletingAccount = false
                                    appViewModel.toastStartNotifyOverride(
                                        HubAccountErrorMessages.updateAccountErrorText(context, errorCode)
                                    )
                                }
                            }
                        )
                    },
                    enabled = !deletingAccount
                ) {
                    Text(stringResource(R.string.hub_account_delete_account))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { deleteAccountConfirm = false },
                    enabled = !deletingAccount
                ) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // Password reset and email change both need a solved captcha before the request is sent.
    if (showCaptchaDialog) {
        // Shared by password reset and email change. Dismissing it clears both pending values, so
        // a later verification cannot send a stale request.
        HubBlockPuzzleCaptchaDialog(
            blockCaptcha = hubAccountSettings.blockCaptcha,
            onDismiss = {
                showCaptchaDialog = false
                pendingPasswordResetEmail = null
                pendingEmailChange = null
            },
            onVerified = { captchaToken ->
                showCaptchaDialog = false
                val resetEmail = pendingPasswordResetEmail
                val newEmail = pendingEmailChange
                pendingPasswordResetEmail = null
                pendingEmailChange = null
                val callback = object : HubResultCallback<Boolean> {
                    // Toasts that the email was sent, then opens the code entry route for the
                    // address the request used.
                    override fun onSuccess(data: Boolean) {
                        appViewModel.toastStartNotifyOverride(
                            context.getString(R.string.hub_account_email_sent)
                        )
                        // The purpose is chosen by which pending value was set. A stored reset
                        // email gives CHANGE_PASSWORD. Otherwise the call must have been an email
                        // change, so it gives CHANGE_EMAIL.
                        val purpose = if (resetEmail != null) HubLoginCodePurpose.CHANGE_PASSWORD else HubLoginCodePurpose.CHANGE_EMAIL
                        appHomeState.navController.navigate(HubLoginRoutes.codeRoute(resetEmail ?: newEmail!!, false, purpose))
                    }

                    // A RATE_LIMITED code gets its own text. Every other code goes through the
                    // shared account error text.
                    override fun onError(errorCode: Int, message: String?) {
                        appViewModel.toastStartNotifyOverride(
                            if (errorCode == HubErrorCode.RATE_LIMITED) {
                                context.getString(R.string.hub_forgot_rate_limited)
                            } else {
                                HubAccountErrorMessages.updateAccountErrorText(context, errorCode)
                            }
                        )
                    }
                }
                if (resetEmail != null) {
                    hubAccountSettings.requestPasswordReset(resetEmail, captchaToken, callback)
                } else if (newEmail != null) {
                    hubAccountSettings.requestEmailBindSend(newEmail, captchaToken, callback)
                }
            }
        )
    }

    // The nickname dialog needs a loaded profile. If the session stops being LoggedIn, the dialog
    // disappears while the flag stays true.
    if (showNicknameDialog && profile != null) {
        // The draft starts as the current nickname, or an empty string when there is none. The
        // effect below resets it to the profile value whenever the flag becomes true.
        var nicknameDraft by remember { mutableStateOf(profile.nickname ?: "") }
        LaunchedEffect(showNicknameDialog) {
            if (showNicknameDialog) {
                nicknameDraft = profile.nickname ?: ""
            }
        }
        // On confirm, the trimmed draft is sent, with null as the second argument. The dialog
        // closes on both success and error, and each case shows its own toast. The save button is
        // disabled while the trimmed draft is empty, so "   " cannot be submitted.
        CreateFolderStyleInputDialog(
            dialogTitle = stringResource(R.string.hub_account_nickname_dialog_title),
            content = nicknameDraft,
            onContentChange = { nicknameDraft = it },
            placeholder = stringResource(R.string.hub_login_onboarding_nickname_placeholder),
            onDismissRequest = { showNicknameDialog = false },
            onConfirm = {
                val nickname = nicknameDraft.trim()
                hubVm.requestAccountUpdate(
                    nickname,
                    null,
                    object : HubResultCallback<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            showNicknameDialog = false
                            appViewModel.toastStartNotifyOverride(
                                context.getString(R.string.hub_account_nickname_changed)
                            )
                        }

                        override fun onError(errorCode: Int, message: String?) {
                            showNicknameDialog = false
                            appViewModel.toastStartNotifyOverride(
                                HubAccountErrorMessages.updateAccountErrorText(context, errorCode)
                            )
                        }
                    }
                )
            },
            confirmText = stringResource(R.string.hub_save),
            confirmEnable = nicknameDraft.trim().isNotEmpty()
        )
    }

    // The dialog closes before the unlink request starts. On success the profile is reloaded, and
    // the linked value for WeChat is recomputed from the new openid. Any failure shows the generic
    // third-party error, whatever the code.
    if (unlinkWechatConfirm) {
        AlertDialog(
            onDismissRequest = { unlinkWechatConfirm = false },
            title = { Text(stringResource(R.string.hub_account_action_unlink)) },
            text = { Text(HubThirdPartyProvider.WECHAT.hubMethodDisplayLabel()) },
            confirmButton = {
                TextButton(
                    onClick = {
                        unlinkWechatConfirm = false
                        hubAccountSettings.unlinkThirdParty(
                            HubThirdPartyProvider.WECHAT,
                            object : HubResultCallback<Boolean> {
                                override fun onSuccess(data: Boolean) {
                                    hubVm.refreshFromServer()
                                }

                                override fun onError(errorCode: Int, message: String?) {
                                    appViewModel.toastStartNotifyOverride(
                                        context.getString(R.string.hub_account_third_party_generic_error)
                                    )
                                }
                            }
                        )
                    }
                ) {
                    Text(stringResource(R.string.hub_account_action_unlink))
                }
            },
            dismissButton = {
                TextButton(onClick = { unlinkWechatConfirm = false }) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // Same flow as WeChat. After a successful refresh, Weibo's linked value comes from the
    // refreshed uid.
    if (unlinkWeiboConfirm) {
        AlertDialog(
            onDismissRequest = { unlinkWeiboConfirm = false },
            title = { Text(stringResource(R.string.hub_account_action_unlink)) },
            text = { Text(HubThirdPartyProvider.WEIBO.hubMethodDisplayLabel()) },
            confirmButton = {
                TextButton(
                    onClick = {
                        unlinkWeiboConfirm = false
                        hubAccountSettings.unlinkThirdParty(
                            HubThirdPartyProvider.WEIBO,
                            object : HubResultCallback<Boolean> {
                                override fun onSuccess(data: Boolean) {
                                    hubVm.refreshFromServer()
                                }

                                override fun onError(errorCode: Int, message: String?) {
                                    appViewModel.toastStartNotifyOverride(
                                        context.getString(R.string.hub_account_third_party_generic_error)
                                    )
                                }
                            }
                        )
                    }
                ) {
                    Text(stringResource(R.string.hub_account_action_unlink))
                }
            },
            dismissButton = {
                TextButton(onClick = { unlinkWeiboConfirm = false }) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // Same flow as WeChat, for QQ, using the refreshed openid.
    if (unlinkQqConfirm) {
        AlertDialog(
            onDismissRequest = { unlinkQqConfirm = false },
            title = { Text(stringResource(R.string.hub_account_action_unlink)) },
            text = { Text(HubThirdPartyProvider.QQ.hubMethodDisplayLabel()) },
            confirmButton = {
                TextButton(
                    onClick = {
                        unlinkQqConfirm = false
                        hubAccountSettings.unlinkThirdParty(
                            HubThirdPartyProvider.QQ,
                            object : HubResultCallback<Boolean> {
                                override fun onSuccess(data: Boolean) {
                                    hubVm.refreshFromServer()
                                }

                                override fun onError(errorCode: Int, message: String?) {
                                    appViewModel.toastStartNotifyOverride(
                                        context.getString(R.string.hub_account_third_party_generic_error)
                                    )
                                }
                            }
                        )
                    }
                ) {
                    Text(stringResource(R.string.hub_account_action_unlink))
                }
            },
            dismissButton = {
                TextButton(onClick = { unlinkQqConfirm = false }) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // Same flow again for Apple. Its row always shows as unlinked, because linked is hard-wired to
    // false above.
    if (unlinkAppleConfirm) {
        AlertDialog(
            onDismissRequest = { unlinkAppleConfirm = false },
            title = { Text(stringResource(R.string.hub_account_action_unlink)) },
            text = { Text(HubThirdPartyProvider.APPLE.hubMethodDisplayLabel()) },
            confirmButton = {
                TextButton(
                    onClick = {
                        unlinkAppleConfirm = false
                        hubAccountSettings.unlinkThirdParty(
                            HubThirdPartyProvider.APPLE,
                            object : HubResultCallback<Boolean> {
                                override fun onSuccess(data: Boolean) {
                                    hubVm.refreshFromServer()
                                }

                                override fun onError(errorCode: Int, message: String?) {
                                    appViewModel.toastStartNotifyOverride(
                                        context.getString(R.string.hub_account_third_party_generic_error)
                                    )
                                }
                            }
                        )
                    }
                ) {
                    Text(stringResource(R.string.hub_account_action_unlink))
                }
            },
            dismissButton = {
                TextButton(onClick = { unlinkAppleConfirm = false }) {
                    Text(stringResource(R.string.hub_logout_cancel))
                }
            }
        )
    }

    // The email dialog does not call the server itself. Confirming stores the trimmed address as
    // the pending change, clears any pending reset, and opens the captcha dialog, which sends the
    // bind request. The draft is reset from the profile each time the dialog opens, just like the
    // nickname draft.
    if (showEmailChangeDialog && profile != null) {
        var emailDraft by remember { mutableStateOf(profile.email ?: "") }
        LaunchedEffect(showEmailChangeDialog) {
            if (showEmailChangeDialog) {
                emailDraft = profile.email ?: ""
            }
        }
        CreateFolderStyleInputDialog(
            dialogTitle = stringResource(R.string.hub_account_email_dialog_title),
            content = emailDraft,
            onContentChange = { emailDraft = it },
            placeholder = stringResource(R.string.hub_account_change_email_placeholder),
            onDismissRequest = { showEmailChangeDialog = false },
            onConfirm = {
                val email = emailDraft.trim()
                showEmailChangeDialog = false
                pendingPasswordResetEmail = null
                pendingEmailChange = email
                showCaptchaDialog = true
            },
            confirmText = stringResource(R.string.hub_save),
            confirmEnable = emailDraft.trim().isNotEmpty()
        )
    }
}
