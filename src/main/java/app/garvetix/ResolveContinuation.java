/*
 * Keeps the colour parser, two untyped arguments, a state and a result for resuming
 * GarveTixPipeline.parseResponse.
 */
package app.garvetix;

import continuation.Continuation;

/**
 * [GarveTixPipeline#parseResponse]의 재개용 연속 객체.
 */
public final class ResolveContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public TranslateColorParser color;
    public Object firstArg;
    public Object secondArg;
    public int state;
    public Object result;

    public ResolveContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Once the sign bit of state is set, parseResponse is called with this continuation as its
        // only parameter.
        return owner.parseResponse(this);
    }
}
