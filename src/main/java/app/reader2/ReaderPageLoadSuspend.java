/*
 * Continuation for ArchivePageCollector.collectPage. Each resume stores the incoming result on
 * this object, sets the top bit of label and calls collectPage again, passing null as the first
 * argument and this continuation.
 */
package app.reader2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.fenriria.app.model.ArchivePage;

public final class ReaderPageLoadSuspend extends ContinuationImpl {
    public ArchivePage L$0;
    public List L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public long J$0;
    public long J$1;
    public float F$0;

    public Object result;
    public int label;

    public final ArchivePageCollector this$0;

    public ReaderPageLoadSuspend(ArchivePageCollector this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this$0.collectPage(null, this);
    }
}
