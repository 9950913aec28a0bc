/*
 * Holds the suspended state of RemoteLibraryViewModel.enrichDropboxProfile and re-enters that
 * method when the coroutine resumes, passing itself as the continuation.
 */
package app.filebrowser;

import net.fenriria.app.database.Server;

import suspending.ContinuationImpl;

public final class FileListContinuation extends ContinuationImpl {
    public final RemoteLibraryViewModel outer;
    public Object result;
    public int stateBits;
    public Server firstServer;
    public Server secondServer;

    public FileListContinuation(RemoteLibraryViewModel remoteLibraryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = remoteLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // high bit marks that the call is resumed from suspension
        this.stateBits |= Integer.MIN_VALUE;
        // Passes null for the second argument and this frame as the continuation, so the method
        // can read the saved result and state bits from here.
        return RemoteLibraryViewModel.enrichDropboxProfile(this.outer, null, this);
    }
}
