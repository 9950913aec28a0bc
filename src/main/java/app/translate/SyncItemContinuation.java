/*
 * Resumes a suspended createTranslateTask call. invokeSuspend records the value in result, sets
 * the sign bit of label and calls createTranslateTask again with this object as continuation.
 */
package app.translate;

import aj.ContinuationImpl;
import ui.Result;
import zi.CoroutineSingletons;

public final class SyncItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TranslateRepository repository;

    public SyncItemContinuation(TranslateRepository translateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = translateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.createTranslateTask(null, null, 0, null, null, null, null, null, null, this);
        // The suspension marker is returned as is, while a finished value is wrapped in a new
        // Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
