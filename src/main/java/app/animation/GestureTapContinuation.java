/*
 * Continuation for CompositeGestureHandler.tapGesture that keeps the PanGestureHandler, the resume
 * result and the label while tap handling is suspended.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureTapContinuation extends ContinuationImpl {
    public PanGestureHandler panGesture;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The eight other arguments are null because a resumed call, flagged by label's sign bit,
        // reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.tapGesture(null, null, null, null, null, null, null, null, this);
    }

    public GestureTapContinuation(Continuation continuation) {
        super(continuation);
    }
}
