/*
 * Translates each file-list event into a call on one of the collaborators captured at
 * construction: openFileLookup with sortOrder, FileListKt.handleLocalClick with the list context,
 * one of coverTarget's state, source and fetcher callbacks, the onRename or onLongPress callback,
 * or an AddLocalFileJob passed with scope to uj.b0_2.v. No field changes after construction, so
 * the handler holds no state of its own and its methods can be called in any order. The rename
 * event does nothing.
 */
package app.archive;

import app.cover2.CoverTarget;
import app.filebrowser.FileActionListener;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.work.WorkCatalogUiKt;

import net.fenriria.app.model.FileObject;

public final class FileActionsHandler implements FileActionListener {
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

    public FileActionsHandler(String title, String path, ReaderViewModel listState, StorageViewModel repository, AppHomeState sortOrder, ij.c_2 onFileClick, uj.y_2 scope, y1.o_2 theme, String subtitle, String query, ij.c_2 onLongPress, ij.c_2 onRename, CoverTarget coverTarget) {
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
        FileListKt.handleLocalClick(this.title, this.path, file, this.listState, this.repository, this.sortOrder, this.onFileClick);
    }

    /**
     * Runs only while repository has a current folder; with none, the event is dropped without any
     * call, otherwise coverTarget.state receives the folder first and the file second.
     */
    @Override // app.filebrowser.FileActionListener
    public final void onFileDownload(FileObject file) {
        FileObject currentFolder = this.repository.getCurrentFolder();
        if (currentFolder != null) {
            this.coverTarget.state.invoke(currentFolder, file);
        }
    }

    /**
     * The rename event is ignored here; the onRename callback is reached from onFileLongClick
     * instead.
     */
    @Override // app.filebrowser.FileActionListener
    public final void onFileRename(FileObject file) {
        // no action for this event
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileMove(FileObject file) {
        this.coverTarget.source.invoke(file);
    }

    /**
     * Long clicks invoke onRename; onLongPress is invoked from onFileOpen instead.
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
        // The job takes repository, file, theme, listState, subtitle and query, with null and a
        // final 0; FolderActionsHandler builds the same job with 1 in that last slot, the only
        // difference between the two handlers.
        AddLocalFileJob job = new AddLocalFileJob(this.repository, file, this.theme, this.listState, this.subtitle, this.query, null, 0);
        uj.b0_2.v(this.scope, null, job, 3);
    }

    @Override // app.filebrowser.FileActionListener
    public final void onFileRemove(FileObject file) {
        this.coverTarget.fetcher.invoke(file);
    }
}
