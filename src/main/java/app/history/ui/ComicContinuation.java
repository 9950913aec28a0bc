/*
 * Carries the suspended state of ComicTranslationHistoryViewModel.collectOnIo: the step reached in
 * label, the last resumed value in result, and the owning view model in this$0.
 */
package app.history.ui;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComicContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ComicTranslationHistoryViewModel this$0;

    public ComicContinuation(ComicTranslationHistoryViewModel comicTranslationHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicTranslationHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters collectOnIo with
        // this same object so that call can read result and label.
        this.label |= Integer.MIN_VALUE;
        Object objCollectOnIo = this.this$0.collectOnIo(this);
        // A suspension marker is passed up unchanged; any other value is wrapped in Result for the
        // caller.
        return objCollectOnIo == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollectOnIo : new Result(objCollectOnIo);
    }
}
