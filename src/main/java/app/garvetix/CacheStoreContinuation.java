/*
 * Holds the suspended state of GarveTixPipeline.translateWithStages. The file, the keys, the data
 * and the ObjectRef cursor survive a suspension, and invokeSuspend calls the static method again
 * with owner and this, with every other argument null or 0.
 */
package app.garvetix;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

import continuation.Continuation;

import jvm.ObjectRef;

/**
 * [GarveTixPipeline#translateWithStages]의 재개용 연속 객체.
 */
public final class CacheStoreContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public GarveTixPipeline pipeline;
    public ObjectRef cursor;
    public File file;
    public int step;
    public Object result;
    public int state;
    public String pageKey;
    public String stageKey;
    public String key;
    public byte[] data;
    public String urlKey;

    public CacheStoreContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, JSONException {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit of state and leaves its lower bits
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return GarveTixPipeline.translateWithStages(owner, null, null, 0, null, null, this);
    }
}
