/*
 * Keeps the suspended state of ReaderViewModel.refreshPageBookmarks between resumptions, with its
 * fields holding locals across suspension points; invokeSuspend stores the result and re-enters
 * that method with this object.
 */
package app.reader2;

import continuations.ContinuationImpl;
import net.fenriria.app.database.Book;

public final class BookLoadContinuation extends ContinuationImpl {
    public Book L$0;
    public ReaderViewModel L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public BookLoadContinuation(ReaderViewModel readerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which the re-entered method checks so that it reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ReaderViewModel.refreshPageBookmarks(this.this$0, this);
    }
}
