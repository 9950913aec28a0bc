/*
 * Holds a label and a result for resuming ClientStages.eraseAndRender on the same renderer.
 */
package app.garvetix;

import continuation.Continuation;

/**
 * [ClientStages#eraseAndRender]의 재개용 연속 객체.
 */
public final class TranslateRenderContinuation extends Continuation {

    public final ClientStages renderer;
    public Object result;
    public int label;

    public TranslateRenderContinuation(ClientStages renderer, Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes. The method is then re-entered with null and false
        // for its ordinary arguments, plus this object.
        this.label |= Integer.MIN_VALUE;
        return renderer.eraseAndRender(null, null, null, null, false, null, this);
    }
}
