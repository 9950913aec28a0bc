package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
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

/** The steps of opening a remote archive, with a way to cancel, or the error and a way back. */
@Composable
fun RemoteArchivePrepareOverlay(
    backdrop: Backdrop,
    state: RemoteArchivePrepareState,
    onCancel: () -> Unit,
    onGoBack: () -> Unit,
) {
    val colors = MaterialTheme.colors
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .readerGlass(backdrop, RoundedCornerShape(12.dp), colors.readerPanelBackground.copy(alpha = 0.6f))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = state.openingFileName ?: stringResource(R.string.remote_archive_prepare_untitled),
                color = colors.readerIconTint,
                fontWeight = FontWeight.Bold,
            )
            state.lines.forEachIndexed { i, line ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (!line.completed && i == state.lines.lastIndex && state.fatalError == null) {
                        CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
                    }
                    Text(line.text, color = colors.readerIconTint)
                }
            }
            val error = state.fatalError
            if (error != null) {
                Text(stringResource(R.string.remote_archive_error_title), color = colors.error, fontWeight = FontWeight.Bold)
                Text(error, color = colors.error)
                state.failedStepLabel?.let { Text(stringResource(R.string.remote_archive_error_detail, it), color = colors.readerIconTint) }
                TextButton(onClick = onGoBack, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.remote_archive_dismiss))
                }
            } else {
                TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.remote_archive_load_cancel))
                }
            }
        }
    }
}
