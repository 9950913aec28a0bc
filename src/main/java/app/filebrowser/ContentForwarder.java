/*
 * Replays a FileListItem call. The stored arguments are passed unchanged to
 * RemoteLibraryScreenKt.FileListItem, with val$changed ORed with 1 and run through k1.q.K as its
 * flags.
 */
package app.filebrowser;

import app.inject.ReaderViewModel;
import net.fenriria.app.model.FileObject;

public final class ContentForwarder
implements ij.e_2 {
    public final FileObject val$file;
    public final ReaderViewModel val$books;
    public final RemoteLibraryViewModel val$repository;
    public final boolean val$expanded;
    public final FileActionListener val$readerState;
    public final long val$sessionId;
    public final ij.a_2 val$onAction;
    /**
     * Is ORed with 1 on every invoke, so bit 1 is always set before k1.q.K runs. For example, 6
     * becomes 7, and 7 stays 7.
     */
    public final int val$changed;

    public ContentForwarder(FileObject file, ReaderViewModel books, RemoteLibraryViewModel repository, boolean expanded, FileActionListener readerState, long sessionId, ij.a_2 onAction, int changed) {
        this.val$file = file;
        this.val$books = books;
        this.val$repository = repository;
        this.val$expanded = expanded;
        this.val$readerState = readerState;
        this.val$sessionId = sessionId;
        this.val$onAction = onAction;
        this.val$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // changedObject is ignored; the flags come only from the stored val$changed.
        k1.k composer = (k1.k) composerObject;
        int flags = k1.q.K(this.val$changed | 1);
        RemoteLibraryScreenKt.FileListItem(this.val$file, this.val$books, this.val$repository, this.val$expanded, this.val$readerState, this.val$sessionId, this.val$onAction, composer, flags);
        return ui.q.a;
    }
}
