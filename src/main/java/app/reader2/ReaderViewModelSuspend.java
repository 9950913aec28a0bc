/*
 * Continuation for ReaderViewModel.translatePage. Each resume stores the incoming result, sets the
 * top bit of label and calls translatePage again with 0, two nulls and this continuation.
 */
package app.reader2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReaderViewModelSuspend extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public String L$0;
    public Object L$1;
    public byte[] L$2;
    public Object L$3;
    public String L$4;
    public boolean Z$0;

    public Object result;

    public int label;

    public final ReaderViewModel this$0;

    public ReaderViewModelSuspend(ReaderViewModel this$0, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return ReaderViewModel.translatePage(this$0, 0, null, null, this);
    }
}
