/*
 * Opens an archive from a list item. It does this by storing the shared screen context and
 * forwarding it, with the tapped file, to openArchiveAfterPrecheck. LocalFileItemContent creates
 * one of these as its onOpenArchive callback and hands it to LocalFileListItem.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState

internal class ItemArchiveOpenAction(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val localLibraryViewModel: LocalLibraryViewModel,
    private val title: String,
    private val subtitle: String,
    private val appHomeState: AppHomeState,
    private val context: Context,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>
) : (FileObject) -> Unit {

    override fun invoke(file: FileObject) {
        // The arguments are positional: the ten constructor values come first, in constructor
        // order, and the file comes last.
        openArchiveAfterPrecheck(
            scope, viewModel, localLibraryViewModel, title, subtitle, appHomeState, context,
            rememberPassword, passwordDialogError, passwordDialogFile, file
        )
    }
}
