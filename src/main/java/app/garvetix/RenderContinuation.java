/*
 * Resumes GarveTixPipeline.translateOnIo. Unlike the other continuations here, it wraps a finished
 * value in core.Result before returning it.
 */
package app.garvetix;

import continuation.Continuation;

import core.Result;

import intrinsics.CoroutineSingletons;

/**
 * [GarveTixPipeline#translateOnIo]의 재개용 연속 객체. 결과는 [Result]로 감싸 돌려준다.
 */
public final class RenderContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public Object result;
    public int state;

    public RenderContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object r = owner.translateOnIo(null, null, 0, null, null, null, this);
        // The suspension marker must pass through unwrapped, because wrapping it would hide that
        // the call is still pending.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new Result(r);
    }
}
