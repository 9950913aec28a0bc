/*
 * Undoes the enabling done by DispatchFunction: kind 0 turns a StopCallbackHolder off through its
 * a and b, and any other kind calls setEnabled(false) on a BackCallbackHandler.
 */
package backhandler;

import androidx.fragment.app.t0_2;

public final class DisableAction {
    public final int kind;
    public final b3.b_2 target;

    public DisableAction(d6.e_2 scope, b3.b_2 target, int i) {
        // kind must match the target's class, since disable casts by it.
        this.kind = i;
        this.target = target;
    }

    public final void disable() {
        switch (this.kind) {
            case 0:
                StopCallbackHolder scbh = (StopCallbackHolder) this.target;
                t0_2 controller = (t0_2) scbh.a;
                controller.e(false);
                ((d.a_2) scbh.b).f(false);
                return;
            default:
                ((BackCallbackHandler) this.target).setEnabled(false);
                return;

        }
    }
}
