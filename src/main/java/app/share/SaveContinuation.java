package app.share;

import continuations.ContinuationImpl;

import coroutines.Continuation;

/**
 * Saved state for captureViewBitmap. The sign bit set on resume makes it continue from the saved
 * label.
 */
public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ShareCardHelper.captureViewBitmap(null, this);
    }

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
}
