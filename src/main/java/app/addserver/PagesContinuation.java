/*
 * Continuation state for ServerViewModel.loadServers. It stores the resumed result, sets the sign
 * bit of label and re-enters loadServers with itself.
 */
package app.addserver;

import java.util.List;

public final class PagesContinuation extends aj.c_2 {
    public List items;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public PagesContinuation(ServerViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadServers(this);
    }
}
