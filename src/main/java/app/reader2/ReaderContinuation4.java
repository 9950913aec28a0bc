package app.reader2;

import app.translate.LanguagePins;

/**
 * Keeps the state of refreshLanguagePins while it is suspended. page holds the LanguagePins value
 * between resumes.
 */
public final class ReaderContinuation4 extends aj.c_2 {
    public Object result;
    public int label;
    public final ReaderViewModel viewModel;
    public LanguagePins page;

    public ReaderContinuation4(ReaderViewModel viewModel, aj.c_2 c) {
        super(c);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function that this continuation is being resumed.
        this.label |= 0x80000000;
        return viewModel.refreshLanguagePins(this);
    }
}
