/*
 * Renders the email-first sign-in screen. The user types an email and ticks the terms checkbox,
 * and the primary button checks both before opening a block-puzzle captcha dialog; the dialog's
 * token and the queued email then go to the view model's send request. Local input state (email
 * text, inline errors, terms flag, dialog visibility, queued email) lives in remembered Compose
 * state, while send progress, server errors and navigation requests arrive through the view
 * model's ui flow. Effects react to that flow: a pending code-page email triggers navigation and
 * is then consumed, and a third-party success pops the login route and is then consumed. Social
 * login events are forwarded from a shared event stream to the view model while the screen is
 * composed.
 */
package net.fenriria.app.ui.hubauth

import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlin.math.roundToInt
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.social.HubSocialLoginEvents
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

/**
 * Shrinks both the drawn content and the reported layout size. The child is measured with the
 * incoming constraints, the box is sized to scale times that size, and the child is drawn centered
 * with a layer scale so it fills the smaller box. For example, a 48×48 px checkbox at 0.72 reports
 * 35×35 (34.56 rounds up). Modifier.scale, by contrast, leaves the layout size unchanged.
 */
private fun Modifier.hubLoginCheckboxLayoutScale(scale: Float): Modifier = this.layout { measurable, constraints ->
    val p = measurable.measure(constraints)
    // coerceAtLeast(1) keeps the box at least one pixel when the scale or the measured size rounds
    // to zero.
    val w = (p.width * scale).roundToInt().coerceAtLeast(1)
    val h = (p.height * scale).roundToInt().coerceAtLeast(1)
    layout(w, h) {
        // For scales below 1 the offset is negative: (35 - 48) / 2 is -6 with integer division.
        // The unscaled placeable therefore sits overlapping the box edges, and the layer scale
        // draws it back inside.
        p.placeWithLayer(
            x = (w - p.width) / 2,
            y = (h - p.height) / 2,
        ) {
            scaleX = scale
            scaleY = scale
            // Scaling about the center matches the centered placement offset computed above, so
            // the drawn content lines up with the shrunken box.
            transformOrigin = TransformOrigin(0.5f, 0.5f)
        }
    }
}

/**
 * 统一登录：仅邮箱 → 同页滑动滑块 → 服务端发验证码；成功后进入验证码页。
 */
