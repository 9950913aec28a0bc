/*
 * Compose restart lambda: when its scope recomposes, it calls WorkDetailKt.StatCell again with the
 * two offsets, the duration and the ListItemData captured here.
 */
package app.workdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.ListItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageSpanAction implements Function2 {
    public final float startOffset;
    public final float endOffset;
    public final long durationMillis;
    public final ListItemData listener;

    public PageSpanAction(float startOffset, float endOffset, long durationMillis, ListItemData listener, int flags) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.durationMillis = durationMillis;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is always derived from the constant 55, not from anything the caller
        // passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(55);
        WorkDetailKt.StatCell(startOffset, endOffset, durationMillis, listener, composer, changed);
        return Unit.INSTANCE;
    }
}
