/*
 * Resumes WorkCatalogRepository.syncSelection: invokeSuspend stores the resumed value, sets the
 * top bit of label and calls syncSelection again with itself as the continuation.
 */
package app.work;

public final class WorkRepositoryAContinuation extends aj.c_2 {

    public long J$0;

    public WorkCatalogRepository L$0;

    public int I$0;

    public int I$1;

    public Object result;

    public int label;

    public final WorkCatalogRepository this$0;

    public WorkRepositoryAContinuation(WorkCatalogRepository repository, aj.c_2 continuation) {
        this$0 = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for the repository's state machine.
        this.label |= Integer.MIN_VALUE;
        // The OR keeps the low bits of label, e.g. 1 becomes -2147483647; every data argument is
        // null or zero, and the reply is returned as is.
        return WorkCatalogRepository.syncSelection(this.this$0, 0L, null, null, null, 0, null, null, null, this);
    }
}
