/*
 * Carries the suspended state of RemoteLibraryViewModel.updateBookUri. On resume, invokeSuspend
 * keeps the incoming result, sets the top bit of signature and calls updateBookUri again with this
 * object.
 */
package app.filebrowser;

import app.suspend.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String url;
    public final RemoteLibraryViewModel owner;
    public int signature;
    public Object result;
    public String key;

    public LoadContinuation(RemoteLibraryViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signature |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.updateBookUri(this.owner, null, this);
    }
}
