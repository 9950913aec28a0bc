/*
 * Holds the saved state of a suspended ReaderViewModel.ensurePageReady call; resuming stores the
 * result and re-enters that method with itself as the continuation.
 */
package app.reader2;

import app.archive2.PageAccess;
import net.fenriria.app.model.ArchivePage;

public final class ArchivePageContinuation extends aj.c_2 {
    public int pageIndex;
    public boolean isLoading;
    public PageAccess state;
    public ArchivePage archivePage;
    public Object suspending;
    public int label;
    public final ReaderViewModel this$0;

    public ArchivePageContinuation(ReaderViewModel readerViewModel, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.suspending = $result;
        // Setting the sign bit of label lets the resumed method tell a resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensurePageReady(0, false, this);
    }
}
