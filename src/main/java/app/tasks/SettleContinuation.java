/*
 * Holds the saved state and resume label for a suspended SettleHelper.settle call. Resuming stores
 * the result, sets the label's high bit and re-enters settle with itself.
 */
package app.tasks;

public final class SettleContinuation extends aj.c_2 {

    public LayoutState state;
    public jj.v_2 floatRef;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // marks the call as a resumption of this continuation
        label = 0x80000000 | label;
        return SettleHelper.settle(null, 0L, this);
    }

    public SettleContinuation(yi.c_2 completion)
    {
        super(completion);
    }
}
