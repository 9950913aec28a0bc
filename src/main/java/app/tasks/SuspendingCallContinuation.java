/*
 * Carries typed L$ slots, a result and a label for DragSupport.drag. On resume it stores the
 * result, sets the sign bit of label, and calls drag again with nulls, 0L and this object.
 */
package app.tasks;

public final class SuspendingCallContinuation extends aj.c_2 {
    public DragSupport L$0;
    public jj.y_2 L$1;
    public jj.v_2 L$2;
    public LayoutState L$3;
    public jj.y_2 L$4;
    public Object result;
    public int label;

    public SuspendingCallContinuation(yi.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DragSupport.drag(null, null, null, null, null, 0L, this);
    }
}
