/*
 * Defers a file click. It stores the file, its name and path, the services and three state
 * objects. On invoke it builds a FileClickHandler from them and passes it to
 * RemoteLibraryScreenKt.onFileClick together with the same inputs. Each invoke builds a new
 * handler, so no handler is shared between clicks.
 */
package app.filebrowser;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader2.ReaderClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenriria.app.model.FileObject;

public final class FileActionRunner implements Function0 {
    public final String fileName;
    public final String filePath;
    public final FileObject file;
    public final uj.y_2 uploader;
    public final RemoteLibraryViewModel repository;
    public final ReaderViewModel viewModel;
    public final AppHomeState scope;
    public final Context context;
    public final ReaderClient client;
    public final ij.c_2 onDone;
    public final k1.y0_2 fileNameState;
    public final k1.y0_2 pathState;
    public final k1.y0_2 progressState;

    public FileActionRunner(String fileName, String filePath, FileObject file, uj.y_2 uploader,
            RemoteLibraryViewModel repository, ReaderViewModel viewModel, AppHomeState scope, Context context,
            ReaderClient client, ij.c_2 onDone, k1.y0_2 fileNameState, k1.y0_2 pathState, k1.y0_2 progressState) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.file = file;
        this.uploader = uploader;
        this.repository = repository;
        this.viewModel = viewModel;
        this.scope = scope;
        this.context = context;
        this.client = client;
        this.onDone = onDone;
        this.fileNameState = fileNameState;
        this.pathState = pathState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // The handler gets the same name, path and services that onFileClick receives, plus the
        // three state objects and kind 0.
        FileClickHandler fileClickHandler = new FileClickHandler(context, onDone, client, uploader, viewModel,
                repository, scope, fileName, filePath, fileNameState, pathState, progressState, 0);
        RemoteLibraryScreenKt.onFileClick(fileName, filePath, file, uploader, repository, viewModel, scope, context,
                client, fileClickHandler);
        return Unit.INSTANCE;
    }
}
