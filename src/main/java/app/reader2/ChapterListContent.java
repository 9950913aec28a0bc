/*
 * Fills a lazy column with a leading item built from ReaderAiHdUtils.pageSizeKey, one
 * PageThumbnailItem row per element of items, and a trailing item built from
 * ReaderAiHdUtils.scaleKey.
 */
package app.reader2;

import app.bookmark.ComposeBlockDispatcher;
import app.function.Function1;
import app.reader.LazyListBuilder;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;
import compose.ContentLambda;
import intrinsics.Intrinsics;
import java.util.List;
import ui.Unit;

public final class ChapterListContent implements Function1 {
    public final List items;

    public final float spacing;

    public final long itemKey;

    /**
     * The arguments arrive as spacing, itemKey and list, which is not the order of the fields.
     */
    public ChapterListContent(float f, long j, List list) {
        this.items = list;
        this.spacing = f;
        this.itemKey = j;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyListBuilder = (LazyListBuilder) obj;
        Intrinsics.checkNotNullParameter(lazyListBuilder, "$this$LazyColumn");
        LazyListBuilder.item(lazyListBuilder, null, ReaderAiHdUtils.pageSizeKey, 3);
        ComposeBlockDispatcher composeBlockDispatcher = new ComposeBlockDispatcher(24);
        List list = this.items;
        // The row count is list.size(), and the two helper functions receive the same list, so
        // each row index resolves against the same elements that PageThumbnailItem renders.
        lazyListBuilder.items(list.size(), new DispatchFunction(composeBlockDispatcher, list, 16), new ListGetCaller(17, list), new ContentLambda(new PageThumbnailItem(this.spacing, this.itemKey, list), 2039820996, true));
        LazyListBuilder.item(lazyListBuilder, null, ReaderAiHdUtils.scaleKey, 3);
        return Unit.INSTANCE;
    }
}
