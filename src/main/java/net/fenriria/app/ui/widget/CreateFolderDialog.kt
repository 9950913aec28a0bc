package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.createFolderDialogCancel
import net.fenriria.app.ui.theme.createFolderDialogConfirm
import net.fenriria.app.ui.theme.createFolderDialogHandle
import net.fenriria.app.ui.theme.createFolderDialogInputBackground
import net.fenriria.app.ui.theme.createFolderDialogPlaceholder
import net.fenriria.app.ui.theme.createFolderDialogSurface
import net.fenriria.app.ui.theme.createFolderDialogTitle

/** Asks for the name of a new folder. */
@Composable
fun CreateFolderDialog(
    folderName: String,
    onFolderNameChange: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) = CreateFolderStyleInputDialog(
    dialogTitle = stringResource(R.string.local_create_folder_title),
    content = folderName,
    onContentChange = onFolderNameChange,
    placeholder = stringResource(R.string.local_create_folder_placeholder),
    onDismissRequest = onDismissRequest,
    onConfirm = onConfirm,
    confirmEnable = folderName.isNotBlank(),
)

/**
 * One-line input dialog in the create-folder look: title and close icon, the field, then Cancel
 * and the confirm button (enabled only while [confirmEnable]).
 */
@Composable
fun CreateFolderStyleInputDialog(
    dialogTitle: String,
    content: String,
    onContentChange: (String) -> Unit,
    placeholder: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String = stringResource(R.string.ok),
    confirmEnable: Boolean = true,
) {
    val colors = FenriRiaTheme.colors
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(20.dp), color = colors.createFolderDialogSurface) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(36.dp)
                        .height(4.dp)
                        .background(colors.createFolderDialogHandle, RoundedCornerShape(2.dp))
                )
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        dialogTitle,
                        Modifier.weight(1f),
                        color = colors.createFolderDialogTitle,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    IconButton(onClick = onDismissRequest, modifier = Modifier.size(40.dp)) {
                        createFolderDialogCloseIcon()
                    }
                }
                Spacer(Modifier.height(8.dp))
                TextField(
                    value = content,
                    onValueChange = onContentChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(placeholder, color = colors.createFolderDialogPlaceholder) },
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colors.createFolderDialogInputBackground,
                        focusedIndicatorColor = colors.createFolderDialogInputBackground,
                        unfocusedIndicatorColor = colors.createFolderDialogInputBackground,
                    ),
                )
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(
                        onClick = onDismissRequest,
                        colors = androidx.compose.material.ButtonDefaults.textButtonColors(
                            contentColor = colors.createFolderDialogCancel
                        ),
                        content = createFolderDialogCancelText,
                    )
                    TextButton(
                        onClick = onConfirm,
                        enabled = confirmEnable,
                        colors = androidx.compose.material.ButtonDefaults.textButtonColors(
                            contentColor = colors.createFolderDialogConfirm
                        ),
                    ) { Text(confirmText) }
                }
            }
        }
    }
}
