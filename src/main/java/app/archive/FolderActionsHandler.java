/*
 * Forwards file-list events to the collaborators it was built with, in the same way as
 * FileActionsHandler: lookup through sortOrder, local-click handling through handleLocalClick,
 * coverTarget's state, source and fetcher callbacks, the onRename and onLongPress callbacks, and
 * an AddLocalFileJob submitted with scope. All fields are final and only read, so calls need no
 * ordering. The rename event is a no-op.
 */
package app.archive;

import app.cover2.CoverTarget;
import app.filebrowser.FileActionListener;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.work.WorkCatalogUiKt;

import net.fenriria.app.model.FileObject;

public final class FolderActionsHandler implements FileActionListener {
    public final String title;
    public final String path;
    public final ReaderViewModel listState;
    public final StorageViewModel repository;
    public final AppHomeState sortOrder;
    public final ij.c_2 onFileClick;
    public final uj.y_2 scope;
    public final y1.o_2 theme;
    public final String subtitle;
    public final String query;
    public final ij.c_2 onLongPress;
    public final ij.c_2 onRename;
    public final CoverTarget coverTarget;

    public FolderActionsHandler(String title, String path, ReaderViewModel listState, StorageViewModel repository, AppHomeState sortOrder, ij.c_2 onFileClick, uj.y_2 scope, y1.o_2 theme, String subtitle, String query, ij.c_2 onLongPress, ij.c_2 onRename, CoverTarget coverTarget) {
        this.title = title;
        this.path = path;
        this.listState = listState;
        this.repository = repository;
        this.sortOrder = sortOrder;
        this.onFileClick = onFileClick;
        this.scope = scope;
        this.theme = theme;
        this.subtitle = subtitle;
        this.query = query;
        this.onLongPress = onLongPress;
        this.onRename = onRename;
        this.coverTarget = coverTarget;
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileDelete(FileObject file) {
        WorkCatalogUiKt.openFileLookup(this.sortOrder, file);
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileShare(FileObject file) {
        // handleLocalClick gets the whole list context: title, path, listState, repository,
        // sortOrder and the onFileClick callback.
        FileListKt.handleLocalClick(this.title, this.path, file, this.listState, this.repository, this.sortOrder, this.onFileClick);
    }

    /**
     * Needs repository.getCurrentFolder() to be non-null; without an open folder nothing happens,
     * and otherwise coverTarget.state gets the folder and then the file.
     */
    @Override // app.filebrowser.FileActionListener
    public final void onFileDownload(FileObject file) {
        FileObject currentFolder = this.repository.getCurrentFolder();
        if (currentFolder != null) {
            this.coverTarget.state.invoke(currentFolder, file);
        }
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileRename(FileObject file) {
        // no action for this event
    }

    /**
     * Move, remove and download each use a different coverTarget callback: source, fetcher and
     * state respectively.
     */
    @Override // app.filebrowser.FileActionListener
    public final void onFileMove(FileObject file) {
        this.coverTarget.source.invoke(file);
    }

    /**
     * Long clicks reach the onRename callback; onLongPress is reached from onFileOpen.
     */
    @Override // app.filebrowser.FileActionListener
    public final void onFileLongClick(FileObject file) {
        this.onRename.invoke(file);
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileOpen(FileObject file) {
        this.onLongPress.invoke(file);
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileInfo(FileObject file) {
        // This is the same job as FileActionsHandler.onFileInfo, except for the trailing 1 in
        // place of 0.
        AddLocalFileJob job = new AddLocalFileJob(this.repository, file, this.theme, this.listState, this.subtitle, this.query, null, 1);
        uj.b0_2.v(this.scope, null, job, 3);
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileRemove(FileObject file) {
        this.coverTarget.fetcher.invoke(file);
    }
}
