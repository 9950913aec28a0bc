/*
 * Hands a file to shelf upload: it records the file as the pending upload, shows a success message
 * with the server-pick hint, and moves to Home.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.widget.MessageType

internal class ShelfUploadAction(
    private val viewModel: AppViewModel,
    private val uploadPickServerHint: String,
    private val appHomeState: AppHomeState
) : (FileObject) -> Unit {
    override fun invoke(file: FileObject) {
        // The pending upload is a list with one (stable storage URI, name) pair. It is set before
        // the message and the navigation take place.
        viewModel.setPendingShelfUpload(listOf(file.stableStorageUri() to file.name))
        viewModel.showMessage(MessageType.Success(uploadPickServerHint))
        appHomeState.navController.navigate(Screen.Home.route)
    }
}
