/*
 * Resumption frame for PageSource.loadSize; L$0 keeps a list across suspension, and invokeSuspend
 * re-enters loadSize with this frame.
 */
package app.subsample;

import java.util.ArrayList;

public final class SizeLoadContinuation extends aj.c_2 {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final PageSource this$0;

    public SizeLoadContinuation(PageSource stateHelper, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = stateHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object z = this.this$0.loadSize(false, 0, 0, 0, 0.0f, this);
        // If loadSize suspends, the suspended marker is returned unchanged; any finished result is
        // wrapped in ui.l_2 before being handed back.
        return z == zi.a_2.COROUTINE_SUSPENDED ? z : new ui.l_2(z);
    }
}
