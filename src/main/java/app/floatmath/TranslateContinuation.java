package app.floatmath;

import app.continuation.ContinuationImpl;

public final class TranslateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FloatConverter owner;

    public TranslateContinuation(FloatConverter floatConverter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = floatConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering e0 with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e0(0L, this);
    }
}
