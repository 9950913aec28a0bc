package app.bookmark2;

/**
 * Keeps the arguments and timing values of IdentityLinker.linkIdentity across suspension points so
 * they survive resumption.
 */
public final class RemoteSyncContinuation extends aj.c_2 {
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

    public RemoteSyncContinuation(IdentityLinker identityLinker, yi.c_2 continuation) {
        super(continuation);
        this.this$0 = identityLinker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IdentityLinker.linkIdentity(this.this$0, 0L, 0L, null, null, this);
    }
}
