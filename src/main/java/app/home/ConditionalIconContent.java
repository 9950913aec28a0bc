/*
 * Composable body that shows a d3.a button with StatusContent inside only when visible is true;
 * when it is false, only a d0 and q(false) pair is made.
 */
package app.home;

import app.ui.d3;

import k1.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalIconContent implements Function2 {
    public final boolean visible;
    public final Function0 onClick;
    public final long iconTint;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((h0_2) composer).U(intValue & 1, (intValue & 3) != 2)) {
            h0_2 composerImpl = (h0_2) composer;
            // Each branch pairs its own d0 key with q(false), so the two paths stay distinct and
            // the calls stay balanced.
            if (this.visible) {
                composerImpl.d0(176463703);
                d3.a(this.onClick, null, false, u1.e_2.e(-385152574, new StatusContent(this.iconTint, 0), composer), composer, 24576, 14);
                composerImpl.q(false);
            } else {
                composerImpl.d0(176819273);
                composerImpl.q(false);
            }
        } else {
            ((h0_2) composer).X();
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments arrive as tint, action, then visibility, which is the reverse of the field order.
     */
    public ConditionalIconContent(long j, Function0 function0, boolean z) {
        this.visible = z;
        this.onClick = function0;
        this.iconTint = j;
    }
}
