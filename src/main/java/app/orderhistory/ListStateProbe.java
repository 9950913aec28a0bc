/*
 * Reads a PageState snapshot on demand as a no-argument function. Variant 0 reports whether the
 * first listed page is near the end; any other variant returns the page count.
 */
package app.orderhistory;

import app.function.Function0;

import app.reader.PageState;
import app.reader.PageInfo;
import app.reader.ReaderSnapshot;

import java.util.List;

import app.collections.CollectionsKt;

public final class ListStateProbe implements Function0 {
    public final int variant;
    public final PageState listState;

    public ListStateProbe(PageState pageState, int variant) {
        this.variant = variant;
        this.listState = pageState;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ReaderSnapshot snapshot = this.listState.snapshot();
                PageInfo pageInfo = (PageInfo) CollectionsKt.firstOrNull((List) snapshot.pages);
                // An empty pages list counts as index 0. With pageCount 10 the result turns true
                // at index 8, and a pageCount of 0 always gives false.
                int index = pageInfo != null ? pageInfo.number : 0;
                int total = snapshot.pageCount;
                // True once the list is within two items of its end.
                return Boolean.valueOf(total > 0 && index >= total - 2);
            default:
                return Integer.valueOf(this.listState.snapshot().pageCount);
        }
    }
}
