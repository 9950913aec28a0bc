/*
 * Forwards each FileActionListener event for a remote file to view-model code, menu callbacks, a
 * Compose state holder or a coroutine job, using context captured once in the constructor. The
 * constructor only stores its nineteen arguments, and every field is final, though onFileOpen
 * writes into one of the k1.y0_2 holders it references. Share, info and open reach different
 * collaborators: share goes through RemoteLibraryScreenKt.onFileClick with a FileClickHandler,
 * info builds a ValidateFileJob, and open writes selectedFile.
 */
package app.filebrowser;

import android.content.Context;

import app.home2.AppHomeState;
import app.reader2.e4_2;
import menu.FileMenuCallbacks;
import viewmodel.ReaderViewModel;
import app.work.WorkCatalogUiKt;

import net.fenriria.app.model.FileObject;

public final class RemoteFileActions implements FileActionListener {
    public final String serverName;
    public final String serverPath;
    public final uj.y_2 scope;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final ReaderViewModel appViewModel;
    public final AppHomeState appHomeState;
    public final Context context;
    public final e4_2 host;
    public final ij.c_2 callback;
    public final k1.y0_2 dialogState;
    public final k1.y0_2 pendingFile;
    public final k1.y0_2 clickState;
    public final y1.o_2 fileList;
    public final String fileName;
    public final String fileExtension;
    public final k1.y0_2 selectedFile;
    public final String remoteId;
    public final String remotePath;
    public final FileMenuCallbacks menuCallbacks;

    public RemoteFileActions(String serverName, String serverPath, uj.y_2 scope, RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel appViewModel, AppHomeState appHomeState, Context context, e4_2 host, ij.c_2 callback, k1.y0_2 dialogState, k1.y0_2 pendingFile, k1.y0_2 clickState, y1.o_2 fileList, String fileName, String fileExtension, k1.y0_2 selectedFile, String remoteId, String remotePath, FileMenuCallbacks menuCallbacks) {
        this.serverName = serverName;
        this.serverPath = serverPath;
        this.scope = scope;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.appViewModel = appViewModel;
        this.appHomeState = appHomeState;
        this.context = context;
        this.host = host;
        this.callback = callback;
        this.dialogState = dialogState;
        this.pendingFile = pendingFile;
        this.clickState = clickState;
        this.fileList = fileList;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.selectedFile = selectedFile;
        this.remoteId = remoteId;
        this.remotePath = remotePath;
        this.menuCallbacks = menuCallbacks;
    }

    /**
     * Passes the home state and the file to WorkCatalogUiKt.openFileLookup; no other state of this
     * object is touched.
     */
    @Override
    public final void onFileDelete(FileObject fileObject) {
        WorkCatalogUiKt.openFileLookup(this.appHomeState, fileObject);
    }

    /**
     * Hands the server name and path, the file, the scope, both view models, the home state, the
     * context and the host to RemoteLibraryScreenKt.onFileClick. It also passes a FileClickHandler
     * built with variant 1 that carries the callback and the dialog, pending-file and click
     * states.
     */
    @Override
    public final void onFileShare(FileObject fileObject) {
        k1.y0_2 clickState = this.clickState;
        Context context = this.context;
        ij.c_2 callback = this.callback;
        e4_2 host = this.host;
        uj.y_2 coroutineScope = this.scope;
        ReaderViewModel appViewModel = this.appViewModel;
        RemoteLibraryViewModel remoteLibraryViewModel = this.remoteLibraryViewModel;
        AppHomeState appHomeState = this.appHomeState;
        String str = this.serverName;
        String str2 = this.serverPath;
        k1.y0_2 dialogState = this.dialogState;
        k1.y0_2 pendingFile = this.pendingFile;
        RemoteLibraryScreenKt.onFileClick(
                str,
                str2,
                fileObject,
                coroutineScope,
                remoteLibraryViewModel,
                appViewModel,
                appHomeState,
                context,
                host,
                new FileClickHandler(context, callback, host, coroutineScope, appViewModel, remoteLibraryViewModel, appHomeState, str, str2, dialogState, pendingFile, clickState, 1));
    }

    @Override
    public final void onFileDownload(FileObject fileObject) {
        // The view model's current FileObject becomes the first argument to onDownload and the
        // event's file the second; when currentFileState holds null the event is dropped without
        // calling anything.
        FileObject fileObject2 = (FileObject) this.remoteLibraryViewModel.currentFileState.getValue();
        if (fileObject2 != null) {
            this.menuCallbacks.onDownload.invoke(fileObject2, fileObject);
        }
    }

    @Override
    public final void onFileClick(final FileObject fileObject) {
        // Uses the remoteId and remotePath fixed at construction, not the server name and path
        // that the share handler passes on.
        RemoteLibraryScreenKt.downloadFile(this.remoteLibraryViewModel, this.appViewModel, this.remoteId, this.remotePath, fileObject);
    }

    /**
     * Rename is a no-op for remote files.
     */
    @Override
    public final void onFileRename(FileObject fileObject) {
    }

    @Override
    public final void onFileMove(FileObject fileObject) {
        this.menuCallbacks.onMove.invoke(fileObject);
    }

    @Override
    public final void onFileOpen(FileObject fileObject) {
        // Writes the file into the selectedFile state holder; whatever reads that holder reacts,
        // and nothing else happens here.
        this.selectedFile.setValue(fileObject);
    }

    @Override
    public final void onFileInfo(FileObject fileObject) {
        // The job gets the file plus fileList, fileName and fileExtension, with the trailing null
        // and 0 passed through unchanged, and is then handed with scope to uj.b0_2.v.
        ValidateFileJob validateFileJob = new ValidateFileJob(this.remoteLibraryViewModel, fileObject, this.fileList, this.appViewModel, this.fileName, this.fileExtension, null, 0);
        uj.b0_2.v(this.scope, null, validateFileJob, 3);
    }

    @Override
    public final void onFileRemove(FileObject fileObject) {
        this.menuCallbacks.onRemove.invoke(fileObject);
    }
}
