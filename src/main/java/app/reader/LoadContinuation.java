/*
 * Holds the saved state of a suspended PageState.scroll call; resuming it stores the result, sets
 * the sign bit of label and calls scroll again with itself.
 */
package app.reader;

import aj.c_2;
import aj.i_2;

import app.translate.stages.ExecutionScope;

public final class LoadContinuation extends c_2 {
    public final PageState outer;
    public ExecutionScope cache;
    public i_2 job;
    public Object result;
    public int label;

    public LoadContinuation(PageState pageState, c_2 continuation) {
        super(continuation);
        this.outer = pageState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells scroll that it is being resumed, not entered fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.scroll(null, null, this);
    }
}
