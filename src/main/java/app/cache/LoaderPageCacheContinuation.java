/*
 * Holds the resume state of LoaderPageCache.loadPages. On each resume it stores the incoming
 * result, sets the sign bit of label and re-enters loadPages with this same continuation.
 */
package app.cache;

import aj.ContinuationImpl;

public final class LoaderPageCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoaderPageCache owner;

    public LoaderPageCacheContinuation(LoaderPageCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.owner.loadPages(this);
    }
}