@Composable
fun HubLoginLandingScreen(
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
) {
    // The view model comes from the nearest ViewModelStoreOwner, so its ui state outlives
    // recomposition of this function.
    val viewModel = hiltViewModel<HubLoginLandingViewModel>()
    // Every emission of ui recomposes the screen. All server-driven flags below (sending, errors,
    // navigation requests) read this snapshot.
    val ui by viewModel.ui.collectAsState()
    val context = LocalContext.current

    // These use plain remember, not rememberSaveable, so they survive recomposition but start over
    // when the composition is recreated.
    var email by remember { mutableStateOf("") }
    var emailError by remember { mutableStateOf<String?>(null) }
    // Error flag for the terms hint. The continue button and the third-party row's callback set
    // it; editing the email or toggling the checkbox clears it.
    var termsNotChecked by remember { mutableStateOf(false) }
    var agreedToTerms by remember { mutableStateOf(false) }
    var blockPuzzleDialogOpen by remember { mutableStateOf(false) }
    // Holds the trimmed, validated email captured when the captcha opens, so onVerified sends that
    // value rather than the raw field text, which may carry spaces.
    var queuedEmail by remember { mutableStateOf("") }

    // Network failures show a localized string, while Message errors show the server's text as is.
    // stringResource is callable here because this runs during composition.
    val sendErrorDisplay = when (val e = ui.sendError) {
        null -> null
        HubLoginSendError.Network -> stringResource(R.string.hub_login_error_network)
        is HubLoginSendError.Message -> e.text
    }
    // A server message is first looked up in HubThirdPartyLoginErrorMapping. When that yields a
    // resource id, the localized string is shown; otherwise the raw server text is shown.
    val thirdPartyErrorDisplay = when (val e = ui.hubThirdPartyLoginError) {
        null -> null
        HubLoginSendError.Network -> stringResource(R.string.hub_login_error_network)
        is HubLoginSendError.Message -> {
            HubThirdPartyLoginErrorMapping.stringResForServerMessage(e.text)?.let { stringResource(it) } ?: e.text
        }
    }

    // Keyed on Unit, so collection starts once on first composition and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(Unit) {
        HubSocialLoginEvents.events.collect { event ->
            viewModel.onHubSocialLoginEvent(event)
        }
    }

    // Restarts whenever the flag changes. On true it pops the whole HubLogin route, inclusive, and
    // then tells the view model the success was handled so it acts as a one-shot event.
    LaunchedEffect(ui.hubThirdPartyLoginSucceeded) {
        if (ui.hubThirdPartyLoginSucceeded) {
            appHomeState.navController.popBackStack(Screen.HubLogin.route, inclusive = true)
            viewModel.consumeHubThirdPartyLoginSuccess()
        }
    }

    // A null value means nothing is pending. Otherwise the code route for that email is pushed on
    // top of this screen, and the request is consumed so it does not fire again for the same
    // value.
    LaunchedEffect(ui.navigateToCodeForEmail) {
        val e = ui.navigateToCodeForEmail ?: return@LaunchedEffect
        appHomeState.navController.navigate(HubLoginRoutes.codeRoute(e))
        viewModel.consumeNavigateToCode()
    }

    // Dismissing only closes the dialog; queuedEmail keeps its value until the next valid button
    // press overwrites it. On verification the dialog closes first, and the send request carries
    // both the queued email and the captcha token.
    if (blockPuzzleDialogOpen) {
        HubBlockPuzzleCaptchaDialog(
            blockCaptcha = viewModel.blockCaptcha,
            onDismiss = { blockPuzzleDialogOpen = false },
            onVerified = { token ->
                blockPuzzleDialogOpen = false
                viewModel.requestSendVerificationCode(queuedEmail, token)
            },
        )
    }

    // Colors and typography here come from the Material 2 theme (androidx.compose.material), even
    // for the Material 3 widgets below.
    val linkTint = MaterialTheme.colors.primary.copy(alpha = 0.64f)
    val acknowledgementText = stringResource(R.string.hub_login_terms_ack_prefix)
    val userAgreementTerms = stringResource(R.string.hub_login_terms_link_terms)
    val agreementJoiner = stringResource(R.string.hub_login_terms_ack_middle)
    val privacyText = stringResource(R.string.hub_login_terms_link_privacy)
    val ending = stringResource(R.string.hub_login_terms_ack_suffix)
    // Built as prefix + terms link + middle + privacy link + suffix. It is remembered against all
    // five strings and the tint, so it rebuilds only when one of them changes.
    val acknowledgementAnnotatedText = remember(
        acknowledgementText,
        userAgreementTerms,
        agreementJoiner,
        privacyText,
        ending,
        linkTint,
    ) {
        buildAnnotatedString {
            append(acknowledgementText)
            // Each push/pop pair bounds its annotation to exactly the link text. The click handler
            // finds the link by looking up these tags at the tapped offset.
            pushStringAnnotation(tag = "TERMS", annotation = "terms")
            withStyle(SpanStyle(color = linkTint, fontWeight = FontWeight.Medium)) { append(userAgreementTerms) }
            pop()
            append(agreementJoiner)
            pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
            withStyle(SpanStyle(color = linkTint, fontWeight = FontWeight.Medium)) { append(privacyText) }
            pop()
            append(ending)
        }
    }

    // Bottom padding for the scroll content is the navigation-bar inset plus 30 dp, matching the
    // overlaid row's bottom padding, plus a further 96 dp. This lets the last items scroll above
    // that row. For example, a 24 dp bar gives 150 dp.
    val scrollBottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp + 96.dp
    val screenTitle = stringResource(R.string.hub_login_screen_title)

    HubLoginAuthScreenLayout(
        appHomeState = appHomeState,
        title = screenTitle,
    ) { backdrop, topSpacing ->
        Box(Modifier.fillMaxSize()) {
            // Only this column scrolls. The third-party row is a sibling in the Box, drawn over
            // the bottom edge and outside the scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .padding(bottom = scrollBottomInset),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(topSpacing))

                HubAuthGlassPanel(
                    backdrop = backdrop,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        stringResource(R.string.hub_login_intro_email_only),
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.78f),
                        lineHeight = 20.sp,
                    )
                    Spacer(Modifier.height(18.dp))
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        color = if (MaterialTheme.colors.isLight) {
                            Color.White.copy(alpha = 0.22f)
                        } else {
                            Color.White.copy(alpha = 0.08f)
                        },
                    ) {
                        // Any edit clears the local email error, the terms hint and both server
                        // errors, so no error outlives the text it was about.
                        TextField(
                            value = email,
                            onValueChange = {
                                email = it
                                emailError = null
                                termsNotChecked = false
                                viewModel.dismissSendError()
                                viewModel.dismissHubThirdPartyLoginError()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("邮箱") },
                            placeholder = { Text("请输入邮箱") },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                            ),
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = MaterialTheme.colors.onSurface,
                                unfocusedTextColor = MaterialTheme.colors.onSurface,
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent,
                                cursorColor = MaterialTheme.colors.primary,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                focusedLabelColor = MaterialTheme.colors.primary,
                                unfocusedLabelColor = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
                                focusedPlaceholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.45f),
                                unfocusedPlaceholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.45f),
                            ),
                            singleLine = true,
                        )
                    }
                    // Up to three error captions can stack here: local validation, send failure
                    // and third-party failure.
                    emailError?.let {
                        Text(
                            it,
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                    sendErrorDisplay?.let {
                        Text(
                            it,
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                    thirdPartyErrorDisplay?.let {
                        Text(
                            it,
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }

                    Spacer(Modifier.height(22.dp))

                    Button(
                        onClick = {
                            val trimmed = email.trim()
                            if (!Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()) {
                                emailError = context.getString(R.string.hub_login_invalid_email)
                                return@Button
                            }
                            if (!agreedToTerms) {
                                termsNotChecked = true
                                return@Button
                            }
                            queuedEmail = trimmed
                            blockPuzzleDialogOpen = true
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        enabled = !ui.sending,
                        shape = RoundedCornerShape(26.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.onPrimary,
                        ),
                    ) {
                        // While sending, a spinner replaces the label and the button is disabled,
                        // so a second captcha cannot start mid-request.
                        if (ui.sending) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(22.dp),
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colors.onPrimary,
                                )
                            }
                        } else {
                            Text(
                                stringResource(R.string.hub_login_primary_continue_code),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }

                    Spacer(Modifier.height(14.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 0.72 layout scale shrinks the checkbox's footprint along with its
                        // drawing, keeping the row compact beside the small 12 sp text.
                        Checkbox(
                            modifier = Modifier.hubLoginCheckboxLayoutScale(0.72f),
                            checked = agreedToTerms,
                            onCheckedChange = {
                                agreedToTerms = it
                                termsNotChecked = false
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colors.primary,
                                uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.55f),
                                checkmarkColor = MaterialTheme.colors.onPrimary,
                            ),
                        )
                        // onClick receives the tapped character offset, and each tag is checked
                        // separately. An offset outside both link spans does nothing, and tapping
                        // the text never toggles the checkbox. The matching URL is written to the
                        // shared app view model before navigating to the web view route.
                        ClickableText(
                            text = acknowledgementAnnotatedText,
                            style = MaterialTheme.typography.body2.copy(
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.46f),
                                fontSize = 12.sp,
                                lineHeight = 17.sp,
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 4.dp),
                            onClick = { offset ->
                                acknowledgementAnnotatedText
                                    .getStringAnnotations("TERMS", offset, offset)
                                    .firstOrNull()?.let {
                                        appViewModel.url = "https://app.example/terms"
                                        appHomeState.navController.navigate(Screen.WebViewScreen.route)
                                    }
                                acknowledgementAnnotatedText
                                    .getStringAnnotations("PRIVACY", offset, offset)
                                    .firstOrNull()?.let {
                                        appViewModel.url = "https://app.example/privacy-cn.html"
                                        appHomeState.navController.navigate(Screen.WebViewScreen.route)
                                    }
                            },
                        )
                    }

                    // Stays visible until the checkbox is toggled or the email is edited.
                    if (termsNotChecked) {
                        Text(
                            stringResource(R.string.hub_login_must_agree_terms),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp),
                        )
                    }

                    Spacer(Modifier.height(12.dp))

                    // The whole 48 dp pill navigates to the password login route; indication =
                    // null removes the press ripple.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                appHomeState.navController.navigate(Screen.HubLoginPassword.route)
                            },
                        shape = RoundedCornerShape(24.dp),
                        color = if (MaterialTheme.colors.isLight) {
                            Color.White.copy(alpha = 0.26f)
                        } else {
                            Color.White.copy(alpha = 0.10f)
                        },
                    ) {
                        Box(
                            Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                "密码登录",
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.82f),
                                style = MaterialTheme.typography.subtitle2,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }

            // Third-party logins need the terms accepted; otherwise they only raise the terms hint.
            HubLoginThirdPartyRow(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(bottom = 30.dp)
                    .padding(horizontal = 20.dp),
                agreedToTerms,
                { termsNotChecked = true },
            )
        }
    }
}
