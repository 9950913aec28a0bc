/*
 * Adapts a commodity list entry to the composer's two-argument call by forwarding the stored
 * commodity, badge flag, accent flag and click callback to SubscriptionScreens.commodityItem.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.fenriria.app.ui.subscription.model.Commodity;

import runtime.Composer;
import runtime.ComposerUtils;

public final class CommodityRow implements Function2 {
    public final Commodity commodity;
    public final boolean showBadge;
    public final boolean accented;
    public final Function0 onClick;

    public CommodityRow(Commodity commodity, boolean showBadge, boolean accented, Function0 onClick, int flags) {
        this.commodity = commodity;
        this.showBadge = showBadge;
        this.accented = accented;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Change flags for the callee are derived from the constant 1 through updateChangedFlags
        // rather than from the caller's value.
        int changed = ComposerUtils.updateChangedFlags(1);
        SubscriptionScreens.commodityItem(this.commodity, this.showBadge, this.accented, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
