/*
 * Frame for resuming WorkLookupViewModel.queryWorks: it keeps the resumed value and calls
 * queryWorks again with this frame. A suspension marker is passed up as is, and any other result
 * is wrapped in ui.l_2.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final WorkLookupViewModel owner;

    public RepositoryContinuation(WorkLookupViewModel workLookupViewModel, Continuation continuation) {
        super(continuation);
        this.owner = workLookupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the resume point in the lower bits survives. The null
        // query argument is passed as given.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object queryWorks = this.owner.queryWorks(null, this);
        return queryWorks == CoroutineSingletons.COROUTINE_SUSPENDED ? queryWorks : new ui.l_2(queryWorks);
    }
}
