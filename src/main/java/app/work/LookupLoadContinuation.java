/*
 * Resumption frame for WorkCatalogRepository.updateFavorite. It stores the latest result, marks
 * the label and re-enters updateFavorite with null arguments and itself.
 */
package app.work;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkCatalogRepository owner;

    public LookupLoadContinuation(WorkCatalogRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateFavorite = this.owner.updateFavorite(null, null, this);
        // The suspended marker is passed up unchanged. Any other result is wrapped in ui.l_2
        // before it is returned to the caller.
        if (updateFavorite == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateFavorite;
        }
        return new ui.l_2(updateFavorite);
    }
}
