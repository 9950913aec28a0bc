/*
 * Callbacks for actions on one FileObject: implementers must handle the eight
 * delete-through-remove operations, while click and long-click default to doing nothing.
 */
package app.filebrowser;

import net.fenriria.app.model.FileObject;

public interface FileActionListener {
    void onFileDelete(FileObject file);

    void onFileShare(FileObject file);

    void onFileDownload(FileObject file);

    void onFileRename(FileObject file);

    void onFileMove(FileObject file);

    void onFileOpen(FileObject file);

    void onFileInfo(FileObject file);

    void onFileRemove(FileObject file);

    default void onFileClick(FileObject file) {
    }

    default void onFileLongClick(FileObject file) {
    }
}
