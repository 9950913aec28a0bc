/*
 * Serves two one-argument callbacks over one SubscriptionRechargeViewModel, chosen by kind. Kind 0
 * takes a Commodity and writes it into uiStateFlow as the selected commodity; every other kind
 * takes a Boolean and passes it to setPaying.
 */
package app.coroutines;

import net.fenriria.app.ui.subscription.model.Commodity;

import xj.u0_2;

public final class CommodityAction implements ij.c_2 {
    public final int kind;
    public final SubscriptionRechargeViewModel viewModel;

    public CommodityAction(SubscriptionRechargeViewModel subscriptionRechargeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = subscriptionRechargeViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        SubscriptionRechargeViewModel subscriptionRechargeViewModel = this.viewModel;
        switch (kind) {
            case 0:
                Commodity commodity = (Commodity) argument;
                jj.l_2.e(commodity, "it");
                u0_2 stateFlow = subscriptionRechargeViewModel.uiStateFlow;
                // Each pass reads the value, builds a copy carrying the commodity and offers both
                // to h; when h returns false the loop reads again, so the accepted copy is built
                // from the very value h compared against.
                Object value;
                // retry until the selected commodity is swapped in without a concurrent update
                while (!stateFlow.h(value = stateFlow.getValue(), CommodityListState.copy((CommodityListState) value, null, false, null, null, null, null, commodity, false, false, null, null, false, false, 131007))) {
                }
                return ui.q.a;
            default:
                subscriptionRechargeViewModel.setPaying(((Boolean) argument).booleanValue());
                return ui.q.a;
        }
    }
}
