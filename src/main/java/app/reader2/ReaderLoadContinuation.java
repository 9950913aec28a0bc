/*
 * Keeps the suspended state of ReaderViewModel.loadReader across suspensions, with L$0 to L$2
 * holding its locals; invokeSuspend re-enters loadReader with this continuation.
 */
package app.reader2;

import app.garvetix.TranslateColorParser;
import continuations.ContinuationImpl;

public final class ReaderLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public TranslateColorParser L$2;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public ReaderLoadContinuation(ReaderViewModel readerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which loadReader checks when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        return ReaderViewModel.loadReader(this.this$0, this);
    }
}
