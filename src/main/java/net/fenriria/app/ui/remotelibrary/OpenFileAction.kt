/*
 * Binds one file to the open routine and yields a no-argument action suited to a click handler.
 * The action passes the file to openFileItem along with an archive callback. That callback
 * forwards the archive to openArchiveAfterPrecheck with the same scope, view models, navigation
 * state and password dialog states.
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
 * Unlike the download and rename handlers, this does not use remember, so each call makes a new
 * lambda that holds the current file and arguments.
 */
@Composable
internal fun rememberOpenFileAction(
    title: String,
    subtitle: String,
    file: FileObject,
    scope: CoroutineScope,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    listContext: Context,
    readerViewModel: ReaderViewModel,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    rememberPassword: MutableState<Boolean>,
    passwordDialogError: MutableState<Boolean>,
    passwordDialogFile: MutableState<FileObject?>,
): () -> Unit {
    return {
        // The captured file goes in as f, while the archive lambda forwards whichever file
        // openFileItem hands it as archiveFile.
        openFileItem(
            title = title,
            subtitle = subtitle,
            f = file,
            scope = scope,
            remoteLibraryViewModel = remoteLibraryViewModel,
            viewModel = viewModel,
            appHomeState = appHomeState,
            listContext = listContext,
            readerViewModel = readerViewModel,
            onSmbRemoteOpenChange = onSmbRemoteOpenChange,
            // Archives are checked before opening, which may ask for a password
            openArchive = { archiveFile ->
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
                    archive = archiveFile,
                )
            },
        )
    }
}
