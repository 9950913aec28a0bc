/*
 * Continuation used to resume WebViewController.onWebViewReady, keeping the resumed result and a
 * label for it.
 */
package app.ui.compose2;

import aj.ContinuationImpl;
import zi.CoroutineSingletons;

public final class WebViewContinuation extends ContinuationImpl {
    public Object result;
    public final WebViewController controller;
    public int label;

    public WebViewContinuation(WebViewController webViewController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = webViewController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, so label 1 becomes 0x80000001, then calls onWebViewReady
        // again with a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.onWebViewReady(null, this);
    }
}
