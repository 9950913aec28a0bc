/*
 * Bundles everything RemoteLibraryScreenKt.openFile needs for one file, so the call can run later
 * from a no-argument invoke(). The constructor only stores its arguments. invoke() reads the
 * current text of the query state at call time and passes it to openFile with the file and the
 * other captured values, then returns ui.q.a.
 */
package app.filebrowser;

import android.content.Context;

import app.home2.AppHomeState;

import inject.FileBrowserViewModel;

import net.fenriria.app.model.FileObject;

import reader.ReaderViewModel;

public final class ConfirmInputAction implements ij.a_2 {
    public final FileObject file;
    public final k1.y0_2 query;
    public final Context context;
    public final ij.c_2 onSubmit;
    public final ReaderViewModel navController;
    public final uj.y_2 scope;
    public final FileBrowserViewModel viewModel;
    public final RemoteLibraryViewModel settings;
    public final AppHomeState repository;
    public final String folderName;
    public final String sortKey;
    public final k1.y0_2 lastInput;
    public final k1.y0_2 errorText;
    public final k1.y0_2 retryCount;

    /**
     * Argument order differs from field order: mutableState becomes query, mutableState2 to
     * mutableState4 become lastInput, errorText and retryCount, and readerViewModel2 becomes
     * viewModel.
     */
    public ConfirmInputAction(Context context, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState appHomeState, ij.c_2 function1, String str, String str2, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3, k1.y0_2 mutableState4, ReaderViewModel readerViewModel, FileObject fileObject, FileBrowserViewModel readerViewModel2, uj.y_2 coroutineScope) {
        this.file = fileObject;
        this.query = mutableState;
        this.context = context;
        this.onSubmit = function1;
        this.navController = readerViewModel;
        this.scope = coroutineScope;
        this.viewModel = readerViewModel2;
        this.settings = remoteLibraryViewModel;
        this.repository = appHomeState;
        this.folderName = str;
        this.sortKey = str2;
        this.lastInput = mutableState2;
        this.errorText = mutableState3;
        this.retryCount = mutableState4;
    }

    @Override
    public final Object invoke() {
        // The query is read here rather than in the constructor, so text typed after this action
        // was built is the text handed to openFile.
        String str = (String) this.query.getValue();
        RemoteLibraryScreenKt.openFile(this.context, this.onSubmit, this.navController, this.scope, this.viewModel, this.settings, this.repository, this.folderName, this.sortKey, this.lastInput, this.errorText, this.retryCount, this.file, str);
        return ui.q.a;
    }
}
