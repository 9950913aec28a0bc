/*
 * Resumption record for SettingsReader.getAiHdUpscale: it holds the call's label and latest
 * result, and when resumed hands itself back to getAiHdUpscale so the call can continue from that
 * state.
 */
package app.reader.share;

import coroutineimpl.ContinuationImpl;

public final class AiHdUpscaleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsReader this$0;

    public AiHdUpscaleContinuation(SettingsReader settingsReader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = settingsReader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAiHdUpscale(this);
    }
}
