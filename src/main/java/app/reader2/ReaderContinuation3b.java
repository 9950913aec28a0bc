/*
 * Continuation for loadImageFromSession, keeping the book, file, offset, flag and EPUB package and
 * reader across suspensions. On resume, invokeSuspend stores the result, marks the label, and
 * calls loadImageFromSession again with null and false placeholders and itself as the final
 * argument.
 */
package app.reader2;

import app.epub.EpubComicContentReader;
import app.epub.EpubPackage;
import net.fenriria.app.model.FileObject;

public final class ReaderContinuation3b extends aj.c_2 {
    public Object result;
    public int label;

    public boolean flag;
    public final ReaderViewModel outer;
    /**
     * This is separate from the final outer field and is set during the call, while outer is
     * always the view model that gets re-entered.
     */
    public ReaderViewModel viewModel;
    public uj.y_2 book;
    public long offset;
    public FileObject file;
    public EpubPackage chapterState;
    public EpubComicContentReader pageState;

    public ReaderContinuation3b(ReaderViewModel outer, aj.c_2 c) {
        super(c);
        this.outer = outer;
    }


    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function that this continuation is being resumed.
        this.label |= 0x80000000;
        // The continuation passed in is this object, so loadImageFromSession keeps working on the
        // same state.
        return outer.loadImageFromSession(null, null, null, null, false, this);
    }


}
