/*
 * Holds the suspended state of OrderHistoryViewModel.loadMonthSummary so the call can resume.
 * invokeSuspend records the resumed value, marks label and calls loadMonthSummary again with this
 * object.
 */
package app.orderhistory;

import app.coroutines.Continuation;

import java.util.List;

import app.lang.FlagRef;
import app.lang.IndexRef;

public final class LoadContinuation extends Continuation {
    /**
     * data, sections, cursor and request keep loadMonthSummary's intermediate values across a
     * suspension, so the resumed call can continue from them.
     */
    public Object data;
    public List sections;
    public IndexRef cursor;
    public FlagRef request;
    public Object result;
    public int label;

    public final OrderHistoryViewModel owner;

    public LoadContinuation(OrderHistoryViewModel orderHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = orderHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return OrderHistoryViewModel.loadMonthSummary(this.owner, this);
    }
}
