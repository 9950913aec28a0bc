/*
 * Holds the suspended state of GarveTixPipeline.readStageFrames. The input stream, the Closeable
 * to release, the pipeline callback, a read offset and the current Frame carry over between
 * resumptions.
 */
package app.garvetix;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

import continuation.Continuation;

import app.function.Function3;

/**
 * [GarveTixPipeline#readStageFrames]의 재개용 연속 객체.
 */
public final class LoadCacheContinuation extends Continuation {

    public final GarveTixPipeline owner;
    public InputStream stream;
    public Closeable closeable;
    public Function3 pipeline;
    public int offset;
    public Object result;
    public int state;
    public Frame frame;

    public LoadCacheContinuation(GarveTixPipeline owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, JSONException {
        this.result = result;
        // The sign bit is set on state, and readStageFrames is called again with only this
        // continuation non-null.
        this.state |= Integer.MIN_VALUE;
        return owner.readStageFrames(null, null, this);
    }
}
