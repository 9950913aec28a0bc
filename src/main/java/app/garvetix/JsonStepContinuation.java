/*
 * Holds the suspended state of GarveTixPipeline.translateStagesStream. The payload, the cache key,
 * the cached PNG URL and the store callback persist across suspensions.
 */
package app.garvetix;

import java.io.IOException;

import org.json.JSONException;

import continuation.Continuation;

import app.function.Function3;

/**
 * [GarveTixPipeline#translateStagesStream]의 재개용 연속 객체.
 */
public final class JsonStepContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public byte[] payload;
    public String cacheUrlKey;
    public String cachedPngUrl;
    public Function3 store;
    public int key;
    public Object result;

    public JsonStepContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, JSONException {
        this.result = result;
        // The flag bit is set on key, which serves as this object's state field. The instance
        // method is then re-entered with null for each of its other arguments.
        this.key |= Integer.MIN_VALUE;
        return owner.translateStagesStream(null, null, null, null, this);
    }
}
