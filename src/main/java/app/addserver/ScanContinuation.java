package app.addserver;

import java.util.Iterator;

/**
 * Keeps enrichBaiduServers state across suspension: the loop iterator, the current name and a
 * start time.
 */
public final class ScanContinuation extends aj.c_2 {
    public String name;
    public Iterator iterator;
    public long startTime;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public ScanContinuation(ServerViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with null as the first argument, and this object as the continuation.
        return this.viewModel.enrichBaiduServers(null, this);
    }
}
