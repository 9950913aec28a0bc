/*
 * Holds the suspended state of handleRemoteAuthError in RemoteLibraryViewModel. Resuming stores
 * the result, sets the sign bit of label, and calls that method again with itself.
 */
package app.filebrowser;

import net.fenriria.app.database.Server;

public final class RemoteAuthErrorContinuation extends aj.c_2 {
    public Server server;
    public Object result;
    public int label;
    public final RemoteLibraryViewModel owner;


    public RemoteAuthErrorContinuation(RemoteLibraryViewModel remoteLibraryViewModel, aj.c_2 continuation) {
        super(continuation);
        this.owner = remoteLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRemoteAuthError(null, this);
    }
}
