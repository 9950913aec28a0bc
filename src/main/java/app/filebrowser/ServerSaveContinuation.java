/*
 * Resumption object for RemoteLibraryViewModel.enrichOneDriveProfile. invokeSuspend stores the
 * resumed value and calls that method again with null and itself.
 */
package app.filebrowser;

import net.fenriria.app.database.Server;

public final class ServerSaveContinuation extends aj.c_2 {
    public Server firstServer;
    public Server secondServer;
    public final RemoteLibraryViewModel owner;
    public Object result;
    public int stateFlags;

    public ServerSaveContinuation(RemoteLibraryViewModel owner, aj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the lower bits; for example, 2 becomes -2147483646.
        this.stateFlags |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.enrichOneDriveProfile(this.owner, null, this);
    }
}
