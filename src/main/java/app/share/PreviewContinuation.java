/*
 * Coroutine frame for captureShareCardBitmap: invokeSuspend stores the resumed value and re-enters
 * that function with this frame, whose fields carry its state between suspensions.
 */
package app.share;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PreviewContinuation extends ContinuationImpl {
    public float scale;
    public int x;
    public int y;
    public Object result;
    public View view;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return ShareCardHelperKt.captureShareCardBitmap(null, 0.0f, this);
    }

    public PreviewContinuation(Continuation continuation) {
        super(continuation);
    }
}
