/*
 * Frame for resuming WorkLookupViewModel.lookupBatch that stores the incoming value and calls
 * lookupBatch again with itself. Its result is returned directly, with no wrapping.
 */
package app.work;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    /**
     * Fields where lookupBatch can hold its values on this frame.
     */
    public String key;
    public String text;
    public DragPuzzleView request;
    public boolean expanded;
    public boolean enabled;
    public Object result;
    public int resumeLabel;
    public final WorkLookupViewModel owner;

    public StateContinuation(WorkLookupViewModel workLookupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = workLookupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the lower label bits.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.lookupBatch(null, null, null, false, false, this);
    }
}
