/*
 * Shows a modal loading dialog: a 120dp rounded box holding a spinner above a caption. Nothing is
 * drawn unless the caller's flag is true, so the caller owns visibility and must set it to false
 * to hide the dialog. When a progress value is passed, the spinner shows that amount; otherwise it
 * spins with no end. The caption falls back to the loading string resource.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information
import net.fenriria.app.ui.theme.loadingDialogContent
import net.fenriria.app.ui.theme.loadingDialogSurface

@Composable
fun LoadingDialog(
    showDialogState: Boolean,
    progress: Float? = null,
    template: String? = null,
    onDismissRequest: (() -> Unit)? = null
) {
    // When the flag is false the call emits nothing, so switching the flag off removes the dialog
    // from composition.
    if (showDialogState) {
        // Back press and outside taps do not dismiss the dialog. Any dismiss request goes to the
        // optional callback, which is skipped when it is null.
        Dialog(
            onDismissRequest = {
                onDismissRequest?.invoke()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            val loadingDialogSurface = MaterialTheme.colors.loadingDialogSurface
            val loadingDialogContent = MaterialTheme.colors.loadingDialogContent
            val information = FenriRiaTheme.colors.information
            Box(
                modifier = Modifier
                    .size(120.dp)
                    .background(
                        loadingDialogSurface,
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A non-null progress such as 0.5f draws a half-filled arc. A null progress
                    // gives the endless spinning animation.
                    if (progress != null) {
                        CircularProgressIndicator(
                            progress = progress,
                            color = information
                        )
                    } else {
                        CircularProgressIndicator(
                            color = information
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // A null template shows the localized loading string. An empty string is not
                    // null, so it is shown as it is.
                    Text(
                        text = template ?: stringResource(id = R.string.loading),
                        color = loadingDialogContent,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}
