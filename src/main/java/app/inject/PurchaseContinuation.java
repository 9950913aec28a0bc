/*
 * Resume state for ReaderViewModel.showReadingProgress. Besides result and label, it adds fields
 * for a state, a dialog source, a SKU and a message. On resume it re-enters the method with null
 * for the three arguments and itself as the continuation.
 */
package app.inject;

import app.home2.AppHomeState;
import app.reader2.ReaderOptionBase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ReaderViewModel viewModel;

    public ReaderOptionBase state;
    public AppHomeState dialogSource;
    public String sku;
    public String message;

    public PurchaseContinuation(ReaderViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.showReadingProgress(null, null, null, this);
    }
}
