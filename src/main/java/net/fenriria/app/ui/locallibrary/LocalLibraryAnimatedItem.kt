/*
 * Renders one list row for items[index] inside a lazy list, wrapping LocalLibraryItemRow in
 * AnimatedVisibility so the row collapses once its file's name is added to deletedRouteList. The
 * caller's shared states and message strings pass through unchanged, and this composable itself
 * only reads the list entry and checks membership. Because deletedRouteList is a snapshot list,
 * adding a name to it recomposes the row and starts the exit animation.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState

@Composable
internal fun LazyItemScope.LocalLibraryAnimatedItem(
    items: List<FileObject>,
    index: Int,
    deletedRouteList: SnapshotStateList<String>,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    localLibraryViewModel: LocalLibraryViewModel,
    scope: CoroutineScope,
    context: Context,
    title: String,
    subtitle: String,
    uploadPickServerHint: String,
    mutationFailedText: String,
    mutationSuccessDelete: String,
    rememberPassword: MutableState<String?>,
    passwordDialogError: MutableState<String?>,
    passwordDialogFile: MutableState<FileObject?>,
    renameTarget: MutableState<SelectedGridItem?>
) {
    val file = items[index]
    // Visibility is keyed on the file name, not on a URI, so any entry whose name is in
    // deletedRouteList is hidden. Expanding on enter uses the default animation spec, while
    // shrinking on exit is fixed at 500 ms.
    AnimatedVisibility(
        visible = file.name !in deletedRouteList,
        enter = expandVertically(),
        exit = shrinkVertically(
            animationSpec = tween(
                durationMillis = 500
            )
        )
    ) {
        LocalLibraryItemRow(
            router = appHomeState,
            file = file,
            viewModel = viewModel,
            localLibraryViewModel = localLibraryViewModel,
            deletedRouteList = deletedRouteList,
            scope = scope,
            context = context,
            title = title,
            subtitle = subtitle,
            uploadPickServerHint = uploadPickServerHint,
            mutationFailedText = mutationFailedText,
            mutationSuccessDelete = mutationSuccessDelete,
            rememberPassword = rememberPassword,
            passwordDialogError = passwordDialogError,
            passwordDialogFile = passwordDialogFile,
            renameTarget = renameTarget
        )
    }
}
