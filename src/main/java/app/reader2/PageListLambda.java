/*
 * Re-invokes ReaderScreens.BlockList with the captured page index, pages, spacing and click
 * handler, passing the captured flags with bit 0 set, after k1.q.K.
 */
package app.reader2;

import java.util.List;

public final class PageListLambda implements ij.e_2 {
    public final int $pageIndex;
    public final List $pages;
    public final float $pageSpacing;
    public final ij.a_2 $onPageClick;
    public final int flags;

    public PageListLambda(int pageIndex, List pages, float pageSpacing, ij.a_2 onPageClick, int flags) {
        this.$pageIndex = pageIndex;
        this.$pages = pages;
        this.$pageSpacing = pageSpacing;
        this.$onPageClick = onPageClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k composer = (k1.k) p1;
        ((Integer) p2).intValue();
        int changed = k1.q.K(this.flags | 1);
        ReaderScreens.BlockList(this.$pageIndex, this.$pages, this.$pageSpacing, this.$onPageClick, composer, changed);
        return ui.q.a;
    }
}
