package app.addserver;

import java.util.Iterator;

import app.coroutine.ContinuationImpl;

import net.fenriria.app.database.Server;

public final class ServerScanContinuation extends ContinuationImpl {
    public String savedString;
    public Iterator savedIterator;
    public Server savedServer;
    public Server savedOtherServer;
    public long savedLong;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public ServerScanContinuation(ServerViewModel serverViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = serverViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label, then re-enters enrichGoogleDriveServers with this
        // object as its continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.enrichGoogleDriveServers(null, this);
    }
}
