/*
 * Continuation for MeasureScope.update. Resuming stores the result, sets the sign bit of
 * resumeState and calls update again, passing this object.
 */
package app.chart;

public final class StackContinuation extends aj.c_2 {

    public MeasureScope scope;
    public og.d_2 extraStore;
    public Object result;
    public int resumeState;
    public final MeasureScope owner;

    public StackContinuation(MeasureScope owner, aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return MeasureScope.update(owner, null, 0.0F, this);
    }
}
