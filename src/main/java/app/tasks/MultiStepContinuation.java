/*
 * Carries nine L$ slots, a result and a label for ErrorState.run. On resume it stores the result,
 * sets the sign bit of label, and calls run again with seven null arguments and this object.
 */
package app.tasks;

public final class MultiStepContinuation extends aj.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ij.c_2 L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    public MultiStepContinuation(yi.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ErrorState.run(null, null, null, null, null, null, null, this);
    }
}
