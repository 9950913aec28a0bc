/*
 * Holds the suspended state of OrderHistoryViewModel.loadNextPage so the call can resume.
 * invokeSuspend stores the value it was resumed with, marks label, and calls loadNextPage again
 * with the owner, false and this same object.
 */
package app.orderhistory;

import app.coroutines.Continuation;

public final class HasMoreContinuation extends Continuation {
    public boolean flag;
    public int index;
    public Object result;
    public int label;

    public final OrderHistoryViewModel owner;

    public HasMoreContinuation(OrderHistoryViewModel orderHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = orderHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return OrderHistoryViewModel.loadNextPage(this.owner, false, this);
    }
}
