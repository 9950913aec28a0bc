/*
 * Coroutine frame for captureViewBitmap: each resume stores the value and re-enters that function
 * with this frame.
 */
package app.share;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return ShareCardHelperKt.captureViewBitmap(null, this);
    }

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
}
