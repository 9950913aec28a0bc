/*
 * Resumes WorkCatalogRepository.upsertBook: invokeSuspend stores the resumed value, sets the top
 * bit of label and calls upsertBook again with itself as the continuation.
 */
package app.work;

public final class WorkRepositoryBContinuation extends aj.c_2 {

    public String L$0;

    public String L$1;

    public String L$2;

    public String L$3;

    public long J$0;

    public Object result;

    public int label;

    public final WorkCatalogRepository this$0;

    public WorkRepositoryBContinuation(WorkCatalogRepository repository, aj.c_2 continuation) {
        this$0 = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for the repository's state machine.
        this.label |= Integer.MIN_VALUE;
        // Every data argument is null or zero and this object is the last argument; upsertBook's
        // reply is returned without change.
        return WorkCatalogRepository.upsertBook(this.this$0, null, null, null, null, 0L, this);
    }
}
