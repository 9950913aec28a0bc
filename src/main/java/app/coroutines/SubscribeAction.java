/*
 * Launches a PaymentFlowCoroutine for the stored state, confirmation dialog and view model on the
 * stored scope through uj.b0_2.v. Both kinds do the same work and differ only in the last
 * constructor argument, 0 or 1, which equals kind.
 */
package app.coroutines;

public final class SubscribeAction implements ij.a_2 {
    public final int kind;
    public final uj.y_2 scope;
    public final PendingConfirmation dialog;
    public final b.p_2 target;
    public final CommodityListState uiState;
    public final SubscriptionRechargeViewModel viewModel;

    public SubscribeAction(b.p_2 activity, uj.y_2 coroutineScope, CommodityListState commodityListState, PendingConfirmation pendingConfirmation, SubscriptionRechargeViewModel subscriptionRechargeViewModel, int kind) {
        this.kind = kind;
        this.target = activity;
        this.scope = coroutineScope;
        this.uiState = commodityListState;
        this.dialog = pendingConfirmation;
        this.viewModel = subscriptionRechargeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                b.p_2 activity = this.target;
                // A null activity is not an error: the call returns without launching anything.
                if (activity == null) {
                    return ui.q.a;
                }
                PaymentFlowCoroutine paymentFlowCoroutine = new PaymentFlowCoroutine(this.uiState, this.dialog, this.viewModel, activity, null, 0);
                // invoke returns right after v, and the flow's outcome never reaches this caller.
                uj.b0_2.v(this.scope, null, paymentFlowCoroutine, 3);
                return ui.q.a;
            default:
                b.p_2 otherActivity = this.target;
                if (otherActivity == null) {
                    return ui.q.a;
                }
                PaymentFlowCoroutine otherPaymentFlow = new PaymentFlowCoroutine(this.uiState, this.dialog, this.viewModel, otherActivity, null, 1);
                uj.b0_2.v(this.scope, null, otherPaymentFlow, 3);
                return ui.q.a;
        }
    }
}
