/*
 * Renders the one-time code screen used for hub login, email change and password change, all
 * driven by the state flow of a Hilt-provided HubLoginCodeViewModel. Typed digits go through an
 * invisible text field into vm.onCodeChange, and the six visible cells are redrawn from
 * uiState.code on each state update. Effects keyed on state fields perform navigation or show a
 * message, and most of them then call the matching consume method on the view model. Resending a
 * code first opens the block puzzle captcha dialog, and only its verified token reaches
 * resendWithCaptcha.
 */
package net.fenriria.app.ui.hubauth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.widget.MessageType

@Composable
fun HubLoginCodeScreen(appHomeState: AppHomeState, appViewModel: AppViewModel) {
  // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so every
  // composable under the same owner shares one instance and its state.
  val vm: HubLoginCodeViewModel = hiltViewModel()
  val uiState by vm.ui.collectAsState()
  // The captcha dialog visibility is kept here rather than in the view model; since it uses
  // remember and not rememberSaveable, it resets to hidden when the activity is recreated.
  var showCaptcha by remember { mutableStateOf(false) }

  val requester = remember { FocusRequester() }
  val context = LocalContext.current

  // Keyed on the email so the masking only runs again when the address itself changes, not on
  // every digit typed.
  val emailMasked = remember(uiState.email) { maskEmailForDisplay(uiState.email) }

  // A Message error carries its own text and is shown as is, while Network is mapped to a
  // localized string, so only Network depends on resources.
  val errorText =
    when (val errorState = uiState.error) {
      null -> null
      is HubLoginCodeError.Message -> errorState.text
      HubLoginCodeError.Network -> stringResource(R.string.hub_login_error_network)
    }

  // Unit key makes this run once per entry into composition, focusing the hidden field so the
  // number keyboard opens without a tap.
  LaunchedEffect(Unit) { requester.requestFocus() }

  // Runs whenever loginSucceeded changes, but only navigates for the login purpose. Passing true
  // pops the HubLogin entry itself as well as everything above it, so the user lands on whatever
  // screen opened login.
  LaunchedEffect(uiState.loginSucceeded) {
    if (uiState.loginSucceeded == true && uiState.purpose == "login") {
      appHomeState.navController.popBackStack(Screen.HubLogin.route, true)
    }
  }

  // The success flag is consumed before the message and navigation. The false argument keeps
  // HubAccountSettings on the stack and removes only the screens above it, this one included.
  LaunchedEffect(uiState.emailChangeSucceeded) {
    if (uiState.emailChangeSucceeded == true) {
      vm.consumeEmailChangeSuccess()
      appViewModel.showMessage(
        MessageType.Success(
          context.getString(R.string.hub_account_email_change_success),
        ),
      )
      appHomeState.navController.popBackStack(Screen.HubAccountSettings.route, false)
    }
  }

  // A null code means nothing to do, so the effect returns early; otherwise it navigates with the
  // verified code embedded in the route and then consumes the request.
  LaunchedEffect(uiState.navigateToChangePasswordWithCode) {
    val code = uiState.navigateToChangePasswordWithCode ?: return@LaunchedEffect
    appHomeState.navController.navigate(HubLoginRoutes.changePasswordRoute(code))
    vm.consumeNavigateToChangePassword()
  }

  // popUpTo with inclusive false keeps HubLogin but removes the entries above it, so pressing back
  // from onboarding returns to the login entry rather than to this code screen.
  LaunchedEffect(uiState.navigateToOnboarding) {
    if (uiState.navigateToOnboarding == true) {
      appHomeState.navController.navigate(Screen.HubLoginOnboarding.route) {
        popUpTo(Screen.HubLogin.route) { inclusive = false }
      }
      vm.consumeNavigateToOnboarding()
    }
  }

  // Dismissing only hides the dialog. A verified puzzle hides it and hands the token to the view
  // model, which is the only resend path on this screen.
  if (showCaptcha) {
    HubBlockPuzzleCaptchaDialog(
      blockCaptcha = vm.blockCaptcha,
      onDismiss = { showCaptcha = false },
      onVerified = { token ->
        showCaptcha = false
        vm.resendWithCaptcha(token)
      },
    )
  }

  // Empty cells use a fixed light gray in light theme and a translucent onSurface tint in dark
  // theme, where a fixed gray would look too bright.
  val cellBg =
    if (MaterialTheme.colors.isLight) Color(0xFFF2F3F5)
    else MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
  val mutedGlass = MaterialTheme.colors.onSurface.copy(alpha = 0.55f)
  val rrShort = RoundedCornerShape(10.dp)

  // The layout supplies the backdrop and the top spacing; the content uses both to place the glass
  // panel below the title area.
  HubLoginAuthScreenLayout(
    appHomeState = appHomeState,
    title = stringResource(R.string.hub_login_code_title),
  ) { backdrop, glassPanelTopSpacing ->
    Column(
      modifier =
        Modifier.fillMaxWidth()
          .verticalScroll(rememberScrollState())
          .padding(horizontal = 20.dp, vertical = 12.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(Modifier.height(glassPanelTopSpacing))
      HubAuthGlassPanel(backdrop = backdrop, modifier = Modifier.fillMaxWidth()) {
        Text(
          stringResource(R.string.hub_login_code_subtitle, emailMasked),
          color = mutedGlass,
          style = MaterialTheme.typography.body1,
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Center,
          fontSize = 22.sp,
        )
        Spacer(Modifier.height(10.dp))
        // Each known purpose string shows its own note, and any other value shows no note at all.
        when (uiState.purpose) {
          "login" ->
            Text(
              stringResource(R.string.hub_login_code_auto_register_note),
              color = mutedGlass,
              style = MaterialTheme.typography.body2,
              textAlign = TextAlign.Center,
              fontSize = 20.sp,
              modifier = Modifier.fillMaxWidth(),
            )
          "change_email" ->
            Text(
              stringResource(R.string.hub_account_code_note_change_email),
              color = mutedGlass,
              style = MaterialTheme.typography.body2,
              textAlign = TextAlign.Center,
              fontSize = 20.sp,
              modifier = Modifier.fillMaxWidth(),
            )
          "change_password" ->
            Text(
              stringResource(R.string.hub_account_code_note_change_password),
              color = mutedGlass,
              style = MaterialTheme.typography.body2,
              textAlign = TextAlign.Center,
              fontSize = 20.sp,
              modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(Modifier.height(22.dp))

        Box(
          Modifier.fillMaxWidth()
            .height(52.dp)
        ) {
          Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Cells are filled by position with getOrNull, so for code "123" cells 0 to 2 show
            // digits on the primary color and cells 3 to 5 stay cellBg. Characters past the sixth
            // are never drawn.
            repeat(6) { index ->
              val ch = uiState.code.getOrNull(index)
              val bg = if (ch != null) MaterialTheme.colors.primary else cellBg
              Box(
                modifier =
                  Modifier.weight(1f)
                    .aspectRatio(1f)
                    .shadow(
                      elevation = (if (MaterialTheme.colors.isLight) 2 else 0).dp,
                      shape = rrShort,
                      clip = false,
                    )
                    .clip(rrShort)
                    .background(bg),
                contentAlignment = Alignment.Center,
              ) {
                if (ch != null) {
                  Text(
                    ch.toString(),
                    color = MaterialTheme.colors.onPrimary,
                    style =
                      MaterialTheme.typography.h6.copy(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
                  )
                }
              }
            }
          }
          // Invisible input layered over the cells; it receives the typed digits.
          BasicTextField(
            value = uiState.code,
            onValueChange = vm::onCodeChange,
            modifier =
              Modifier.fillMaxSize()
                .focusRequester(requester),
            textStyle =
              TextStyle(
                color = Color.Transparent,
                fontSize = 1.sp,
              ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField -> innerTextField() },
          )
        }

        // Shown while the code is being checked. Only change_email gets the verifying label, so
        // change_password shares the logging in text with login.
        if (uiState.loggingIn) {
          Spacer(Modifier.height(20.dp))
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            CircularProgressIndicator(
              modifier = Modifier.size(22.dp),
              color = MaterialTheme.colors.primary,
              strokeWidth = 2.dp,
            )
            Spacer(Modifier.size(10.dp))
            Text(
              if (uiState.purpose == "change_email") {
                stringResource(R.string.hub_account_code_verifying)
              } else {
                stringResource(R.string.hub_login_code_logging_in)
              },
              color = mutedGlass,
              style = MaterialTheme.typography.body2,
            )
          }
        }

        // Tapping the error clears it through the view model. Setting indication to null removes
        // the ripple, so the text does not look like a button.
        if (errorText != null) {
          Spacer(Modifier.height(16.dp))
          Text(
            errorText,
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier =
              Modifier.fillMaxWidth()
                .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null,
                ) {
                  vm.dismissError()
                },
          )
        }

        Spacer(Modifier.height(24.dp))

        // Only one resend state shows at a time: an active resend wins, then a running countdown,
        // and at zero or below the resend link.
        if (uiState.sendingResend) {
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            CircularProgressIndicator(
              modifier = Modifier.size(18.dp),
              color = MaterialTheme.colors.primary,
              strokeWidth = 2.dp,
            )
            Spacer(Modifier.size(8.dp))
            Text(
              stringResource(R.string.hub_login_code_resending),
              color = mutedGlass,
              style = MaterialTheme.typography.body2,
            )
          }
        } else if (uiState.countdownSec > 0) {
          // The remaining seconds come straight from the view model, so this text updates each
          // time countdownSec is emitted.
          Text(
            stringResource(R.string.hub_login_code_resend_countdown, uiState.countdownSec),
            color = mutedGlass,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
          )
        } else {
          // Tapping resend does not call the view model directly; it opens the captcha, and the
          // resend starts only after the puzzle is verified.
          Text(
            stringResource(R.string.hub_login_code_resend),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().clickable { showCaptcha = true },
          )
        }
      }
      // Bottom spacing inside the scrolling column keeps the panel clear of the screen edge when
      // scrolled to the end.
      Spacer(Modifier.height(28.dp))
    }
  }
}
