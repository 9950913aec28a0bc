/*
 * Decides what a tap on a local library entry does, based on selection mode and the file's type. A
 * tap either toggles selection, opens a directory, starts the archive precheck, or starts the
 * image or PDF reader. All context is fixed at construction, so each instance serves a single
 * file.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState

internal class ItemClickAction(
    private val selectionMode: Boolean,
    private val localLibraryViewModel: LocalLibraryViewModel,
    private val file: FileObject,
    private val viewModel: AppViewModel,
    private val appHomeState: AppHomeState,
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
    private val context: Context,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>
) : () -> Unit {

    override fun invoke() {
        // Branches are tried in order, so in selection mode a tap only toggles selection, even on
        // a directory or archive. A type not listed below matches no branch, and the tap then does
        // nothing.
        when {
            // Selection is keyed by the file's stable storage URI, not by the FileObject itself.
            selectionMode -> localLibraryViewModel.toggleSelection(file.stableStorageUri())
            file.type == FileType.Directory -> localLibraryViewModel.openLocalDirectory(file)
            file.type == FileType.CompressedFile -> openArchiveAfterPrecheck(
                scope, viewModel, localLibraryViewModel, title, subtitle, appHomeState, context,
                rememberPassword, passwordDialogError, passwordDialogFile, file
            )
            file.type == FileType.ImageFile -> viewModel.startReadingImage(file, appHomeState)
            // PDFs skip the archive precheck. They go straight to startReadingArchive, with the
            // current file list and null as the last argument.
            file.type == FileType.PdfFile -> viewModel.startReadingArchive(
                file, localLibraryViewModel.fileList(), title, subtitle, appHomeState, null
            )
        }
    }
}
