/*
 * Compose restart lambda that calls WorkDetailKt.InfoRow again with the captured id string, click
 * callback, modifier, icon, painter and long value when its scope recomposes.
 */
package app.workdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkPanelAction implements Function2 {
    public final Painter cache;
    public final int flags;
    public final Modifier pager;
    public final ImageVector repo;
    public final String workId;
    public final int mode;
    public final long timeoutMillis;
    public final Function0 onClick;

    /**
     * The last two parameters are changed and default masks. The mask is stored in mode and the
     * default bits in flags, and invoke uses them in that order.
     */
    public WorkPanelAction(String str, Function0 function0, Modifier modifier, ImageVector repoState, Painter painter, long j, int i, int i2) {
        this.workId = str;
        this.onClick = function0;
        this.pager = modifier;
        this.repo = repoState;
        this.cache = painter;
        this.timeoutMillis = j;
        this.mode = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit of the changed mask. flags goes through unchanged as
        // InfoRow's final argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
        WorkDetailKt.InfoRow(this.workId, this.onClick, this.pager, this.repo, this.cache, this.timeoutMillis, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
