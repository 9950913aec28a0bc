/*
 * Resumption object for WorkCatalogRepository.fetchCatalogPage. On resume it records the result,
 * sets the sign bit of label, and calls fetchCatalogPage again with itself, passing null and 0 for
 * the other arguments.
 */
package app.work;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final WorkCatalogRepository owner;
    public Object result;
    public int label;

    public RetryContinuation(WorkCatalogRepository workCatalogRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = workCatalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchCatalogPage = this.owner.fetchCatalogPage(null, null, null, null, 0, null, null, this);
        // A suspended marker is returned unchanged; any other value is wrapped in a new ui.l_2.
        return objFetchCatalogPage == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchCatalogPage : new ui.l_2(objFetchCatalogPage);
    }
}
