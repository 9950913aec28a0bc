/*
 * Holds the suspended state of GarveTixPipeline.translateClientPipeline between resumptions. The
 * payload, render style, cache keys, file, step counter and stream callback keep their values
 * across a suspension.
 */
package app.garvetix;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

import continuation.Continuation;

import app.function.Function3;

/**
 * [GarveTixPipeline#translateClientPipeline]의 재개용 연속 객체.
 */
public final class CacheContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public byte[] payload;
    public TranslateRenderStyle style;
    public String cacheKey;
    public File file;
    public int step;
    public Function3 stream;
    public Object result;
    public int state;
    public String urlKey;
    public String key;
    public byte[] data;

    public CacheContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, NoSuchAlgorithmException, JSONException {
        this.result = result;
        // Only the sign bit of state is set here, and its lower bits are kept as they were.
        this.state |= Integer.MIN_VALUE;
        // The static method is re-entered with owner and this object, and every other argument is
        // null or 0.
        return GarveTixPipeline.translateClientPipeline(owner, null, null, 0, null, null, null, this);
    }
}
