/*
 * Holds the resume state of FileProviderPageCache.loadPages. On each resume it stores the incoming
 * result, sets the sign bit of label and re-enters loadPages with this same continuation.
 */
package app.cache;

import aj.ContinuationImpl;

public final class FileProviderPageCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileProviderPageCache owner;

    public FileProviderPageCacheContinuation(FileProviderPageCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = label;
        label = i | Integer.MIN_VALUE;
        return owner.loadPages(this);
    }
}
