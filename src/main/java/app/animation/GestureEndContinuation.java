/*
 * Continuation for the suspending CompositeGestureHandler.end; its fields carry the scopes, the
 * end callback, the resume result and the label across suspension points.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import u2.i0_2;

public final class GestureEndContinuation extends ContinuationImpl {
    public i0_2 scope;
    public uj.y_2 coroutineScope;
    public Function0 onEnd;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resumption, which is why end is re-entered with null
        // arguments and only this object.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.end(null, null, null, null, this);
    }

    public GestureEndContinuation(Continuation continuation) {
        super(continuation);
    }
}
