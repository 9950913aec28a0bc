/*
 * Supplies the item content for lazy lists. Each call receives an item scope, an index, the
 * composer and change flags, works out its own flags and, unless skipping applies, draws the list
 * entry at that index. Kind 0 treats the list as numbers and draws a numbered item; any other kind
 * treats it as payment orders and draws an order history row.
 */
package app.coroutines;

import app.reader.ComposeScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import net.fenriria.app.ui.subscription.model.HubAuthPaymentOrderDto;

import app.orderhistory.OrderHistoryUi;

import runtime.Composer;
import runtime.ComposerEngine;

public final class ListItemRenderer implements Function4 {
    /**
     * Chosen once in the constructor; 0 selects the numbered-item body and every other value the
     * order body.
     */
    public final int kind;
    public final List items;

    public ListItemRenderer(int type, List items) {
        this.kind = type;
        this.items = items;
    }

    @Override
    public final Object invoke(Object items, Object index, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    ComposeScope composable = (ComposeScope) items;
                    int index1 = ((Number) index).intValue();
                    Composer composer1 = (Composer) composer;
                    int changed1 = ((Number) changed).intValue();
                    int flags;
                    // When the caller's bits under mask 6 are clear, they are filled from the
                    // scope argument: 4 if its instance changed, 2 if not.
                    if ((changed1 & 6) == 0) {
                        flags = (((ComposerEngine) composer1).changedInstance(composable) ? 4 : 2) | changed1;
                    } else {
                        flags = changed1;
                    }
                    // Likewise, the bits under 0x30 are filled from the index: 32 if it changed,
                    // 16 if not.
                    if ((changed1 & 0x30) == 0) {
                        flags |= ((ComposerEngine) composer1).changedInt(index1) ? 32 : 16;
                    }
                    // Skipping needs flags & 0x93 to equal 146, meaning the bits 2, 16 and 128 are
                    // set and bit 1 is clear. With changed1 = 0 and nothing changed, flags is 18,
                    // and 18 & 0x93 = 18, so the body still runs.
                    boolean shouldRun = (flags & 0x93) != 146;
                    int forceFlag = flags & 1;
                    ComposerEngine engine = (ComposerEngine) composer1;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        // The element at the index is unboxed to an int; an index outside the list
                        // throws from get.
                        int magnitude = ((Number) this.items.get(index1)).intValue();
                        engine.startReplaceGroup(491366404);
                        // The shown number is 1-based, so index 0 displays 1.
                        SubscriptionScreens.numberedItem(index1 + 1, magnitude, composer1, 0);
                        engine.endGroup(false);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeScope composable = (ComposeScope) items;
                    int index1 = ((Number) index).intValue();
                    Composer composer1 = (Composer) composer;
                    int changed1 = ((Number) changed).intValue();
                    int flags;
                    if ((changed1 & 6) == 0) {
                        flags = (((ComposerEngine) composer1).changedInstance(composable) ? 4 : 2) | changed1;
                    } else {
                        flags = changed1;
                    }
                    if ((changed1 & 0x30) == 0) {
                        flags |= ((ComposerEngine) composer1).changedInt(index1) ? 32 : 16;
                    }
                    boolean shouldRun = (flags & 0x93) != 146;
                    int forceFlag = flags & 1;
                    ComposerEngine engine = (ComposerEngine) composer1;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        // Elements must be HubAuthPaymentOrderDto here, otherwise the cast throws
                        // ClassCastException.
                        HubAuthPaymentOrderDto order = (HubAuthPaymentOrderDto) this.items.get(index1);
                        engine.startReplaceGroup(-1756894605);
                        OrderHistoryUi.orderItem(order, composer1, 0);
                        engine.endGroup(false);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
