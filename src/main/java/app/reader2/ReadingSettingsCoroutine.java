/*
 * Continuation for ReaderViewModel.openRemoteArchive. Its fields hold an index, a total size, a
 * file, path and name, an archive source, a callback and a scope. Resuming stores the result, sets
 * the sign bit of resumeState and calls openRemoteArchive again, with this object last and null
 * for the six other arguments.
 */
package app.reader2;

import net.fenriria.app.model.FileObject;

import app.archive2.ArchiveSource;

public final class ReadingSettingsCoroutine extends aj.c_2 {
    public int index;
    public long totalSize;
    public FileObject file;
    public String path;
    public String name;
    public ArchiveSource archiveSource;
    public ij.c_2 callback;
    public uj.y_2 scope;
    public final ReaderViewModel viewModel;

    public ReadingSettingsCoroutine(ReaderViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return ReaderViewModel.openRemoteArchive(viewModel, null, null, null, null, null, null, this);
    }

    public Object result;
    public int resumeState;
}
