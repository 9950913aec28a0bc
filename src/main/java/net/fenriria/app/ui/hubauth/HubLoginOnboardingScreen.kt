/*
 * Shows the onboarding form and keeps nickname, password and confirmation as local Compose state,
 * while saving progress and errors come from the view model's state flow. Pressing save first
 * compares the two password fields on the device; only a match reaches the view model, and a
 * mismatch sets a local flag that is shown as the error. Editing any field clears the view model
 * error, and the password fields also clear the mismatch flag. Once the state reports finished,
 * the back stack is popped through the hub login route.
 */
package net.fenriria.app.ui.hubauth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

/**
 * First sign-in of a new hub account: choose a nickname and a password
 * ([HubLoginOnboardingViewModel.submit]). When saved, the whole sign-in stack is left.
 */
@Composable
fun HubLoginOnboardingScreen(
    appHomeState: AppHomeState,
    viewModel: HubLoginOnboardingViewModel = hiltViewModel(),
) {
    val ui by viewModel.ui.collectAsState()
    // These values live only in this composition, and the view model receives them solely through
    // submit.
    var nickname by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    // This is a local-only error, raised by the save button and cleared by typing in either
    // password field.
    var mismatch by remember { mutableStateOf(false) }

    // Keyed on finished, so the effect runs again only when the flag flips. The inclusive pop
    // removes the hub login destination as well as everything above it.
    LaunchedEffect(ui.finished) {
        if (ui.finished) appHomeState.navController.popBackStack(Screen.HubLogin.route, true)
    }

    // A view model error always wins. The mismatch text appears only while ui.error is null, so a
    // server message hides a pending mismatch.
    val errorMessage = when (val e = ui.error) {
        null -> if (mismatch) stringResource(R.string.hub_login_onboarding_password_mismatch) else null
        HubOnboardingError.Network -> stringResource(R.string.hub_login_error_network)
        HubOnboardingError.NotSignedIn -> stringResource(R.string.hub_login_onboarding_not_signed_in)
        is HubOnboardingError.Message -> e.text
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.hub_login_onboarding_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.hub_login_onboarding_intro), style = MaterialTheme.typography.bodyMedium)
        // Each keystroke calls dismissError, so a stale server or network error disappears as soon
        // as the user edits.
        OutlinedTextField(
            value = nickname,
            onValueChange = { nickname = it; viewModel.dismissError() },
            label = { Text(stringResource(R.string.hub_login_onboarding_nickname_label)) },
            placeholder = { Text(stringResource(R.string.hub_login_onboarding_nickname_placeholder)) },
            singleLine = true,
            enabled = !ui.saving,
            modifier = Modifier.fillMaxWidth(),
        )
        // The mismatch flag is cleared here and in the confirm field, so the warning never
        // outlives an edit of either password.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it; mismatch = false; viewModel.dismissError() },
            label = { Text(stringResource(R.string.hub_login_onboarding_password_label)) },
            placeholder = { Text(stringResource(R.string.hub_login_onboarding_password_placeholder)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            enabled = !ui.saving,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = confirm,
            onValueChange = { confirm = it; mismatch = false; viewModel.dismissError() },
            label = { Text(stringResource(R.string.hub_login_onboarding_confirm_password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            enabled = !ui.saving,
            modifier = Modifier.fillMaxWidth(),
        )
        if (errorMessage != null) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error)
        }
        // Only equality is checked here: two empty fields match and are passed on. Note the
        // argument order, password before nickname.
        Button(
            onClick = {
                if (password != confirm) mismatch = true else viewModel.submit(password, nickname)
            },
            enabled = !ui.saving,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // While saving, a small spinner replaces the label. The same flag disables the button
            // and all three fields.
            if (ui.saving) {
                CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.hub_login_onboarding_save))
            }
        }
    }
}
