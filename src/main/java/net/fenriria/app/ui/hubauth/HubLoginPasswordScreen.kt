/*
 * Renders the email-and-password sign-in screen and drives it from the view model's ui state,
 * collected as Compose state. Tapping the sign-in button checks three things locally, in order:
 * the email format, a non-empty password and the terms checkbox. Only when all three pass does it
 * clear old errors and call login. LaunchedEffects watch flags in ui and navigate when they
 * change; the verify-email and third-party flags are consumed after navigating. Field errors,
 * password visibility and terms agreement are kept in remember, so they reset when the screen
 * leaves composition. Social login events from a shared stream are forwarded to the view model
 * while the screen is composed.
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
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
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.ui.graphics.TransformOrigin
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.social.HubSocialLoginEvent
import net.fenriria.app.auth.social.HubSocialLoginEvents
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

// Scales the content around its center and shrinks the measured bounds by the same factor.
private fun Modifier.hubLoginCheckboxLayoutScale(scale: Float): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The size shrinks with rounding, for example a 48 px checkbox at scale 0.72 gives 34.56,
        // rounded to 35. coerceAtLeast(1) keeps a tiny or zero scale from reporting a zero-sized
        // box.
        val width = (placeable.width * scale).roundToInt().coerceAtLeast(1)
        val height = (placeable.height * scale).roundToInt().coerceAtLeast(1)
        // The reduced size is reported to the parent, so the Row lays out siblings against the
        // shrunk bounds rather than the full measured size.
        layout(width, height) {
            // The child keeps its full measured size and is drawn smaller by a graphics layer. The
            // offset is negative when shrinking: (35 - 48) / 2 truncates to -6, which centres the
            // full-size child over the smaller box.
            placeable.placeWithLayer(
                (width - placeable.width) / 2,
                (height - placeable.height) / 2,
            ) {
                // Equal X and Y scale keeps the checkbox's proportions.
                scaleX = scale
                scaleY = scale
                // Scaling about the centre matches the centring offset above; any other origin
                // would shift the drawn box out of the reported bounds.
                transformOrigin = TransformOrigin(0.5f, 0.5f)
            }
        }
    }

/**
 * Screen entry point; appHomeState supplies the navController used for every navigation here, and
 * appViewModel carries the web page address read after navigating to the web view route.
 */
