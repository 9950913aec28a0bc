/*
 * Frame for resuming WorkCatalogRepository.fetchWorkDetail: it records the resumed value and calls
 * fetchWorkDetail again with this frame. A suspension marker is passed up unchanged, and any other
 * value is wrapped in ui.l_2.
 */
package app.work;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExtendedContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final WorkCatalogRepository owner;

    public ExtendedContinuation(WorkCatalogRepository workCatalogRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = workCatalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of resumeLabel intact. The null and false
        // arguments are passed as given, so fetchWorkDetail works from this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object fetchWorkDetail = this.owner.fetchWorkDetail(null, null, null, false, this);
        return fetchWorkDetail == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchWorkDetail : new ui.l_2(fetchWorkDetail);
    }
}
