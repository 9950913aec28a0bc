/*
 * Saved state of a suspended ReaderViewModel.calculatePrefetchPages call; resuming stores the
 * result, sets label's sign bit and re-enters that method with index 0 and itself.
 */
package app.reader2;

public final class RestorePageContinuation extends aj.c_2 {
    public int pageIndex;
    public ReadingMode resolved;
    public ReadDirection readDirection;
    public boolean ignoreZero;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public RestorePageContinuation(ReaderViewModel readerViewModel, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.calculatePrefetchPages(0, this);
    }
}
