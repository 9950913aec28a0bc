package net.fenriria.app.ui.hubauth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.setting.mapHubSettingsError
import net.fenriria.app.ui.widget.MessageType

/**
 * Change-password screen for the hub account. Edits go to HubChangePasswordViewModel; once its
 * state reports passwordChanged, a success message is shown and the user is returned to the account
 * settings.
 */
@Composable
fun HubChangePasswordScreen(
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
) {
    // hiltViewModel() takes the view model from the current ViewModelStoreOwner, so the typed
    // passwords, error and submitting flag persist across recomposition while this destination is
    // shown.
    val viewModel: HubChangePasswordViewModel = hiltViewModel()
    // Every field read below comes from this one collected snapshot, and each new ui value
    // recomposes the parts that read it.
    val ui by viewModel.ui.collectAsState()
    // The effect and onClick lambdas are not composable and cannot call stringResource, so they
    // resolve texts through this context with getString.
    val context = LocalContext.current
    // The visibility flags are kept in this composable, not in the view model, and each field has
    // its own flag, so showing one password never reveals the other; both start hidden and reset
    // when the screen leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    var confirmVisible by remember { mutableStateOf(false) }

    // Once the change succeeded, report it and return to the account settings.
    LaunchedEffect(ui.passwordChanged) {
        // The effect also runs on first composition, while passwordChanged is still false, so this check
        // keeps the message and navigation to the single change to true.
        if (ui.passwordChanged) {
            // The success message goes to the app-wide view model rather than being drawn here,
            // since the next step removes this screen.
            appViewModel.showMessage(
                MessageType.Success(
                    context.getString(R.string.hub_account_change_password_success),
                )
            )
            // With inclusive set to false, entries above HubAccountSettings are popped and that
            // destination stays on top; if the route is not on the back stack, nothing is popped.
            appHomeState.navController.popBackStack(Screen.HubAccountSettings.route, false)
        }
    }

    // The white fill is more opaque on light themes, 0.22 alpha against 0.08 on dark ones, and it
    // tints both field surfaces below.
    val glassTint = if (MaterialTheme.colors.isLight) {
        Color.White.copy(alpha = 0.22f)
    } else {
        Color.White.copy(alpha = 0.08f)
    }
    // Containers and indicator lines are all transparent so that only the Surface behind each
    // field gives it the glassTint fill and the 16dp rounded shape; the Material 2 theme colors
    // drive these Material 3 fields, and both fields share this one object.
    val fieldColors = TextFieldDefaults.colors(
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
    )
    // onPrimary is reused as the spinner color, so the progress indicator matches the label it
    // replaces.
    val actionButtonColor = MaterialTheme.colors.primary
    val actionButtonContentColor = MaterialTheme.colors.onPrimary

    // The layout passes its content a backdrop and the top bar height, and both are used inside.
    HubLoginAuthScreenLayout(
        appHomeState = appHomeState,
        title = stringResource(R.string.hub_change_password_screen_title),
    ) { contentBackdrop, topBarHeight ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Starts the scrolling content after a gap equal to the reported top bar height, so
            // the panel begins below the bar.
            Spacer(Modifier.height(topBarHeight))
            // The backdrop received from the layout is handed to the panel that wraps the intro,
            // fields, error and button.
            HubAuthGlassPanel(
                backdrop = contentBackdrop,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.hub_change_password_intro),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body2,
                    lineHeight = 20.sp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.78f),
                )
                Spacer(Modifier.height(18.dp))

                // One shape is shared by both field surfaces, so the two inputs have identical
                // corners.
                val passwordFieldContainer = RoundedCornerShape(16.dp)
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = passwordFieldContainer,
                    color = glassTint,
                ) {
                    // The field shows ui.newPassword and sends every edit to the view model, so
                    // typed text appears only once the view model has updated its state; it is
                    // disabled while submitting so the input cannot change during a request.
                    TextField(
                        value = ui.newPassword,
                        onValueChange = viewModel::onNewPasswordChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !ui.submitting,
                        singleLine = true,
                        label = {
                            Text(stringResource(R.string.hub_change_password_placeholder))
                        },
                        visualTransformation = if (passwordVisible) {
                            // The transformation changes only what is drawn; ui.newPassword always
                            // holds the plain text.
                            VisualTransformation.None
                        } else {
                            // A fresh PasswordVisualTransformation is created on each
                            // recomposition while hidden, masking each character with its default
                            // bullet.
                            PasswordVisualTransformation()
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        trailingIcon = {
                            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                // The icon shows the action a tap performs: VisibilityOff while
                                // the text is visible, Visibility while masked; its null
                                // contentDescription gives it no accessibility label.
                                Icon(
                                    imageVector = if (passwordVisible) {
                                        Icons.Filled.VisibilityOff
                                    } else {
                                        Icons.Filled.Visibility
                                    },
                                    contentDescription = null,
                                )
                            }
                        },
                        colors = fieldColors,
                    )
                }

                Spacer(Modifier.height(12.dp))

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = passwordFieldContainer,
                    color = glassTint,
                ) {
                    // The confirm field mirrors the new-password field but is bound to
                    // ui.confirmPassword, onConfirmPasswordChange and its own confirmVisible flag.
                    TextField(
                        value = ui.confirmPassword,
                        onValueChange = viewModel::onConfirmPasswordChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !ui.submitting,
                        singleLine = true,
                        label = {
                            Text(stringResource(R.string.hub_change_password_confirm_placeholder))
                        },
                        visualTransformation = if (confirmVisible) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        trailingIcon = {
                            IconButton(onClick = { confirmVisible = !confirmVisible }) {
                                Icon(
                                    imageVector = if (confirmVisible) {
                                        Icons.Filled.VisibilityOff
                                    } else {
                                        Icons.Filled.Visibility
                                    },
                                    contentDescription = null,
                                )
                            }
                        },
                        colors = fieldColors,
                    )
                }

                // error holds a code, not display text. mapHubSettingsError turns it into a
                // string. The spacer sits inside the let so no gap is left when there is no error.
                ui.error?.let { code ->
                    Spacer(Modifier.height(12.dp))
                    // The error code is mapped to text again on every recomposition, so the
                    // message follows the current context configuration.
                    Text(
                        text = mapHubSettingsError(context, code),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.error,
                    )
                }

                // Without an error, this 22dp spacer directly follows the confirm field; with one,
                // it follows the error text.
                Spacer(Modifier.height(22.dp))
                val actionButtonShape = RoundedCornerShape(24.dp)
                // Both validation texts are resolved on each click and passed to submit as
                // arguments, so the view model gets localized strings without needing a Context.
                Button(
                    onClick = {
                        viewModel.submit(
                            localizedMismatch = context.getString(R.string.hub_account_change_password_mismatch),
                            localizedShort = context.getString(R.string.hub_change_password_too_short),
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = !ui.submitting &&
                        ui.newPassword.isNotBlank() &&
                        ui.confirmPassword.isNotBlank(),
                    shape = actionButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = actionButtonColor,
                        contentColor = actionButtonContentColor,
                    ),
                ) {
                    // While submitting, a spinner replaces the label, and the button is also
                    // disabled by its enabled condition, which blocks a second submit until
                    // submitting is false again; the same condition keeps it disabled while either
                    // field is blank, for example newPassword "abc" with a confirmation of only
                    // spaces.
                    if (ui.submitting) {
                        // The fixed 22dp height keeps the spinner inside the 48dp button, and its
                        // explicit color is used even though the button is disabled at this time.
                        CircularProgressIndicator(
                            modifier = Modifier.height(22.dp),
                            color = actionButtonContentColor,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // The label is shown whenever no request is in progress, including after a
                        // failed submit that set an error.
                        Text(
                            stringResource(R.string.hub_change_password_submit),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            // Bottom spacing sits inside the scrolling column, so when scrolled to the end the
            // panel stops 28dp above the column's bottom padding.
            Spacer(Modifier.height(28.dp))
        }
    }
}
