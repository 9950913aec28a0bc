/*
 * A resumable frame for RemoteLibraryViewModel.loadFiles: each resume stores the result, sets the
 * sign bit of resultFlags, and re-enters loadFiles with 0, null and this frame.
 */
package app.filebrowser;

public final class ContinuationState extends aj.c_2 {
    public rm.o_2 flowCollector;
    public Object result;
    public int resultFlags;
    public int label;
    public final RemoteLibraryViewModel outer;

    public ContinuationState(RemoteLibraryViewModel remoteViewModel, aj.c_2 continuation) {
        super(continuation);
        this.outer = remoteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.outer.loadFiles(0, null, this);
    }
}
