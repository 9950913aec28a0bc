/*
 * Saved state of a suspended ReaderViewModel.loadBook call; resuming stores the result, sets the
 * sign bit of label and re-enters loadBook with null arguments and itself as continuation.
 */
package app.reader2;

import net.fenriria.app.database.Book;

public final class LoadBookContinuation extends aj.c_2 {
    public Book book;
    public String bookUrl;
    public int spilledInt;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public LoadBookContinuation(ReaderViewModel readerViewModel, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBook(null, null, null, this);
    }
}
