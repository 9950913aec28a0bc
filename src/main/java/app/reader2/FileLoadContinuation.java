/*
 * Keeps the suspended state of ReaderViewModel.readImageFolder: the current FileObject and page
 * reader survive suspension in L$0 and L$1, and invokeSuspend re-enters that method with this
 * continuation.
 */
package app.reader2;

import app.pages.UriDescriptorFallbackPageReader;
import continuations.ContinuationImpl;
import net.fenriria.app.model.FileObject;

public final class FileLoadContinuation extends ContinuationImpl {
    public FileObject L$0;
    public UriDescriptorFallbackPageReader L$1;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public FileLoadContinuation(ReaderViewModel readerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered readImageFolder reuses this object.
        this.label |= Integer.MIN_VALUE;
        return ReaderViewModel.readImageFolder(this.this$0, null, null, null, this);
    }
}
