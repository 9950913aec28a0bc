/*
 * Holds the suspended state of findEnabledSegment. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls back into findEnabledSegment with this continuation.
 */
package app.ui.compose2;

public final class ResumableContinuation extends aj.c_2
{
    public u2.i0_2 change;
    public g2.c_2 savedGeometry;
    public Object result;
    public int label;
    
    public ResumableContinuation(final yi.c_2 completion) {
        super(completion);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SegmentedControlKt.findEnabledSegment(null, null, this);
    }
}
