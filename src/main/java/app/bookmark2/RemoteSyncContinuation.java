/*
 * Keeps the locals of IdentityLinker.linkIdentity across suspension: the linker, cursor, folder
 * id, event type, and the start, end and now times. A resumed call can then continue from where it
 * stopped.
 */
package app.bookmark2;

public final class RemoteSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IdentityLinker linker;
    public String cursor;
    public long endMs;
    public String eventType;
    public String folderId;
    public int label;
    public Object result;
    public final IdentityLinker this$0;
    public long startMs;
    public long nowMs;

    public RemoteSyncContinuation(IdentityLinker identityLinker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = identityLinker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.linkIdentity(0L, 0L, null, null, this);
    }
}
