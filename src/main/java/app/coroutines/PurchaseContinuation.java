/*
 * Carries state for SubscriptionRechargeViewModel.startPayment: invokeSuspend saves the outcome in
 * result, sets the sign bit of label and calls startPayment again with six null arguments and this
 * object last.
 */
package app.coroutines;

import android.app.Activity;

import net.fenriria.app.auth.hub.HubUserProfile;
import net.fenriria.app.ui.subscription.model.Commodity;
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod;

public final class PurchaseContinuation extends aj.c_2 {
    public Commodity commodity;
    public Activity activity;
    public SubscriptionPayMethod payMethod;
    public String token;
    public String receipt;
    public HubUserProfile profile;
    public final SubscriptionRechargeViewModel owner;
    public Object result;
    public int label;

    public PurchaseContinuation(SubscriptionRechargeViewModel subscriptionRechargeViewModel, aj.c_2 continuation) {
        super(continuation);
        this.owner = subscriptionRechargeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The OR keeps the lower bits, e.g. label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRechargeViewModel.startPayment(this.owner, null, null, null, null, null, null, this);
    }
}
