package app.reader;

import aj.c_2;

public final class RangeContinuation extends c_2 {
    public final PageState outer;
    public Object result;
    public int label;

    public RangeContinuation(PageState pageState, c_2 continuation) {
        super(continuation);
        this.outer = pageState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then resumes by calling scrollToItem again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.scrollToItem(0, this);
    }
}
