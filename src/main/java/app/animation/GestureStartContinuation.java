/*
 * Continuation for the suspending CompositeGestureHandler.start, holding the pointer scope, the
 * awaited event, the resume result and the label between suspensions.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import u2.i0_2;

public final class GestureStartContinuation extends ContinuationImpl {
    public i0_2 scope;
    public u2.m_2 event;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets start recognise this as a resumed call rather than a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.start(null, null, this);
    }

    public GestureStartContinuation(Continuation continuation) {
        super(continuation);
    }
}
