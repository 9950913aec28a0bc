/*
 * Continuation for RemoteLibraryViewModel.loadBooksAndMerge. Each invokeSuspend stores the
 * delivered result and calls that method again with this same object.
 */
package app.filebrowser;

public final class ResumeContinuation extends aj.c_2 {
    public RemoteLibraryViewModel repo;
    public Object result;
    public int state;
    public final RemoteLibraryViewModel outer;

    public ResumeContinuation(RemoteLibraryViewModel remoteLibraryViewModel, aj.c_2 completion) {
        super(completion);
        // Only outer is assigned here; repo, result and state start at null, null and 0.
        this.outer = remoteLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.loadBooksAndMerge(this.outer, this);
    }
}
