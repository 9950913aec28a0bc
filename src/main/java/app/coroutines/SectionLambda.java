/*
 * Forwards one action and one modifier to SubscriptionScreens.showConfirmButton or
 * OrderHistoryUi.LoginPrompt. The two constructors differ only in argument order, and that order
 * sets kind: action first gives 0, modifier first gives 1. The int argument is not stored.
 */
package app.coroutines;

import app.orderhistory.OrderHistoryUi;

public final class SectionLambda implements ij.e_2 {
    public final int kind;
    public final ij.a_2 action;
    public final a2.p_2 modifier;

    public SectionLambda(ij.a_2 action, a2.p_2 modifier, int unused) {
        this.kind = 0;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        k1.k composer = (k1.k) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                a2.p_2 confirmModifier = this.modifier;
                ij.a_2 confirmAction = this.action;
                // The confirm path passes k1.q.K(49) and the login prompt passes k1.q.K(1); the
                // incoming changed value plays no part in either.
                int confirmChanged = k1.q.K(49);
                SubscriptionScreens.showConfirmButton(confirmChanged, confirmModifier, confirmAction, composer);
                break;
            default:
                a2.p_2 promptModifier = this.modifier;
                ij.a_2 promptAction = this.action;
                int promptChanged = k1.q.K(1);
                OrderHistoryUi.LoginPrompt(promptChanged, promptModifier, promptAction, composer);
                break;
        }
        return ui.q.a;
    }

    public SectionLambda(a2.p_2 modifier, ij.a_2 action, int unused) {
        this.kind = 1;
        this.modifier = modifier;
        this.action = action;
    }
}
