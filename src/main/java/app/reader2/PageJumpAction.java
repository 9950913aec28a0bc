/*
 * Defers a jump to a fixed page: invoke calls ReaderViewModel.loadPageAt(pageIndex, true). The
 * constructor takes the reader, the index and then mode, and every mode value runs the same call.
 */
package app.reader2;

import app.function.Function0;
import ui.Unit;

public final class PageJumpAction implements Function0 {
    /**
     * Picks the switch branch in invoke; all four branches make the same call.
     */
    public final int mode;

    public final ReaderViewModel reader;

    public final int pageIndex;

    public PageJumpAction(ReaderViewModel readerViewModel, int i, int i2) {
        this.mode = i2;
        this.reader = readerViewModel;
        this.pageIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.reader.loadPageAt(this.pageIndex, true);
                return Unit.INSTANCE;
            case 1:
                this.reader.loadPageAt(this.pageIndex, true);
                return Unit.INSTANCE;
            case 2:
                this.reader.loadPageAt(this.pageIndex, true);
                return Unit.INSTANCE;
            default:
                this.reader.loadPageAt(this.pageIndex, true);
                return Unit.INSTANCE;
        }
    }
}
