/*
 * Supplies the two button contents of the terms dialog for one PendingConfirmation. Kind 0 wires
 * DismissAction action 1, answering true, and kind 1 wires action 2, answering false. Each kind
 * keeps its DismissAction in the composer and passes it to d1.o with DialogLambdaA or
 * DialogLambdaB as content.
 */
package app.coroutines;

import app.ui.d1;

import k1.h0_2;

public final class SheetContentLambda implements ij.e_2 {
    public final int kind;
    public final PendingConfirmation dialog;

    public SheetContentLambda(PendingConfirmation pendingConfirmation, int kind) {
        this.kind = kind;
        this.dialog = pendingConfirmation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        k1.k composer = (k1.k) composerObject;
        int changed = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                // changed = 2 makes the second argument of U false; when U returns false X is
                // called and no button is emitted.
                if (!((h0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    ((h0_2) composer).X();
                    return ui.q.a;
                }
                PendingConfirmation confirmDialog = this.dialog;
                h0_2 confirmComposer = (h0_2) composer;
                boolean confirmChanged = confirmComposer.i(confirmDialog);
                Object onConfirm = net.fenriria.app.R();
                // A new DismissAction is built and stored via o0 when i reports the dialog changed
                // or the value R() returns equals k1.j.a, so a replaced dialog gets a fresh
                // action.
                if (confirmChanged || onConfirm == k1.j.a) {
                    onConfirm = new DismissAction(confirmDialog, 1);
                    confirmComposer.o0(onConfirm);
                }
                d1.o((ij.a_2) onConfirm, null, false, null, SubscriptionDialogs.DialogLambdaA, composer, 805306368, 510);
                return ui.q.a;
            default:
                if (!((h0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    ((h0_2) composer).X();
                    return ui.q.a;
                }
                PendingConfirmation dismissDialog = this.dialog;
                h0_2 dismissComposer = (h0_2) composer;
                boolean dismissChanged = dismissComposer.i(dismissDialog);
                Object onDismiss = net.fenriria.app.R();
                // Same rule as kind 0, but with action 2, so the answer is false.
                if (dismissChanged || onDismiss == k1.j.a) {
                    onDismiss = new DismissAction(dismissDialog, 2);
                    dismissComposer.o0(onDismiss);
                }
                d1.o((ij.a_2) onDismiss, null, false, null, SubscriptionDialogs.DialogLambdaB, composer, 805306368, 510);
                return ui.q.a;
        }
    }
}
