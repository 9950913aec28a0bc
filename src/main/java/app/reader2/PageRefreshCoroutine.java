/*
 * A coroutine body that asks a BlockPreadCache to prefetch its whole range, from offset 0 to
 * getSize(), and reports through a PageCallback bound to the ReaderViewModel and page index.
 * invoke builds a fresh instance with create and runs invokeSuspend directly, which launches the
 * prefetch and returns without suspending.
 */
package app.reader2;

import app.function.Function2;
import app.source.BlockPreadCache;
import app.ui.PageCallback;
import continuations.SuspendLambda;
import coroutines.Continuation;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import ui.Unit;

public final class PageRefreshCoroutine extends SuspendLambda implements Function2 {

    public final BlockPreadCache canvas;

    /**
     * Holds the ReaderViewModel that the PageCallback is built with.
     */
    public final ReaderViewModel renderSettings;

    public final int pageIndex;

    public PageRefreshCoroutine(BlockPreadCache blockPreadCache, ReaderViewModel readerViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.canvas = blockPreadCache;
        this.renderSettings = readerViewModel;
        this.pageIndex = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageRefreshCoroutine(this.canvas, this.renderSettings, this.pageIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageRefreshCoroutine pageRefreshCoroutine = (PageRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pageRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        BlockPreadCache blockPreadCache = this.canvas;
        // The range covers the full size of the cache, and the final 3 is given to the
        // PageCallback along with the reader and the page.
        blockPreadCache.prefetch(0L, blockPreadCache.getSize(), new PageCallback(this.renderSettings, this.pageIndex, 3));
        return Unit.INSTANCE;
    }
}
