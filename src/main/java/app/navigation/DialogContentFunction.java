/*
 * Holds every argument of one showDialog call, so that the composition can repeat the call when
 * its scope restarts. invoke ignores its own flags argument and uses the stored ones instead.
 */
package app.navigation;

import k1.k;
import k1.q;

public final class DialogContentFunction implements ij.e_2 {
    public final u1.d_2 content;
    public final boolean dismissable;
    public final int heightFraction;
    public final int changedFlags;
    public final int defaultFlags;
    public final ij.a_2 onDismiss;
    public final float screenFraction;
    public final boolean visible;

    public DialogContentFunction(boolean z, int i, float f, ij.a_2 function0, boolean z2, u1.d_2 contentLambda, int i2, int i3) {
        this.visible = z;
        this.heightFraction = i;
        this.screenFraction = f;
        this.onDismiss = function0;
        this.dismissable = z2;
        this.content = contentLambda;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        k composer2 = (k) composer;
        // The low bit is set on the stored changed flags before they pass through q.K, and
        // defaultFlags goes through unchanged, so defaulted parameters are resolved again the same
        // way.
        int updatedFlags = q.K(this.changedFlags | 1);
        DialogDefaults.showDialog(this.visible, this.heightFraction, this.screenFraction, this.onDismiss, this.dismissable, this.content, composer2, updatedFlags, this.defaultFlags);
        return ui.q.a;
    }
}
