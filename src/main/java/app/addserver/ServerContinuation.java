/*
 * Continuation state for ServerViewModel.enrichDropboxServers. Its fields keep the loop iterator,
 * the current and updated Server, a name and a start time between calls. invokeSuspend saves the
 * result, sets label's sign bit and re-enters the method.
 */
package app.addserver;

import java.util.Iterator;

import net.fenriria.app.database.Server;

public final class ServerContinuation extends aj.c_2 {
    public String name;
    public Iterator iterator;
    public Server server;
    public Server updatedServer;
    public long startTime;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public ServerContinuation(ServerViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with null as the first argument, and this object as the continuation.
        return this.viewModel.enrichDropboxServers(null, this);
    }
}
