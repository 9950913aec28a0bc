/*
 * Renders one staggered-grid cover cell for items[index]: it builds the click, details, menu,
 * rename and upload callbacks and passes them, together with the selection state, to
 * LocalCoverGridItem. Each callback is wrapped in remember with its own set of keys, so it is
 * rebuilt only when one of those keys changes rather than on every recomposition. Whether the cell
 * is selected is decided by matching the file's stable storage URI against selectedUris.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState

@Composable
internal fun LazyStaggeredGridItemScope.LocalLibraryGridItem(
    items: List<FileObject>,
    index: Int,
    selectedUris: Set<String>,
    viewModel: AppViewModel,
    selectionMode: Boolean,
    localLibraryViewModel: LocalLibraryViewModel,
    scope: CoroutineScope,
    context: Context,
    title: String,
    subtitle: String,
    appHomeState: AppHomeState,
    deletedRouteList: SnapshotStateList<String>,
    uploadPickServerHint: String,
    mutationFailedText: String,
    mutationSuccessDelete: String,
    rememberPassword: MutableState<String?>,
    passwordDialogError: MutableState<String?>,
    passwordDialogFile: MutableState<FileObject?>,
    renameTarget: MutableState<SelectedGridItem?>
) {
    val file = items[index]
    // Membership is checked with stableStorageUri(), so selectedUris must hold values in that same
    // form, and a file not in the set renders as unselected.
    val isSelected = file.stableStorageUri() in selectedUris
    // selectionMode is one of the keys, so entering or leaving selection mode rebuilds the click
    // action for this file.
    val onClick = remember(
        selectionMode, localLibraryViewModel, file, scope, context,
        viewModel, title, subtitle, appHomeState
    ) {
        itemClickAction(
            selectionMode = selectionMode,
            localLibraryViewModel = localLibraryViewModel,
            file = file,
            viewModel = viewModel,
            appHomeState = appHomeState,
            title = title,
            subtitle = subtitle,
            scope = scope,
            context = context,
            rememberPassword = rememberPassword,
            passwordDialogError = passwordDialogError,
            passwordDialogFile = passwordDialogFile
        )
    }
    // Rebuilt only when the local library view model or the file changes.
    val onShowDetails = remember(localLibraryViewModel, file) {
        showDetailsAction(
            localLibraryViewModel = localLibraryViewModel,
            file = file
        )
    }
    val onMenu = remember(
        scope, context, viewModel, localLibraryViewModel, title, subtitle, appHomeState
    ) {
        menuAction(
            scope = scope,
            context = context,
            viewModel = viewModel,
            localLibraryViewModel = localLibraryViewModel,
            title = title,
            subtitle = subtitle,
            appHomeState = appHomeState,
            rememberPassword = rememberPassword,
            passwordDialogError = passwordDialogError,
            passwordDialogFile = passwordDialogFile
        )
    }

    // Has no keys, so this action is built on the first composition and reused for the life of the
    // cell.
    val onRename = remember { renameAction(renameTarget) }
    val onUpload = remember(viewModel, uploadPickServerHint, appHomeState) {
        uploadAction(viewModel, uploadPickServerHint, appHomeState)
    }

    // deletedRouteList and both mutation strings go straight to the cover item instead of into the
    // remembered actions.
    LocalCoverGridItem(
        file = file,
        viewModel = viewModel,
        onClick = onClick,
        selectionMode = selectionMode,
        isSelected = isSelected,
        onShowDetails = onShowDetails,
        router = appHomeState,
        localLibraryViewModel = localLibraryViewModel,
        deletedRouteList = deletedRouteList,
        onMenu = onMenu,
        onRename = onRename,
        onUpload = onUpload,
        mutationFailedText = mutationFailedText,
        mutationSuccessDelete = mutationSuccessDelete
    )
}
