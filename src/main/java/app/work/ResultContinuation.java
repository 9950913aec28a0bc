/*
 * Frame that resumes WorkCatalogRepository.refreshCatalog by storing the incoming value and
 * calling refreshCatalog again with itself. A suspension marker is returned unchanged, and any
 * other result comes back wrapped in ui.l_2.
 */
package app.work;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final WorkCatalogRepository owner;

    public ResultContinuation(WorkCatalogRepository workCatalogRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = workCatalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeLabel and leaves the lower bits unchanged before re-entering
        // refreshCatalog.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object refreshCatalog = this.owner.refreshCatalog(this);
        return refreshCatalog == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshCatalog : new ui.l_2(refreshCatalog);
    }
}
