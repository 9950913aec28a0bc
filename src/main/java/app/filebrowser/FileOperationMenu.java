/*
 * Fills a DropdownMenu with one OperationSnackbar for each operation available for a file. It
 * reads the folder cover store's coverVersion and works out whether the file is a directory that
 * currently has a cover. That result, with sortOrder and the expanded flag, goes to
 * FileItemKt.availableOperations. Each item shares expandedState and a FileOperationHandler2 that
 * forwards the choice to the listener.
 */
package app.filebrowser;

import app.ui.compose2.ComposeScreens;

import inject.FileBrowserViewModel;

import java.util.ListIterator;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileOperation;
import net.fenriria.app.model.FileType;

public final class FileOperationMenu implements ij.f_2 {
    public final FileBrowserViewModel viewModel;
    public final FileObject file;
    public final ResourceReference sortOrder;
    public final boolean expanded;
    public final k1.y0_2 expandedState;
    public final FileActionListener listener;

    public FileOperationMenu(FileActionListener fileActionListener, ResourceReference resourceReference, k1.y0_2 mutableState, FileObject fileObject, FileBrowserViewModel readerViewModel, boolean z) {
        this.viewModel = readerViewModel;
        this.file = fileObject;
        this.sortOrder = resourceReference;
        this.expanded = z;
        this.expandedState = mutableState;
        this.listener = fileActionListener;
    }

    @Override
    public final Object invoke(Object obj, Object element, Object obj3) {
        e0.y_2 dropdownMenu = (e0.y_2) obj;
        k1.k composer = (k1.k) element;
        int intValue = ((Number) obj3).intValue();
        jj.l_2.e(dropdownMenu, "$this$DropdownMenu");
        // For example, intValue 16 gives 16 and makes shouldCompose false, while 0 or 17 make it
        // true. Both values go to changed.U, and X() runs when it returns false.
        boolean shouldCompose = (intValue & 0x11) != 16;
        int changedFlag = intValue & 1;
        k1.h0_2 changed = (k1.h0_2) composer;
        if (changed.U(changedFlag, shouldCompose)) {
            FileBrowserViewModel viewModel = this.viewModel;
            // The cover version is part of the key below, so the cover check is recomputed when it
            // or the storage URI changes; otherwise the stored result is reused.
            k1.o2_2 folderCover = k1.q.n(viewModel.folderCoverStore.coverVersion, composer);
            boolean isCover = true;
            FileObject file = this.file;
            String storageUri = file.stableStorageUri();
            long longValue = ((Number) folderCover.getValue()).longValue();
            boolean changed2 = changed.g(storageUri) | changed.f(longValue);
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 composerEmpty = k1.j.a;
            // Whether this directory is currently used as a folder cover
            if (changed2 || rememberedValue == composerEmpty) {
                // A file that is not a directory is never treated as a cover, and hasCover is
                // asked only about directories.
                rememberedValue = !jj.l_2.a(file.getType(), FileType.Directory.INSTANCE) || !viewModel.folderCoverStore.hasCover(file) ? false : isCover;
                changed.o0(rememberedValue);
            }
            boolean booleanValue = (Boolean) rememberedValue;
            ListIterator iterator = FileItemKt.availableOperations(file, this.sortOrder, booleanValue, this.expanded).listIterator(0);
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                FileOperation fileOperation = (FileOperation) iterator.next();
                FileActionListener fileActionListener = this.listener;
                // The handler is remembered against the listener and rebuilt only when changed.i
                // flags it, so every operation in the loop gets an equivalent forwarder.
                boolean zChanged = changed.i(fileActionListener);
                Object rememberedValue2 = net.fenriria.app.R();
                if (zChanged || rememberedValue2 == composerEmpty) {
                    rememberedValue2 = new FileOperationHandler2(fileActionListener);
                    changed.o0(rememberedValue2);
                }
                ij.e_2 handler = (ij.e_2) rememberedValue2;
                ComposeScreens.OperationSnackbar(this.expandedState, file, fileOperation, 0.0f, handler, composer, 0, 8);
            }
        } else {
            changed.X();
        }
        return ui.q.a;
    }
}
