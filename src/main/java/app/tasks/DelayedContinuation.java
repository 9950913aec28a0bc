/*
 * Re-enters FlingDispatcher.dispatch on resume: it stores the incoming result, sets the sign bit
 * of label, and passes itself back with both long arguments zero.
 */
package app.tasks;

public final class DelayedContinuation extends aj.c_2 {
    public long J$0;
    public Object result;
    public int label;
    public final FlingDispatcher this$0;

    public DelayedContinuation(FlingDispatcher dispatcher, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(0L, 0L, this);
    }
}
