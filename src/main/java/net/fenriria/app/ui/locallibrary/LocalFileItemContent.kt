/*
 * Builds the per-file callbacks for one local library row and renders LocalFileListItem with them.
 * It bundles the screen's shared state and message strings so each row gets the same context. The
 * callbacks are remembered, so recomposition reuses the same objects rather than allocating new
 * ones, and the shared MutableState holders let row actions write into screen-level state.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState

internal class LocalFileItemContent(
    private val appHomeState: AppHomeState,
    private val file: FileObject,
    private val viewModel: AppViewModel,
    private val localLibraryViewModel: LocalLibraryViewModel,
    private val deletedRouteList: SnapshotStateList<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val title: String,
    private val subtitle: String,
    private val uploadPickServerHint: String,
    private val mutationFailedText: String,
    private val mutationSuccessDelete: String,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>,
    private val renameTarget: MutableState<FileObject?>
) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The action is rebuilt only when one of the listed keys changes. The three password
        // MutableState holders are not keys, so the cached action keeps the holders it first
        // received.
        val onOpenArchive = remember(scope, context, viewModel, localLibraryViewModel, title, subtitle, appHomeState) {
            ItemArchiveOpenAction(
                scope, viewModel, localLibraryViewModel, title, subtitle, appHomeState, context,
                rememberPassword, passwordDialogError, passwordDialogFile
            )
        }
        // There are no keys, so the setter keeps the first renameTarget holder for as long as this
        // call site stays in composition.
        val onRename = remember { ItemRenameSetter(renameTarget) }
        // The action is rebuilt only when the view model, the hint string, or the app home state
        // changes.
        val onShelfUpload = remember(viewModel, uploadPickServerHint, appHomeState) {
            ItemShelfUploadAction(viewModel, uploadPickServerHint, appHomeState)
        }
        // The arguments are positional. The two mutation strings are passed through unchanged for
        // the row to use.
        LocalFileListItem(
            appHomeState,
            file,
            viewModel,
            localLibraryViewModel,
            deletedRouteList,
            onOpenArchive,
            onRename,
            onShelfUpload,
            mutationFailedText,
            mutationSuccessDelete
        )
    }
}
