/*
 * Holds the suspended state of RemoteLibraryViewModel.refreshStorageUsage: the server and two
 * space counts kept across suspension, plus the result and label. On resume it stores the result,
 * sets the sign bit of label and calls refreshStorageUsage again with null arguments and itself.
 */
package app.filebrowser;

import app.coroutines.jvm.ContinuationImpl;
import net.fenriria.app.database.Server;

public final class ServerSyncContinuation extends ContinuationImpl {
    public Server server;
    public long usedSpace;
    public long totalSpace;
    public Object result;
    public int label;

    public final RemoteLibraryViewModel viewModel;

    public ServerSyncContinuation(RemoteLibraryViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // app.coroutines.jvm.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.refreshStorageUsage(this.viewModel, null, null, null, this);
    }
}
