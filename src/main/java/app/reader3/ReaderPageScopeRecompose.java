/*
 * Repeats ReaderPages.showPage for one view model, page index and page, with the stored flags,
 * when invoked with a composer.
 */
package app.reader3;

import app.reader2.ReaderViewModel;

import net.fenriria.app.model.BookPage;

/**
 * 阅读器单页的重组入口。
 */
public final class ReaderPageScopeRecompose implements ij.e_2 {
    public final int kind;
    public final ReaderViewModel viewModel;
    public final int pageIndex;
    public final BookPage page;
    public final int changedFlags;

    public ReaderPageScopeRecompose(ReaderViewModel readerViewModel, int pageIndex, BookPage bookPage,
            int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = readerViewModel;
        this.pageIndex = pageIndex;
        this.page = bookPage;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).getClass();
        // kind only selects a switch arm. Case 0 and the default run the same showPage call, with
        // bit 0 set on the flags through k1.q.K.
        switch (kind) {
            case 0:
                ReaderPages.showPage(this.viewModel, this.pageIndex, this.page, composer, k1.q.K(this.changedFlags | 1));
                return ui.q.a;
            default:
                ReaderPages.showPage(this.viewModel, this.pageIndex, this.page, composer, k1.q.K(this.changedFlags | 1));
                return ui.q.a;
        }
    }
}
