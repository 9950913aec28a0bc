/*
 * Coroutine state for WorkDetailViewModel2.updateLastBookUrl: it holds two strings, the last
 * resumed value and a label, and on resumption it re-enters that function with itself as the
 * continuation.
 */
package app.workdetail;

import coroutines.AbstractContinuation;

public final class ResumeContinuation extends AbstractContinuation {
    public String firstValue;
    public String secondValue;
    public Object result;
    public int label;
    public final WorkDetailViewModel2 viewModel;

    public ResumeContinuation(WorkDetailViewModel2 viewModel, AbstractContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before calling updateLastBookUrl again with null arguments.
        // The resumed call therefore has to take its state from this object's fields rather than
        // from its parameters.
        this.label |= Integer.MIN_VALUE;
        return WorkDetailViewModel2.updateLastBookUrl(this.viewModel, null, null, this);
    }
}
