/*
 * Holds the resume state for the suspending ReaderViewModel.runTranslationPipeline call: on resume
 * it stores the incoming result, sets the sign bit of label and re-enters that method, passing
 * itself as the continuation.
 */
package app.inject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {

    public final ReaderViewModel viewModel;

    public Object result;
    public int label;

    public ContinuationState(ReaderViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.runTranslationPipeline(this);
    }

}
