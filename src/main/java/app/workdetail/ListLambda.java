/*
 * Replays a RecommendationSection call with the stored items and block for a given Composer. The
 * call receives the stored flags with bit 0 set, for example 2 becoming 3 before
 * updateChangedFlags.
 */
package app.workdetail;

import app.core.Unit;
import app.function.Function1;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import java.util.List;

public final class ListLambda implements Function2 {
    public final int variant;
    public final int flags;
    public final Function1 block;
    public final List items;

    public ListLambda(List items, Function1 block, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.block = block;
        this.flags = flags;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // The composer cast and the unboxing of p2 happen before the switch, so a wrong argument
        // type fails whatever the variant. The value of p2 is not used.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.RecommendationSection(this.items, this.block, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.RecommendationSection(this.items, this.block, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
