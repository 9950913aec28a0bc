/*
 * Resumes the repository's loadWorkAsset: invokeSuspend stores the resumed value, sets the top bit
 * of label and re-enters loadWorkAsset with itself.
 */
package app.work;

public final class WorkRepositoryGContinuation extends aj.c_2 {

    public Object result;

    public int label;

    public final WorkCatalogRepository this$0;

    public WorkRepositoryGContinuation(WorkCatalogRepository repository, aj.c_2 continuation) {
        this$0 = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for the repository's state machine.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.loadWorkAsset(null, this);
        // The suspension marker is passed through unchanged so the caller stays suspended; any
        // other result is wrapped in a new ui.l_2.
        return object == zi.a_2.COROUTINE_SUSPENDED ? object : new ui.l_2(object);
    }
}