@Composable
fun HubLoginPasswordScreen(appHomeState: AppHomeState, appViewModel: AppViewModel) {
    // hiltViewModel resolves against the nearest ViewModelStoreOwner, so vm state outlives
    // recompositions while the remember values below do not outlive leaving composition.
    val vm: HubLoginPasswordViewModel = hiltViewModel()
    // Every emission of vm.ui recomposes the screen. The click handlers read ui at click time, so
    // they see the latest email and password.
    val ui by vm.ui.collectAsState()
    val context = LocalContext.current
    // Field-level messages are set only by the sign-in button's checks and are cleared when the
    // matching field is edited; null means no message is shown.
    var emailError by remember { mutableStateOf<String?>(null) }
    var passwordError by remember { mutableStateOf<String?>(null) }
    var showPassword by remember { mutableStateOf(false) }
    var agreeTerms by remember { mutableStateOf(false) }
    // Raised either by the sign-in button or by the third-party row's callback. Editing the email
    // or toggling the checkbox clears it.
    var hubThirdPartyAgreeError by remember { mutableStateOf(false) }
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the onClick lambda that uses these messages.
    val emptyPasswordMsg = stringResource(R.string.hub_password_login_empty_password)
    val invalidEmailMsg = stringResource(R.string.hub_login_invalid_email)
    // Maps the login error to display text: Network uses a string resource and Message shows the
    // server text as is; null yields no text.
    val errorBody =
        ui.error?.let { err ->
            when (err) {
                HubLoginPasswordError.Network -> stringResource(R.string.hub_login_error_network)
                is HubLoginPasswordError.Message -> err.text
            }
        }
    val hubThirdPartyErrorBody =
        ui.hubThirdPartyLoginError?.let { err ->
            when (err) {
                HubLoginPasswordError.Network -> stringResource(R.string.hub_login_error_network)
                is HubLoginPasswordError.Message -> {
                    // Known server messages map to a localised resource id; an unrecognised
                    // message falls back to the raw server text.
                    val code = HubThirdPartyLoginErrorMapping.stringResForServerMessage(err.text)
                    if (code != null) stringResource(code) else err.text
                }
            }
        }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        HubSocialLoginEvents.events.collect { event: HubSocialLoginEvent ->
            vm.onHubSocialLoginEvent(event)
        }
    }

    // Re-runs whenever loginSucceeded changes and navigates only on true. It pops the back stack
    // up to and including the HubLogin route. Unlike the other two effects, this flag is not
    // consumed here.
    LaunchedEffect(ui.loginSucceeded) {
        if (ui.loginSucceeded) {
            appHomeState.navController.popBackStack(
                route = Screen.HubLogin.route,
                inclusive = true,
                saveState = false,
            )
        }
    }
    LaunchedEffect(ui.navigateToVerifyEmail) {
        // A null address means there is nothing to navigate to; the effect also re-runs when the
        // flag is consumed back to null and exits here.
        val mail = ui.navigateToVerifyEmail ?: return@LaunchedEffect
        // Opens the code entry route for this address with true as its second argument. popUpTo
        // removes this screen inclusively, so going back from the code screen skips it.
        appHomeState.navController.navigate(
            HubLoginRoutes.codeRoute(mail, true),
        ) {
            popUpTo(Screen.HubLoginPassword.route) { inclusive = true }
        }
        // Consumed after navigating so the same address does not trigger the navigation again.
        vm.consumeNavigateToVerifyEmail()
    }
    // Same pop as a password login success, for a successful third-party login, followed by
    // consuming the flag so it fires once.
    LaunchedEffect(ui.hubThirdPartyLoginSucceeded) {
        if (ui.hubThirdPartyLoginSucceeded) {
            appHomeState.navController.popBackStack(
                route = Screen.HubLogin.route,
                inclusive = true,
                saveState = false,
            )
            vm.consumeHubThirdPartyLoginSuccess()
        }
    }

    // Colours come from the Material 2 theme and are passed explicitly into the Material 3 widgets
    // below.
    val cs = MaterialTheme.colors
    val isLightTheme = cs.isLight
    // Translucent white behind the fields; a lower alpha on dark themes keeps the field from
    // glowing. The fields themselves are transparent, so this Surface gives both the fill and the
    // rounded shape.
    val fieldContainer =
        if (isLightTheme) {
            Color.White.copy(alpha = 0.22f)
        } else {
            Color.White.copy(alpha = 0.08f)
        }
    // Transparent containers and indicators remove the default fill and underline, leaving the
    // rounded Surface as the only field outline.
    val fieldColors =
        TextFieldDefaults.colors(
            focusedTextColor = cs.onSurface,
            unfocusedTextColor = cs.onSurface,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = cs.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedLabelColor = cs.primary,
            unfocusedLabelColor = cs.onSurface.copy(alpha = 0.65f),
            focusedPlaceholderColor = cs.onSurface.copy(alpha = 0.45f),
            unfocusedPlaceholderColor = cs.onSurface.copy(alpha = 0.45f),
        )
    val linkAccent = cs.primary.copy(alpha = 0.64f)
    val termsPrefix = stringResource(R.string.hub_login_terms_ack_prefix)
    val termsTermsLink = stringResource(R.string.hub_login_terms_link_terms)
    val termsMiddle = stringResource(R.string.hub_login_terms_ack_middle)
    val termsPrivacyLink = stringResource(R.string.hub_login_terms_link_privacy)
    val termsSuffix = stringResource(R.string.hub_login_terms_ack_suffix)
    // Keyed on every piece of text and the accent colour, so the string is rebuilt after a locale
    // or theme change but not on every recomposition.
    val termsAnnotated =
        remember(termsPrefix, termsTermsLink, termsMiddle, termsPrivacyLink, termsSuffix, linkAccent) {
            buildAnnotatedString {
                append(termsPrefix)
                // The tags pushed here must match the tags queried in the ClickableText onClick.
                // pop ends the annotation right after the link text, so only the link words
                // respond to taps.
                pushStringAnnotation("TERMS", "terms")
                withStyle(SpanStyle(color = linkAccent, fontWeight = FontWeight.Medium)) {
                    append(termsTermsLink)
                }
                pop()
                append(termsMiddle)
                pushStringAnnotation("PRIVACY", "privacy")
                withStyle(SpanStyle(color = linkAccent, fontWeight = FontWeight.Medium)) {
                    append(termsPrivacyLink)
                }
                pop()
                append(termsSuffix)
            }
        }
    val btnText = stringResource(R.string.hub_password_login_sign_in)
    val emailCodeText = stringResource(R.string.hub_password_login_use_email_code)
    val introText = stringResource(R.string.hub_password_login_intro)
    val interactionSource = remember { MutableInteractionSource() }
    // The third-party row overlays the bottom of the Box, so the scroll content reserves room for
    // it. With a 24 dp navigation bar the padding is 24 + 30 + 96 = 150 dp; the 30 dp matches the
    // row's own bottom padding.
    val navBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val thirdPartyReserved = navBarsBottom + 30.dp + 96.dp
    val title = stringResource(R.string.hub_password_login_title)

    // The layout passes in the backdrop for the glass panel and the top spacing that lets the
    // panel start below the layout's header.
    HubLoginAuthScreenLayout(appHomeState, title) { backdrop, glassPanelTopSpacing ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Scrolls independently of the third-party row, which is aligned to the bottom of the
            // same Box and stays fixed.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                        .padding(bottom = thirdPartyReserved),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(Modifier.height(glassPanelTopSpacing))
                HubAuthGlassPanel(
                    backdrop = backdrop,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        introText,
                        modifier = Modifier.fillMaxWidth(),
                        color = cs.onSurface.copy(alpha = 0.78f),
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.body2,
                    )
                    Spacer(Modifier.height(18.dp))
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        color = fieldContainer,
                    ) {
                        // Disabled while logging in. Any edit clears the email error, the
                        // must-agree message and the third-party error, so stale messages vanish
                        // as soon as the user types.
                        HubLoginEmailField(
                            email = ui.email,
                            enabled = !ui.loggingIn,
                            colors = fieldColors,
                            onEmailChange = {
                                vm.onEmailChange(it)
                                emailError = null
                                hubThirdPartyAgreeError = false
                                vm.dismissHubThirdPartyLoginError()
                            },
                        )
                    }
                    emailError?.let { err ->
                        Text(
                            err,
                            modifier = Modifier.padding(top = 8.dp),
                            color = cs.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        color = fieldContainer,
                    ) {
                        // Editing the password clears only its own error. The visibility toggle is
                        // local state and is not stored in the view model.
                        HubLoginPasswordField(
                            password = ui.password,
                            enabled = !ui.loggingIn,
                            showPassword = showPassword,
                            colors = fieldColors,
                            onTogglePassword = { showPassword = !showPassword },
                            onPasswordChange = {
                                vm.onPasswordChange(it)
                                passwordError = null
                            },
                        )
                    }
                    passwordError?.let { err ->
                        Text(
                            err,
                            modifier = Modifier.padding(top = 8.dp),
                            color = cs.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    // The login error and the third-party error are separate, so both can show at
                    // once below the fields.
                    errorBody?.let { err ->
                        Text(
                            err,
                            modifier = Modifier.padding(top = 8.dp),
                            color = cs.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    hubThirdPartyErrorBody?.let { err ->
                        Text(
                            err,
                            modifier = Modifier.padding(top = 8.dp),
                            color = cs.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    Spacer(Modifier.height(22.dp))
                    // Checks stop at the first failure. With a bad email and an empty password,
                    // only the email error appears until the email is fixed. The trimmed address
                    // is used only for the pattern check and is not written back to the view
                    // model.
                    Button(
                        onClick = {
                            val mail = ui.email.trim()
                            if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                                emailError = invalidEmailMsg
                                return@Button
                            }
                            if (ui.password.isEmpty()) {
                                passwordError = emptyPasswordMsg
                                return@Button
                            }
                            if (!agreeTerms) {
                                hubThirdPartyAgreeError = true
                                return@Button
                            }
                            emailError = null
                            passwordError = null
                            vm.dismissError()
                            vm.login()
                        },
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        enabled = !ui.loggingIn,
                        shape = RoundedCornerShape(26.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = cs.primary,
                                contentColor = cs.onPrimary,
                            ),
                    ) {
                        // While logging in, a spinner replaces the label and the button is
                        // disabled, which blocks repeated submits.
                        if (ui.loggingIn) {
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(22.dp),
                                    strokeWidth = 2.dp,
                                    color = cs.onPrimary,
                                )
                            }
                        } else {
                            Text(btnText, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Drawn at 0.72 scale through the layout modifier above. Toggling it
                        // either way clears the must-agree message.
                        Checkbox(
                            checked = agreeTerms,
                            onCheckedChange = {
                                agreeTerms = it
                                hubThirdPartyAgreeError = false
                            },
                            modifier = Modifier.hubLoginCheckboxLayoutScale(0.72f),
                            enabled = !ui.loggingIn,
                            colors =
                                CheckboxDefaults.colors(
                                    checkedColor = cs.primary,
                                    uncheckedColor = cs.onSurface.copy(alpha = 0.55f),
                                    checkmarkColor = cs.onPrimary,
                                ),
                        )
                        // The tap offset is checked against both annotation ranges. A tap outside
                        // the two link spans does nothing and does not toggle the checkbox.
                        ClickableText(
                            text = termsAnnotated,
                            modifier = Modifier.weight(1f).padding(end = 4.dp),
                            style =
                                MaterialTheme.typography.body2.copy(
                                    color = cs.onSurface.copy(alpha = 0.46f),
                                    fontSize = 12.sp,
                                    lineHeight = 17.sp,
                                ),
                            onClick = { offset: Int ->
                                termsAnnotated
                                    .getStringAnnotations(tag = "TERMS", start = offset, end = offset)
                                    .firstOrNull()
                                    ?.let {
                                        // The address is stored on the shared app view model
                                        // before navigating, so it is already set when the web
                                        // view route is opened.
                                        appViewModel.url = "https://app.example/terms"
                                        appHomeState.navController.navigate(Screen.WebViewScreen.route)
                                    }
                                termsAnnotated
                                    .getStringAnnotations(tag = "PRIVACY", start = offset, end = offset)
                                    .firstOrNull()
                                    ?.let {
                                        appViewModel.url = "https://app.example/privacy-cn.html"
                                        appHomeState.navController.navigate(Screen.WebViewScreen.route)
                                    }
                            },
                        )
                    }
                    // Shown under the checkbox row whenever the flag is raised, whether by the
                    // sign-in button or by the third-party row.
                    if (hubThirdPartyAgreeError) {
                        Text(
                            stringResource(R.string.hub_login_must_agree_terms),
                            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 4.dp),
                            color = cs.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // Tapping this text pops one screen to return to the previous one; the null
                    // indication means no ripple, and it is inert while logging in.
                    Text(
                        emailCodeText,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = !ui.loggingIn,
                                ) {
                                    appHomeState.navController.popBackStack()
                                },
                        color = cs.primary.copy(alpha = 0.85f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2,
                    )
                }
                Spacer(Modifier.height(28.dp))
            }
            // The row receives the current agreement. Its trailing lambda only raises the
            // must-agree message; the row decides when to call it.
            HubLoginThirdPartyRow(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(bottom = 30.dp)
                    .padding(horizontal = 20.dp),
                agreeTerms,
            ) {
                hubThirdPartyAgreeError = true
            }
        }
    }
}

/**
 * Stateless single-line email input; the caller owns the value and handles every change.
 */
@Composable
private fun HubLoginEmailField(
    email: String,
    enabled: Boolean,
    colors: TextFieldColors,
    onEmailChange: (String) -> Unit,
) {
    // The email keyboard type only changes the on-screen keyboard; the format is checked by the
    // sign-in button, not here.
    TextField(
        value = email,
        onValueChange = onEmailChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(R.string.hub_password_login_email_label)) },
        placeholder = { Text(stringResource(R.string.hub_password_login_email_placeholder)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true,
        colors = colors,
    )
}

/**
 * Stateless password input; both the text and the visibility flag are owned by the caller, which
 * flips the flag through onTogglePassword.
 */
@Composable
private fun HubLoginPasswordField(
    password: String,
    enabled: Boolean,
    showPassword: Boolean,
    colors: TextFieldColors,
    onTogglePassword: () -> Unit,
    onPasswordChange: (String) -> Unit,
) {
    // PasswordVisualTransformation masks only the displayed text; the value passed to
    // onPasswordChange is always the real password.
    TextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(R.string.hub_password_login_password_label)) },
        placeholder = { Text(stringResource(R.string.hub_password_login_password_placeholder)) },
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        colors = colors,
        trailingIcon = {
            IconButton(onClick = onTogglePassword) {
                // The icon and its description name the action a tap will take: when the password
                // is visible, they offer to hide it.
                Icon(
                    imageVector = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription =
                        stringResource(
                            if (showPassword) {
                                R.string.hub_password_login_hide_password_cd
                            } else {
                                R.string.hub_password_login_show_password_cd
                            },
                        ),
                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
                )
            }
        },
    )
}
