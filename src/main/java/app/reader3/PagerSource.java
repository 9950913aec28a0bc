/*
 * Common base for the reader's page position sources, extended by FromLazyList and FromPager, with
 * one shared navigation routine. loadPageAt takes a book page number and passes it through g_2.e
 * with bounds 0 and count minus 1. When the source is a FromPager in dual-page mode, the result is
 * converted to a spread index before being handed to prefetchPage. A suspended marker is returned
 * unchanged so the caller's coroutine waits; otherwise loadPageAt returns Unit.
 */
package app.reader3;

import androidx.fragment.app.b0_2;
import app.continuation.SuspendLambda;
import app.coroutines.CoroutineSingletons;
import app.lang.Intrinsics;
import app.reader2.ReadDirection;
import app.reader2.ReadingDirectionLeftToRight;
import app.reader2.ReadingDirectionRightToLeft;
import com.bumptech.glide.g_2;
import logging.LogFormatter;
import ui.Unit;

public abstract class PagerSource {
    public final Object loadPageAt(int i, SuspendLambda suspendLambda) {
        Object prefetchPage;
        // An empty source does nothing and returns Unit.
        if (getPageCount() > 0) {
            int pageCount = getPageCount();
            int coerceInInt = g_2.e(i, 0, pageCount - 1);
            if ((this instanceof FromPager) && ((FromPager) this).dualPageActive) {
                FromPager fromPager = (FromPager) this;
                int pageCount2 = fromPager.getPageCount();
                ReadDirection readDirection = fromPager.direction;
                Intrinsics.checkNotNullParameter(readDirection, "direction");
                // In dual-page mode the pager holds spreads, so map the page index to its spread index.
                int coerceInInt2;
                if (pageCount2 > 0) {
                    coerceInInt2 = g_2.e(coerceInInt, 0, pageCount2 - 1);
                    boolean equals = readDirection.equals(ReadingDirectionRightToLeft.INSTANCE);
                    boolean z = fromPager.spreadShifted;
                    // Right-to-left: page 0 stays 0. Unshifted, the other pages go through
                    // divideOffset(p, 1, 2, 1). Shifted, page 1 also stays 1 and the rest go
                    // through divideOffset(p, 2, 2, 2).
                    if (equals) {
                        if (coerceInInt2 != 0) {
                            if (!z) {
                                coerceInInt2 = LogFormatter.divideOffset(coerceInInt2, 1, 2, 1);
                            } else if (coerceInInt2 != 1) {
                                coerceInInt2 = LogFormatter.divideOffset(coerceInInt2, 2, 2, 2);
                            }
                        }
                    } else if (!readDirection.equals(ReadingDirectionLeftToRight.INSTANCE)) {
                        // Any direction other than RightToLeft or LeftToRight ends in a thrown
                        // b0_2.
                        throw new b0_2();
                    } else if (!z) {
                        // Left-to-right unshifted halves the page number, so page 5 maps to spread
                        // 2. Left-to-right shifted keeps page 0 and sends the rest through
                        // divideOffset(p, 1, 2, 1).
                        coerceInInt2 /= 2;
                    } else if (coerceInInt2 != 0) {
                        coerceInInt2 = LogFormatter.divideOffset(coerceInInt2, 1, 2, 1);
                    }
                } else {
                    coerceInInt2 = 0;
                }
                prefetchPage = fromPager.prefetchPage(coerceInInt2, suspendLambda);
                if (prefetchPage != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    prefetchPage = Unit.INSTANCE;
                }
            } else {
                prefetchPage = prefetchPage(coerceInInt, suspendLambda);
                if (prefetchPage != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    prefetchPage = Unit.INSTANCE;
                }
            }
            if (prefetchPage == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return prefetchPage;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Number of book pages this source reports.
     */
    public abstract int getPageCount();

    public abstract int getCurrentPage();

    public abstract int getCurrentIndex();

    /**
     * Item count of the underlying list or pager. FromLazyList returns its page count here, and
     * FromPager returns the pager's own count.
     */
    public abstract int getLazyItemCount();

    /**
     * Scrolls to an index in the underlying scroller's own units and may return the suspended
     * marker.
     */
    public abstract Object prefetchPage(int i, SuspendLambda suspendLambda);
}
