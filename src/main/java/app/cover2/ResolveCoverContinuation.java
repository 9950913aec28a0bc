/*
 * Suspension frame for FolderCoverResolver2.resolve, keeping a saved key, a URI and a millisecond
 * time plus the resume result and label.
 */
package app.cover2;

import aj.ContinuationImpl;

public final class ResolveCoverContinuation extends ContinuationImpl {
    public String savedKey;
    public String savedUri;
    public long savedTimeMs;
    public Object result;
    public int label;
    public final FolderCoverResolver2 resolver;

    public ResolveCoverContinuation(FolderCoverResolver2 folderCoverResolver2, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = folderCoverResolver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumes by storing the result, setting the sign bit of label, and calling resolve again
        // with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, false, null, 0L, 0, this);
    }
}
