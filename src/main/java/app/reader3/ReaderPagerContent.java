/*
 * Fills a LazyRow scope with page items. invoke reads the current size of the images list, builds
 * one ReaderPagerItem that shares the index, coroutine scope, paging, scroll state, view model and
 * images, and passes the size and the wrapped item to g0.h_2.s.
 */
package app.reader3;

import java.util.List;

import k1.o2_2;

import app.reader2.ReaderViewModel;

/**
 * 阅读器横向分页列表的内容，按图片数量生成页面项。
 */
public final class ReaderPagerContent implements ij.c_2 {
    public final o2_2 images;
    public final int index;
    public final uj.y_2 callbacks;
    public final PageSource paging;
    public final k1.y0_2 scrollState;
    public final ReaderViewModel readerViewModel;

    public ReaderPagerContent(k1.y0_2 images, int index, uj.y_2 coroutineScope, PageSource paging,
            k1.y0_2 scrollState, ReaderViewModel readerViewModel) {
        this.images = images;
        this.index = index;
        this.callbacks = coroutineScope;
        this.paging = paging;
        this.scrollState = scrollState;
        this.readerViewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        g0.h_2 listScope = (g0.h_2) obj;
        jj.l_2.e(listScope, "$this$LazyRow");
        o2_2 images = this.images;
        // The size is read at each invoke, so the item count follows the list's current value; an
        // empty list passes 0.
        int size = ((List) images.getValue()).size();
        ReaderPagerItem item = new ReaderPagerItem(index, callbacks, paging, scrollState, readerViewModel, images);
        g0.h_2.s(listScope, size, null, new u1.d_2(item, 2108371052, true), 6);
        return ui.q.a;
    }
}
