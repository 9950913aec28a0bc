/*
 * Keeps the suspended state of ReaderViewModel.readStoredValue, holding a TargetLanguageLookup in
 * L$0; invokeSuspend resumes that method with this continuation.
 */
package app.reader2;

import continuations.ContinuationImpl;

public final class ReaderInitContinuation extends ContinuationImpl {
    public TargetLanguageLookup L$0;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public ReaderInitContinuation(ReaderViewModel readerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the resumed call reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readStoredValue(this);
    }
}
