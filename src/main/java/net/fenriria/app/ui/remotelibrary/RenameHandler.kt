/*
 * Builds a remembered callback that stores the chosen file as the rename target.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import net.fenriria.app.model.FileObject

@Composable
internal fun rememberRenameHandler(renameTarget: MutableState<FileObject?>): (FileObject) -> Unit {
    // Keyed on the state holder itself, so a new holder gets a new callback that writes into it.
    return remember(renameTarget) {
        { file: FileObject ->
            renameTarget.value = file
        }
    }
}
