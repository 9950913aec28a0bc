/*
 * Captures the arguments of one SeriesSection call so it can be run later through invoke with a
 * Composer. invoke passes the stored list, start index, block and supplier back unchanged, with
 * flags that always have bit 0 set.
 */
package app.workdetail;

import app.core.Unit;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import java.util.List;

public final class ListInvoker implements Function2 {
    public final int variant;
    public final int flags;
    public final Function1 block;
    public final Function0 supplier;
    /**
     * The constructor accepts only a List, so the cast back to List in invoke cannot fail.
     */
    public final Object list;
    public final int start;

    public ListInvoker(List list, int startInclusive, Function1 action, Function0 destroyer, int flags, int variant) {
        this.variant = variant;
        this.list = list;
        this.start = startInclusive;
        this.block = action;
        this.supplier = destroyer;
        this.flags = flags;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both cases make the same call, so variant does not change the outcome.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.SeriesSection((List) this.list, this.start, this.block, this.supplier, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.SeriesSection((List) this.list, this.start, this.block, this.supplier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
