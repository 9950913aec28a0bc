/*
 * An alert dialog that edits a file name in a single-line text field. Confirming passes the
 * trimmed text to onConfirm. Cancel and outside dismissal both call onDismiss and leave the name
 * unconfirmed.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.fenriria.app.R

@Composable
internal fun RenameFileMutationDialog(
	initialName: String,
	onDismiss: () -> Unit,
	onConfirm: (String) -> Unit,
) {
	// Keyed on initialName, so the field resets when a different name is supplied; otherwise edits
	// survive recomposition.
	val nameState = remember(initialName) { mutableStateOf(initialName) }
	AlertDialog(
		onDismissRequest = onDismiss,
		confirmButton = {
			TextButton(onClick = { onConfirm(nameState.value.trim()) }) {
				Text(stringResource(R.string.rename))
			}
		},
		dismissButton = {
			TextButton(onClick = onDismiss) {
				Text(stringResource(R.string.cancel))
			}
		},
		title = { Text(stringResource(R.string.rename)) },
		text = {
			TextField(
				value = nameState.value,
				onValueChange = { nameState.value = it },
				singleLine = true,
				modifier = Modifier.fillMaxWidth(),
			)
		},
	)
}
