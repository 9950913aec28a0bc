/*
 * Handles a tap on one file in the browser. In selection mode it only toggles the file's stable
 * storage URI in the view model. Otherwise it picks an action from the file's FileType:
 * directories launch TileLoadingState in the view model's lifecycle scope, compressed files go to
 * LibraryScreenKt.openArchive with the three dialog holders, images go to openFileFromShelf, and
 * PDF or EPUB files go to openWithTemplate.
 */
package app.archive;

import android.content.Context;

import java.util.List;

import app.home2.AppHomeState;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import app.inject.ReaderViewModel;

public final class FileClickAction implements ij.a_2 {
    public final boolean selecting;
    public final StorageViewModel viewModel;
    public final FileObject file;
    public final ReaderViewModel readerViewModel;
    public final AppHomeState homeState;
    public final String title;
    public final String subtitle;
    public final uj.y_2 scope;
    public final Context context;
    public final k1.y0_2 dialogState;
    public final k1.y0_2 progressState;
    public final k1.y0_2 resultState;

    public FileClickAction(boolean selecting, StorageViewModel viewModel, FileObject file,
            ReaderViewModel readerViewModel, AppHomeState homeState, String title, String subtitle, uj.y_2 scope,
            Context context, k1.y0_2 dialogState, k1.y0_2 progressState, k1.y0_2 resultState) {
        this.selecting = selecting;
        this.viewModel = viewModel;
        this.file = file;
        this.readerViewModel = readerViewModel;
        this.homeState = homeState;
        this.title = title;
        this.subtitle = subtitle;
        this.scope = scope;
        this.context = context;
        this.dialogState = dialogState;
        this.progressState = progressState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        boolean selecting = this.selecting;
        StorageViewModel viewModel = this.viewModel;
        FileObject file = this.file;
        // Selection mode takes priority over type, so tapping a directory while selecting toggles
        // it rather than opening it.
        if (selecting) {
            viewModel.toggleSelection(file.stableStorageUri());
        } else {
            FileType type = file.getType();
            if (jj.l_2.a(type, FileType.Directory.INSTANCE)) {
                h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(viewModel);
                bk.e_2 dispatcher = uj.m0_2.a;
                uj.b0_2.v(viewModelScope, bk.d_2.c, new TileLoadingState(viewModel, file, null), 2);
            } else if (jj.l_2.a(type, FileType.CompressedFile.INSTANCE)) {
                k1.y0_2 progressState = this.progressState;
                k1.y0_2 resultState = this.resultState;
                LibraryScreenKt.openArchive(scope, readerViewModel, viewModel, title, subtitle, homeState, context,
                        dialogState, progressState, resultState, file);
            } else if (jj.l_2.a(type, FileType.ImageFile.INSTANCE)) {
                readerViewModel.openFileFromShelf(homeState, file);
            } else if (jj.l_2.a(type, FileType.PdfFile.INSTANCE) || jj.l_2.a(type, FileType.EpubFile.INSTANCE)) {
                List files = viewModel.currentFiles();
                ReaderViewModel.openWithTemplate(readerViewModel, file, files, title, subtitle, homeState, null, 0, 64);
            }
        }
        return ui.q.a;
    }
}
