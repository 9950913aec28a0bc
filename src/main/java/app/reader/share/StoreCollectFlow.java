/*
 * Wraps a source; collect wraps the downstream collector in a StoreEmitCollector, collects the
 * source into it, and returns COROUTINE_SUSPENDED when that call suspends, otherwise ui.q.a.
 */
package app.reader.share;

public final class StoreCollectFlow implements xj.i_2 {
    public final xj.i_2 source;

    public StoreCollectFlow(xj.i_2 flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(xj.j collector, yi.c_2 continuation) {
        StoreEmitCollector emitCollector = new StoreEmitCollector(collector);
        Object collect = this.source.collect(emitCollector, continuation);
        if (collect == zi.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return ui.q.a;
    }
}
