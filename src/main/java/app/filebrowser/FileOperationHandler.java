/*
 * Routes a (FileObject, FileOperation) pair to one FileActionListener callback by comparing the
 * operation with each FileOperation singleton in turn through equals. The first match runs and the
 * chain stops. An operation that matches none calls nothing, and ui.q.a is returned in every case.
 * Both kinds share the same mapping except for one branch; FileOperationMenuAction builds kind 0
 * for remote entries and kind 1 for local ones.
 */
package app.filebrowser;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileOperation;

public final class FileOperationHandler implements ij.e_2 {
    /**
     * 0 selects the mapping that handles Download; any other value selects the one that handles
     * Upload.
     */
    public final int kind;
    public final FileActionListener listener;

    public FileOperationHandler(FileActionListener fileActionListener, int kind) {
        this.kind = kind;
        this.listener = fileActionListener;
    }

    @Override
    public final Object invoke(Object fileArg, Object operationArg) {
        int kind = this.kind;
        FileObject fileObject = (FileObject) fileArg;
        FileOperation fileOperation = (FileOperation) operationArg;
        switch (kind) {
            case 0: {
                jj.l_2.e(fileObject, "f");
                jj.l_2.e(fileOperation, "op");
                // The pairing goes by the code, not by name: Open calls onFileShare, Rename calls
                // onFileOpen, Delete calls onFileInfo, Setting calls onFileRename, WorkInfo calls
                // onFileDelete, and SetFolderCover, ClearFolderCover and SetParentFolderCover call
                // onFileMove, onFileRemove and onFileDownload.
                boolean isOpen = fileOperation.equals(FileOperation.Open.INSTANCE);
                FileActionListener fileActionListener = this.listener;
                if (isOpen) {
                    fileActionListener.onFileShare(fileObject);
                } else if (fileOperation.equals(FileOperation.Rename.INSTANCE)) {
                    fileActionListener.onFileOpen(fileObject);
                } else if (fileOperation.equals(FileOperation.Download.INSTANCE)) {
                    fileActionListener.onFileClick(fileObject);
                } else if (fileOperation.equals(FileOperation.Delete.INSTANCE)) {
                    fileActionListener.onFileInfo(fileObject);
                } else if (fileOperation.equals(FileOperation.Setting.INSTANCE)) {
                    fileActionListener.onFileRename(fileObject);
                } else if (fileOperation.equals(FileOperation.WorkInfo.INSTANCE)) {
                    fileActionListener.onFileDelete(fileObject);
                } else if (fileOperation.equals(FileOperation.SetFolderCover.INSTANCE)) {
                    fileActionListener.onFileMove(fileObject);
                } else if (fileOperation.equals(FileOperation.ClearFolderCover.INSTANCE)) {
                    fileActionListener.onFileRemove(fileObject);
                } else if (fileOperation.equals(FileOperation.SetParentFolderCover.INSTANCE)) {
                    fileActionListener.onFileDownload(fileObject);
                }
                return ui.q.a;
            }
            default: {
                jj.l_2.e(fileObject, "f");
                jj.l_2.e(fileOperation, "op");
                boolean isOpen = fileOperation.equals(FileOperation.Open.INSTANCE);
                FileActionListener fileActionListener = this.listener;
                if (isOpen) {
                    fileActionListener.onFileShare(fileObject);
                } else if (fileOperation.equals(FileOperation.Rename.INSTANCE)) {
                    fileActionListener.onFileOpen(fileObject);
                } else if (fileOperation.equals(FileOperation.Upload.INSTANCE)) {
                    fileActionListener.onFileLongClick(fileObject);
                } else if (fileOperation.equals(FileOperation.Delete.INSTANCE)) {
                    fileActionListener.onFileInfo(fileObject);
                } else if (fileOperation.equals(FileOperation.Setting.INSTANCE)) {
                    fileActionListener.onFileRename(fileObject);
                } else if (fileOperation.equals(FileOperation.WorkInfo.INSTANCE)) {
                    fileActionListener.onFileDelete(fileObject);
                } else if (fileOperation.equals(FileOperation.SetFolderCover.INSTANCE)) {
                    fileActionListener.onFileMove(fileObject);
                } else if (fileOperation.equals(FileOperation.ClearFolderCover.INSTANCE)) {
                    fileActionListener.onFileRemove(fileObject);
                } else if (fileOperation.equals(FileOperation.SetParentFolderCover.INSTANCE)) {
                    fileActionListener.onFileDownload(fileObject);
                }
                return ui.q.a;
            }
        }
    }
}
