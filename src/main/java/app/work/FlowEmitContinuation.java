/*
 * Continuation for gm.z_2.emit: invokeSuspend stores the resumed result, sets the sign bit of
 * label, and calls emit again with itself.
 */
package app.work;

public final class FlowEmitContinuation extends aj.c_2 {
    public int label;
    public Object result;
    public final gm.z_2 this$0;

    public FlowEmitContinuation(gm.z_2 collector, yi.c_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
