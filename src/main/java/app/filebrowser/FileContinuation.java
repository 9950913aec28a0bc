/*
 * Carries the suspended state of RemoteLibraryViewModel.findServerForFile. On resume,
 * invokeSuspend stores the incoming result, sets the top bit of signature (turning 1 into
 * -2147483647) and calls findServerForFile again with this object.
 */
package app.filebrowser;

import app.suspend.ContinuationImpl;
import net.fenriria.app.model.FileObject;

public final class FileContinuation extends ContinuationImpl {
    public String name;
    public FileObject file;
    public final RemoteLibraryViewModel owner;
    public int signature;
    public Object result;

    public FileContinuation(RemoteLibraryViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signature |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.findServerForFile(this.owner, null, this);
    }
}
