/*
 * Resumes a suspended TranslateRepository.getTask call. invokeSuspend keeps the incoming value in
 * result, sets label's sign bit and calls getTask again with itself as continuation.
 */
package app.translate;

import aj.ContinuationImpl;
import ui.Result;
import zi.CoroutineSingletons;

public final class SyncCountContinuation extends ContinuationImpl {
    public long taskId;
    public Object result;
    public int label;
    public final TranslateRepository repository;

    public SyncCountContinuation(TranslateRepository translateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = translateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.getTask(0L, this);
        // COROUTINE_SUSPENDED passes up unwrapped so the caller suspends too; any other value
        // comes back wrapped in a new Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
