/*
 * Resumption frame for PageSource.loadTile; invokeSuspend marks the label as resumed and re-enters
 * loadTile with this frame.
 */
package app.subsample;

public final class TileLoadContinuation extends aj.c_2 {
    public Object result;
    public int label;
    public final PageSource this$0;

    public TileLoadContinuation(PageSource stateHelper, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = stateHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object v = this.this$0.loadTile(0, null, null, this);
        // A suspended marker passes through as it is; any finished value is wrapped in ui.l_2.
        return v == zi.a_2.COROUTINE_SUSPENDED ? v : new ui.l_2(v);
    }
}
