/*
 * Dispatches a file menu choice. Given a FileObject and a FileOperation, it compares the operation
 * with the FileOperation singletons in a fixed order and forwards the file to exactly one
 * FileActionListener method. The listener may be null, in which case a matched operation does
 * nothing. Whenever it does not throw, it returns ui.q.a.
 */
package app.filebrowser;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileOperation;

public final class FileOperationHandler2 implements ij.e_2 {
    public final FileActionListener listener;

    public FileOperationHandler2(FileActionListener fileActionListener) {
        this.listener = fileActionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileObject file = (FileObject) obj;
        FileOperation op = (FileOperation) obj2;
        // Both arguments are passed, with their names, to jj.l_2.e before any comparison is made.
        jj.l_2.e(file, "file");
        jj.l_2.e(op, "op");
        // Matching uses equals against each INSTANCE. A new operation value must therefore get its
        // own branch here, or it reaches the throwing else.
        boolean isOpen = op.equals(FileOperation.Open.INSTANCE);
        FileActionListener fileActionListener = this.listener;
        if (isOpen) {
            if (fileActionListener != null) {
                fileActionListener.onFileShare(file);
            }
        } else if (op.equals(FileOperation.Rename.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileOpen(file);
            }
        } else if (op.equals(FileOperation.Upload.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileLongClick(file);
            }
        } else if (op.equals(FileOperation.Download.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileClick(file);
            }
        } else if (op.equals(FileOperation.Delete.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileInfo(file);
            }
        } else if (op.equals(FileOperation.Setting.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileRename(file);
            }
        } else if (op.equals(FileOperation.WorkInfo.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileDelete(file);
            }
        } else if (op.equals(FileOperation.SetFolderCover.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileMove(file);
            }
        } else if (op.equals(FileOperation.ClearFolderCover.INSTANCE)) {
            if (fileActionListener != null) {
                fileActionListener.onFileRemove(file);
            }
        } else {
            // SetParentFolderCover is the last accepted value. Any other operation throws before
            // the listener is checked, so a null listener does not hide an unknown operation.
            if (!op.equals(FileOperation.SetParentFolderCover.INSTANCE)) {
                throw new androidx.fragment.app.b0_2();
            }
            if (fileActionListener != null) {
                fileActionListener.onFileDownload(file);
            }
        }
        return ui.q.a;
    }
}
