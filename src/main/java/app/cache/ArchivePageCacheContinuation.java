/*
 * Holds the resume state of ArchivePageCache.loadPages. Each resume stores the result, sets the
 * sign bit of label and calls loadPages again with this same object.
 */
package app.cache;

import aj.ContinuationImpl;

public final class ArchivePageCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArchivePageCache owner;

    public ArchivePageCacheContinuation(ArchivePageCache owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadPages(this);
    }
}
