/*
 * Turns the archive-opening routine into a one-argument callback, so a list row only has to pass
 * the file that was tapped. The view models, coroutine scope, navigation state, titles and the
 * three password dialog states are all taken from the caller. They go to openArchiveAfterPrecheck
 * unchanged, with the tapped file as archive.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel

/**
 * Nothing here calls remember, so each call returns a new lambda that holds the arguments of that
 * pass, including the current title and subtitle.
 */
@Composable
internal fun rememberArchiveOpener(
    listContext: Context,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    readerViewModel: ReaderViewModel,
    scope: CoroutineScope,
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    title: String,
    subtitle: String,
    appHomeState: AppHomeState,
    rememberPassword: MutableState<Boolean>,
    passwordDialogError: MutableState<Boolean>,
    passwordDialogFile: MutableState<FileObject?>,
): (FileObject) -> Unit = { file ->
    openArchiveAfterPrecheck(
        listContext = listContext,
        onSmbRemoteOpenChange = onSmbRemoteOpenChange,
        readerViewModel = readerViewModel,
        scope = scope,
        viewModel = viewModel,
        remoteLibraryViewModel = remoteLibraryViewModel,
        title = title,
        subtitle = subtitle,
        appHomeState = appHomeState,
        rememberPassword = rememberPassword,
        passwordDialogError = passwordDialogError,
        passwordDialogFile = passwordDialogFile,
        archive = file,
    )
}
