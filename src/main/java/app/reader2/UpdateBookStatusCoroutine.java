/*
 * A coroutine body that reacts to a book page status. When the status is Initialized, or
 * Downloaded with no captured pages list, it asks the ReaderViewModel to load the page at the
 * captured index, passing false as the second argument. create copies the captured values into a
 * fresh instance for a new completion. invoke builds one such instance, runs its body with unit
 * and returns unit.
 */
package app.reader2;

import java.util.List;

import net.fenriria.app.model.BookPageStatus;

public final class UpdateBookStatusCoroutine extends aj.i_2 implements ij.e_2 {
    public final BookPageStatus $status;
    public final List $pages;
    public final ReaderViewModel this$0;
    public final int $pageIndex;

    public UpdateBookStatusCoroutine(BookPageStatus bookPageStatus, List list,
                                     ReaderViewModel readerViewModel, int pageIndex, yi.c_2 continuation) {
        super(2, continuation);
        this.$status = bookPageStatus;
        this.$pages = list;
        this.this$0 = readerViewModel;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final yi.c_2 create(Object value, yi.c_2 $completion) {
        ReaderViewModel this$0 = this.this$0;
        int pageIndex = this.$pageIndex;
        return new UpdateBookStatusCoroutine(this.$status, this.$pages, this$0, pageIndex, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateBookStatusCoroutine coroutine = (UpdateBookStatusCoroutine) create((uj.y_2) p1, (yi.c_2) p2);
        ui.q unit = ui.q.a;
        // The value returned by invokeSuspend is dropped, and the caller always gets unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        com.bumptech.glide.e_2.C(p1);
        BookPageStatus.Initialized initialized = BookPageStatus.Initialized.INSTANCE;
        BookPageStatus status = this.$status;
        // && binds tighter than ||, so the null check on $pages applies only to Downloaded;
        // Initialized loads whatever $pages holds, and any other status does nothing.
        if (jj.l_2.a(status, initialized) || jj.l_2.a(status, BookPageStatus.Downloaded.INSTANCE) && this.$pages == null) {
            int pageIndex = this.$pageIndex;
            this.this$0.loadPageAt(pageIndex, false);
        }
        return ui.q.a;
    }
}
