/*
 * Composes the entries of a file's dropdown menu. It first works out whether the file is a
 * directory with a folder cover, then asks FileItemKt.availableOperations for the allowed
 * operations. It composes one ComposeScreens.OperationSnackbar per operation, each wired to a
 * FileOperationHandler that calls the FileActionListener. Kind 0 treats the file as remote, keyed
 * by uri() and with handler kind 0; any other kind treats it as local, keyed by stableStorageUri()
 * and with handler kind 1. The expanded state is passed unchanged to every entry.
 */
package app.filebrowser;

import java.util.ListIterator;

import app.inject.LibraryViewModel;
import app.ui.compose2.ComposeScreens;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileOperation;
import net.fenriria.app.model.FileType;

public final class FileOperationMenuAction implements ij.f_2 {
    /**
     * 0 selects the remote branch; every other value selects the local one.
     */
    public final int kind;
    public final LibraryViewModel model;
    public final FileObject file;
    /**
     * Forwarded to availableOperations as its last argument.
     */
    public final boolean includeHidden;
    public final k1.y0_2 expanded;
    public final FileActionListener listener;

    public FileOperationMenuAction(LibraryViewModel model, FileObject fileObject, boolean includeHidden, k1.y0_2 expanded, FileActionListener fileActionListener, int kind) {
        this.kind = kind;
        this.model = model;
        this.file = fileObject;
        this.includeHidden = includeHidden;
        this.expanded = expanded;
        this.listener = fileActionListener;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        e0.y_2 dropdownMenuScope = (e0.y_2) scopeArg;
        k1.k composer = (k1.k) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                jj.l_2.e(dropdownMenuScope, "$this$DropdownMenu");
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // With changedFlags equal to 16, the second argument to U is false; with the low
                // bit set or bit 16 clear, it is true. When U returns false, only X is called and
                // no entry is composed.
                if (composerImpl.U(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // The folder cover store's revision is read on each pass and used below as a
                    // key, so any change in that value recomputes hasCover even when uri() stays
                    // the same.
                    k1.o2_2 coverRevision = k1.q.n(this.model.folderCoverStore.revision, composer);
                    FileObject fileObject = this.file;
                    String uri = fileObject.uri();
                    long revision = ((Number) coverRevision.getValue()).longValue();
                    boolean changed = composerImpl.g(uri) | composerImpl.f(revision);
                    Object rememberedValue = net.fenriria.app.R();
                    k1.c_2 empty = k1.j.a;
                    // Recomputed when the file or the folder cover store changes
                    if (changed || rememberedValue == empty) {
                        // The && short-circuits, so hasCover on the store is called only for
                        // directories; every other file type yields false.
                        rememberedValue = jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE) && this.model.folderCoverStore.hasCover(fileObject);
                        composerImpl.o0(rememberedValue);
                    }
                    boolean hasCover = ((Boolean) rememberedValue).booleanValue();
                    // This branch passes ResourceReference.Remote, against Local in the other
                    // branch. The iterator starts at position 0 and walks the operations in list
                    // order.
                    ListIterator iterator = FileItemKt.availableOperations(fileObject, ResourceReference.Remote, hasCover, this.includeHidden).listIterator(0);
                    while (iterator.hasNext()) {
                        FileOperation fileOperation = (FileOperation) iterator.next();
                        FileActionListener fileActionListener = this.listener;
                        // The listener check runs inside the loop, once per operation, so each
                        // iteration may build its own FileOperationHandler. When the listener is
                        // unchanged and R returns a non-sentinel value, that value is reused.
                        boolean listenerChanged = composerImpl.i(fileActionListener);
                        Object handler = net.fenriria.app.R();
                        if (listenerChanged || handler == empty) {
                            handler = new FileOperationHandler(fileActionListener, 0);
                            composerImpl.o0(handler);
                        }
                        // Remote entries pass FileObject.$stable shifted left by 3 and OR-ed with
                        // 6 as flags; the local branch passes only 6.
                        ComposeScreens.OperationSnackbar(this.expanded, fileObject, fileOperation, 0.0f, (ij.e_2) handler, composer, FileObject.$stable << 3 | 6, 8);
                    }
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                jj.l_2.e(dropdownMenuScope, "$this$DropdownMenu");
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changedFlags & 1, (changedFlags & 17) != 16)) {
                    k1.o2_2 coverRevision = k1.q.n(this.model.folderCoverStore.revision, composer);
                    FileObject fileObject = this.file;
                    // Local files use stableStorageUri() instead of uri() as the key.
                    String stableStorageUri = fileObject.stableStorageUri();
                    long revision = ((Number) coverRevision.getValue()).longValue();
                    boolean changed = composerImpl.g(stableStorageUri) | composerImpl.f(revision);
                    Object rememberedValue = net.fenriria.app.R();
                    k1.c_2 empty = k1.j.a;
                    // Recomputed when the file or the folder cover store changes
                    if (changed || rememberedValue == empty) {
                        rememberedValue = jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE) && this.model.folderCoverStore.hasCover(fileObject);
                        composerImpl.o0(rememberedValue);
                    }
                    boolean hasCover = ((Boolean) rememberedValue).booleanValue();
                    ListIterator iterator = FileItemKt.availableOperations(fileObject, ResourceReference.Local, hasCover, this.includeHidden).listIterator(0);
                    while (iterator.hasNext()) {
                        FileOperation fileOperation = (FileOperation) iterator.next();
                        FileActionListener fileActionListener = this.listener;
                        boolean listenerChanged = composerImpl.i(fileActionListener);
                        Object handler = net.fenriria.app.R();
                        if (listenerChanged || handler == empty) {
                            // Kind 1 gives local entries the Upload mapping of
                            // FileOperationHandler.
                            handler = new FileOperationHandler(fileActionListener, 1);
                            composerImpl.o0(handler);
                        }
                        ComposeScreens.OperationSnackbar(this.expanded, fileObject, fileOperation, 0.0f, (ij.e_2) handler, composer, 6, 8);
                    }
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
