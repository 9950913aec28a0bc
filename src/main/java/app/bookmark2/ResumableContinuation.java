/*
 * Continuation for owner's getLatestBookmarks: each resume stores the value in result, sets the
 * sign bit of label, and re-enters that method with null arguments and itself as the continuation.
 */
package app.bookmark2;

public final class ResumableContinuation extends aj.c_2 {
    public Object result;
    public final PageBookmarkRepository owner;
    public int label;

    public ResumableContinuation(final PageBookmarkRepository owner, final aj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.getLatestBookmarks(null, null, this);
    }
}
