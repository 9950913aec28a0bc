/*
 * Holds state for a suspended ReaderViewModel.runTranslation call. invokeSuspend saves the resumed
 * result and sets the top bit of label. It then calls runTranslation again with this object as the
 * continuation and zero or null for the other arguments.
 */
package app.reader2;

import java.io.File;

import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

public final class TranslateContinuation extends aj.c_2 {
    public TranslateContinuation(ReaderViewModel reader, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = reader;
    }

    public int label;
    public final ReaderViewModel viewModel;
    public Object result;
    public File file;
    public int pageIndex;
    public int pageCount;
    public String path;
    public ComicTranslateTaskResponseDto response;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return ReaderViewModel.runTranslation(viewModel, 0, null, null, null, this);
    }
}
