/*
 * Holds only a state and a result for resuming GarveTixPipeline.translateStages, which it
 * re-enters with three null arguments and itself.
 */
package app.garvetix;

import org.json.JSONException;

import continuation.Continuation;

/**
 * [GarveTixPipeline#translateStages]의 재개용 연속 객체.
 */
public final class ReadContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public int state;
    public Object result;

    public ReadContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Setting the sign bit leaves the lower bits of state intact.
        this.state |= Integer.MIN_VALUE;
        return owner.translateStages(null, null, null, this);
    }
}
