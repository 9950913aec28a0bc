/*
 * PagerSource backed by a lazy list state. The page count is fixed at construction and there is
 * one list item per page, so the current page and the current index are the same value.
 */
package app.reader3;

import app.continuation.SuspendLambda;
import app.coroutines.CoroutineSingletons;
import app.lang.Intrinsics;
import app.reader.PageState;
import com.bumptech.glide.g_2;
import ui.Unit;

public final class FromLazyList extends PagerSource {
    public final int contentPageCount;
    public final PageState state;

    public FromLazyList(PageState pageState, int i) {
        Intrinsics.checkNotNullParameter(pageState, "state");
        this.state = pageState;
        this.contentPageCount = i;
    }

    @Override
    public final int getPageCount() {
        return this.contentPageCount;
    }

    @Override
    public final int getCurrentPage() {
        return getCurrentIndex();
    }

    @Override
    public final int getCurrentIndex() {
        // With a count of zero or less the index is 0. Otherwise the list's scroll index is passed
        // to g_2.e with bounds 0 and count minus 1.
        int i = this.contentPageCount;
        if (i <= 0) {
            return 0;
        }
        return g_2.e(this.state.scrollPosition.index.getIntValue(), 0, i - 1);
    }

    @Override
    public final int getLazyItemCount() {
        return this.contentPageCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FromLazyList)) {
            return false;
        }
        FromLazyList fromLazyList = (FromLazyList) obj;
        return Intrinsics.areEqual(this.state, fromLazyList.state) && this.contentPageCount == fromLazyList.contentPageCount;
    }

    @Override
    public final Object prefetchPage(int i, SuspendLambda suspendLambda) {
        int i2 = this.contentPageCount;
        // Nothing is scrolled when the list has no pages. Otherwise the target goes through the
        // same bounds, and the suspended marker from PageState.scrollTo is passed back so the
        // caller's coroutine waits.
        if (i2 > 0) {
            Object j = PageState.scrollTo(this.state, g_2.e(i, 0, i2 - 1), suspendLambda);
            return j == CoroutineSingletons.COROUTINE_SUSPENDED ? j : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final int hashCode() {
        return Integer.hashCode(this.contentPageCount) + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "FromLazyList(state=" + this.state + ", contentPageCount=" + this.contentPageCount + ")";
    }
}
