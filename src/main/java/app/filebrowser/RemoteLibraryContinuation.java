/*
 * Continuation for RemoteLibraryViewModel.resetLoadingFlags: resuming stores the result, sets the
 * sign bit of label, and re-enters resetLoadingFlags with this same object, whose result and label
 * fields are public for that method.
 */
package app.filebrowser;

public final class RemoteLibraryContinuation extends aj.c_2 {
    public Object result;
    public int label;
    public final RemoteLibraryViewModel viewModel;

    public RemoteLibraryContinuation(RemoteLibraryViewModel remoteLibraryViewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = remoteLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resetLoadingFlags(this);
    }
}
