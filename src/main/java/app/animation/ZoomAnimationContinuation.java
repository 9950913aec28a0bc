/*
 * Continuation for CompositeGestureHandler.zoomAnimation, holding the ZoomGesture, its
 * ZoomAnimationParameters, the resume result and the label while the animation is suspended.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoomAnimationContinuation extends ContinuationImpl {
    public ZoomGesture zoomGesture;
    public ZoomAnimationParameters parameters;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells zoomAnimation that this is a resumption; 0 and nulls fill
        // the other parameters.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.zoomAnimation(null, 0, null, null, null, null, null, null, null, this);
    }

    public ZoomAnimationContinuation(Continuation continuation) {
        super(continuation);
    }
}
