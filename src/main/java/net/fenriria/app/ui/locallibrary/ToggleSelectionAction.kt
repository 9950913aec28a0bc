/*
 * Toggles this file's selection in LocalLibraryViewModel, keyed by its stable storage URI.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

internal class ToggleSelectionAction(
    private val localLibraryViewModel: LocalLibraryViewModel,
    private val file: FileObject
) : () -> Unit {
    override fun invoke() {
        localLibraryViewModel.toggleSelection(file.stableStorageUri())
    }
}
