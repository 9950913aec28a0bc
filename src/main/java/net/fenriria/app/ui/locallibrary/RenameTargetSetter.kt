/*
 * Records the given file as the current rename target by writing it into the shared renameTarget
 * state.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.runtime.MutableState
import net.fenriria.app.model.FileObject

internal class RenameTargetSetter(
    private val renameTarget: MutableState<FileObject?>
) : (FileObject) -> Unit {
    override fun invoke(file: FileObject) {
        renameTarget.value = file
    }
}
