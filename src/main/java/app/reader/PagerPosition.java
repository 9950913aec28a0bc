/*
 * Presents two kinds of scrollable source through one Curve interface, with mode choosing the
 * source's type: mode 0 casts the source to PageState and any other mode casts it to
 * PagePrefetcher. offsetFor gives the pixel distance to an item by index, using the item itself
 * when it is visible and extrapolating from the first visible item when it is not. getMinIndex
 * returns the first visible index, getMaxIndex returns that item's scroll offset, not an index,
 * and getEndIndex returns the last visible index. scrollBy forwards to the wrapped curve and
 * scrollTo jumps to an index.
 */
package app.reader;

import app.image.ui.ImageState;

import app.tasks.Curve;
import app.tasks.Source;

import com.bumptech.glide.g_2;

import com.facebook.imagepipeline.nativecode.c_2;

import java.util.List;

import math.MathUtils;

import pager.PageInfo;
import pager.PagePrefetcher;

import state.CaptchaStore;
import state.FloatState;

public final class PagerPosition implements Curve {
    public final int mode;
    public final Source source;
    public final Curve curve;

    /**
     * The mode must match the runtime type of source, or every mode-specific cast throws
     * ClassCastException.
     */
    public PagerPosition(Curve curve, Source source, int mode) {
        this.mode = mode;
        this.source = source;
        this.curve = curve;
    }

    /**
     * Both branches forward the progress unchanged to the wrapped curve.
     */
    @Override
    public final float scrollBy(float progress) {
        switch (mode) {
            case 0:
                return this.curve.scrollBy(progress);
            default:
                return this.curve.scrollBy(progress);
        }
    }

    public final int offsetFor(int index) {
        switch (mode) {
            case 0:
                VisibleLayout layout = ((PageState) this.source).layoutInfo();
                List target = (List) layout.visibleItems;
                // With no visible items there is nothing to measure from, so the offset is 0.
                if (target.isEmpty()) {
                    return 0;
                }
                int minIndex = getMinIndex();
                if (index > getEndIndex() || minIndex > index) {
                    // Outside the visible range the offset is estimated from the average item size.
                    int averageItemSize = ImageState.averageItemSize(layout);
                    // Example: target 10, first visible index 4, average size 100, first item
                    // offset 30 gives (10 - 4) * 100 - 30 = 570.
                    return (index - getMinIndex()) * averageItemSize - getMaxIndex();
                }
                Object found = null;
                int size = target.size();
                // The index lies inside the visible range, so a linear scan finds its
                // TransferStatus and returns that item's own offset; a gap in the list yields 0.
                for (int i = 0; i < size; i++) {
                    Object item = target.get(i);
                    if (((TransferStatus) item).index == index) {
                        found = item;
                        break;
                    }
                }
                TransferStatus b = (TransferStatus) found;
                if (b != null) {
                    return b.offset;
                }
                return 0;
            default:
                PagePrefetcher pager = (PagePrefetcher) this.source;
                // Number of pages between the current page and the target, negative when the
                // target lies before it.
                int targetScreen = index - ((CaptchaStore) pager.scrollPosition.currentPage).get();
                // Pixel distance is pages times page size, minus the part of a page already
                // scrolled; for page size 500, current page 2, fraction 0.2 and target 5 this is 3
                // * 500 - 0.2 * 500 = 1400.
                int relativePx = MathUtils.intRangeUntil(pager.pageSizeWithSpacing() * targetScreen - ((FloatState) pager.scrollPosition.pageOffsetFraction).get() * pager.pageSizeWithSpacing() + 0);
                // The same value is added before the call on minOffset and maxOffset and
                // subtracted after it, so the returned offset is relative to that value.
                return (int) (g_2.f(c_2.q(pager) + relativePx, pager.minOffset, pager.maxOffset) - c_2.q(pager));
        }
    }

    public final int getMinIndex() {
        switch (mode) {
            case 0:
                return ((PageState) this.source).scrollPosition.index.get();
            default:
                return ((PagePrefetcher) this.source).firstVisiblePage;
        }
    }

    public final int getMaxIndex() {
        switch (mode) {
            case 0:
                return ((PageState) this.source).scrollPosition.offset.get();
            default:
                return ((PagePrefetcher) this.source).firstVisibleOffset;
        }
    }

    public final int getEndIndex() {
        switch (mode) {
            case 0:
                // A null result from the visible-item lookup makes the end index 0.
                TransferStatus b = (TransferStatus) vi.m_2.n0((List) ((PageState) this.source).layoutInfo().visibleItems);
                if (b != null) {
                    return b.index;
                }
                return 0;
            default:
                return ((PageInfo) vi.m_2.m0(((PagePrefetcher) this.source).layoutInfo().visiblePages)).index;
        }
    }

    /**
     * Mode 0 delegates the jump to PageState; the pager branch snaps to the page with a zero
     * offset fraction.
     */
    public final void scrollTo(int index) {
        switch (mode) {
            case 0:
                ((PageState) this.source).requestScrollTo(index);
                return;
            default:
                PagePrefetcher pager = (PagePrefetcher) this.source;
                float pageSize = pager.pageSizeWithSpacing();
                // Snap with a zero offset fraction, guarding against a zero page size.
                pager.snapTo(index, pageSize != 0.0f ? 0 / pageSize : 0.0f, true);
                return;
        }
    }
}
