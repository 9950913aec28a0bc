/*
 * Renders the remote archive preparation panel, centred on the screen: the file name, a heading,
 * the scrolling list of progress lines and one full-width button. Everything is read from
 * RemoteArchivePrepareState on each recomposition. A non-null fatalError switches the whole panel
 * into its failed form: the spinner is dropped, the heading changes, the error detail is added,
 * and the button goes back instead of cancelling. The panel holds no state except its scroll
 * position, so it only updates or closes when the caller's callbacks change that state.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import net.fenriria.app.R
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerPanelBackground

/** The steps of opening a remote archive, with a way to cancel, or the failed step and a way back. */
@Composable
fun RemoteArchivePrepareOverlay(
    backdrop: Backdrop,
    state: RemoteArchivePrepareState,
    onCancel: () -> Unit,
    onGoBack: () -> Unit,
) {
    val colors = MaterialTheme.colors
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The outer padding comes before readerGlass, so the glass card is inset 24dp from the
        // screen edges, and the inner 16dp keeps the text off the card's rounded edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .readerGlass(backdrop, RoundedCornerShape(12.dp), colors.readerPanelBackground.copy(alpha = 0.6f))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val failed = state.fatalError != null
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // An empty name is treated like a missing one, so the untitled label is shown
                // instead of a blank bold line.
                Text(
                    text = state.openingFileName?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.remote_archive_prepare_untitled),
                    color = colors.readerIconTint,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                )
                if (!failed) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            }
            Text(
                stringResource(if (failed) R.string.remote_archive_error_title else R.string.remote_archive_load_title),
                color = colors.readerIconTint,
            )
            Divider()
            // The fixed height keeps the card from growing as lines arrive, and long step lists
            // scroll inside it. The failed form is 60dp taller to make room for the error detail
            // under the lines.
            Column(
                Modifier.fillMaxWidth().height(if (failed) 280.dp else 220.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Completed steps get a check mark prefix and pending ones an ellipsis, so a
                // line's prefix changes when the state marks that step done.
                state.lines.forEach { line ->
                    Text((if (line.completed) "\u2713 " else "\u2026 ") + line.text, color = colors.readerIconTint)
                }
                if (failed) {
                    // When no failing step was recorded, a generic unknown-step label is used.
                    // fatalError is non-null on this branch, and orEmpty only satisfies its
                    // nullable type.
                    val step = state.failedStepLabel ?: stringResource(R.string.remote_archive_error_unknown_step)
                    Text(stringResource(R.string.remote_archive_error_detail, step, state.fatalError.orEmpty()), color = colors.error)
                }
            }
            // After a failure the same button calls onGoBack, and while loading it calls onCancel,
            // so a failed panel never triggers a cancel.
            TextButton(onClick = if (failed) onGoBack else onCancel, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(if (failed) R.string.remote_archive_dismiss else R.string.remote_archive_load_cancel))
            }
        }
    }
}
