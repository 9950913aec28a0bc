/*
 * Holds the state of a suspended ReaderViewModel.openBook call, with fields for the file, path,
 * name and archive source, and re-enters openBook when invokeSuspend runs.
 */
package app.reader2;

import app.archive2.ArchiveSource;
import app.coroutines.impl.ContinuationImpl;
import app.ref.Ref;
import java.io.File;
import net.fenriria.app.model.FileObject;

public final class ReaderLoadContinuation2 extends ContinuationImpl {
    public Ref source;
    public File target;
    public String path;
    public FileObject file;
    public String name;
    public ArchiveSource item;
    public Object result;
    public int label;
    public final ReaderViewModel viewModel;

    public ReaderLoadContinuation2(final ReaderViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters openBook with null in place of its two leading arguments and with this object
        // as the continuation.
        return this.viewModel.openBook(null, null, this);
    }
}
