/*
 * PagerSource backed by a pager that may show two pages per spread. contentPages counts book
 * pages, while the lazy item count returns the pager's own item count. getCurrentIndex reads the
 * pager's current item, and getCurrentPage turns it back into a page number through
 * ReaderAiHdUtils.nextPageIndex when dual-page mode is on and pages exist. PagerSource.loadPageAt
 * maps in the other direction before calling prefetchPage.
 */
package app.reader3;

import app.continuation.SuspendLambda;
import app.coroutines.CoroutineSingletons;
import app.format.FormatKt;
import app.helpers.FloatAnimationHelper;
import app.lang.Intrinsics;
import app.pager.PagePrefetcher;
import app.pager.PagerStateImpl;
import app.reader2.ReadDirection;
import app.reader2.ReaderAiHdUtils;
import app.runtime.CaptchaStore;
import app.ui.ComposerHelper;
import com.bumptech.glide.g_2;
import ui.Unit;

public final class FromPager extends PagerSource {
    public final boolean dualPageActive;
    public final ReadDirection direction;
    public final boolean spreadShifted;
    public final int contentPages;
    public final PagePrefetcher state;

    public FromPager(PagerStateImpl pagerStateImpl, int i, boolean z, ReadDirection readDirection, boolean z2) {
        Intrinsics.checkNotNullParameter(pagerStateImpl, "state");
        Intrinsics.checkNotNullParameter(readDirection, "direction");
        this.state = pagerStateImpl;
        this.contentPages = i;
        this.dualPageActive = z;
        this.direction = readDirection;
        this.spreadShifted = z2;
    }

    @Override
    public final int getPageCount() {
        int i = this.contentPages;
        // A negative content count is reported as 0, so callers see an empty source.
        return i < 0 ? 0 : i;
    }

    @Override
    public final int getCurrentPage() {
        if (this.dualPageActive && getPageCount() > 0) {
            return ReaderAiHdUtils.nextPageIndex(getCurrentIndex(), getPageCount(), this.direction, this.spreadShifted);
        }
        return getCurrentIndex();
    }

    @Override
    public final int getCurrentIndex() {
        // The current-page holder is read through a CaptchaStore cast, so it must be of that type.
        return ((CaptchaStore) this.state.scrollPosition.currentPage).getIntValue();
    }

    @Override
    public final int getLazyItemCount() {
        return this.state.getPageCount();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FromPager)) {
            return false;
        }
        FromPager fromPager = (FromPager) obj;
        return Intrinsics.areEqual(this.state, fromPager.state) && this.contentPages == fromPager.contentPages && this.dualPageActive == fromPager.dualPageActive && Intrinsics.areEqual(this.direction, fromPager.direction) && this.spreadShifted == fromPager.spreadShifted;
    }

    @Override
    public final Object prefetchPage(int i, SuspendLambda suspendLambda) {
        PagePrefetcher pagePrefetcher = this.state;
        // An empty pager gives a last index of -1, which is raised to 0 before the target and
        // bounds go to g_2.e. For example, with 12 items the bounds are 0 and 11.
        int l = pagePrefetcher.getPageCount() - 1;
        if (l < 0) {
            l = 0;
        }
        Object g = PagePrefetcher.scrollToPage(pagePrefetcher, g_2.e(i, 0, l), suspendLambda, 4);
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : Unit.INSTANCE;
    }

    /**
     * Combines the same five fields that equals compares, starting from the state hash times 31.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.spreadShifted) + ((this.direction.hashCode() + FloatAnimationHelper.combineBoolean(FormatKt.hashCombine(this.contentPages, this.state.hashCode() * 31, 31), 31, this.dualPageActive)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FromPager(state=");
        sb.append(this.state);
        sb.append(", contentPages=");
        sb.append(this.contentPages);
        sb.append(", dualPageActive=");
        sb.append(this.dualPageActive);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", spreadShifted=");
        return ComposerHelper.finishToString(")", sb, this.spreadShifted);
    }
}
