/*
 * Continuation for CompositeGestureHandler.transformGesture. Across suspensions it keeps the
 * pointer input scope, the multi-touch gesture, the coroutine scope and the gesture type, plus the
 * cancel, gesture and animating callbacks, two jj.y_2 references, an index, the resume result and
 * the label.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends ContinuationImpl {
    public u2.x_2 pointerInputScope;
    public MultiTouchGesture multiTouchGesture;
    public uj.y_2 coroutineScope;
    public GestureType gestureType;
    public Function0 cancelAnimations;
    public Function1 onGesture;
    public Function0 isAnimating;
    public jj.y_2 primaryRef;
    public jj.y_2 secondaryRef;
    public int index;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption, so transformGesture is re-entered with only
        // this object carrying its state.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.transformGesture(null, null, null, null, null, null, null, this);
    }

    public TransformContinuation(Continuation continuation) {
        super(continuation);
    }
}
