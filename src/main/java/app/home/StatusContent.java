/*
 * Draws one of five small composable contents in a single color. Kinds 0 and 2 call g3_2.b and
 * kinds 1 and 3 call e0_2.b, each with the value of com.bumptech.glide.e_2.q(). Any other kind
 * emits a row node. Every kind first derives two values from the changed bits and passes them to
 * U; when U returns false, only X is called. SyncStatusContent uses kind 1 as the content of its
 * button.
 */
package app.home;

import app.ui.g3_2;

import app.insets.b2_2;
import app.insets.d2_2;

import app.ui.effects.e0_2;

import h2.v_2;

import k1.h0_2;
import k1.m1_2;

import net.fenriria.app.R;

/* Composable content drawn with one color: icons, or a row with a swatch at each end. */
public final class StatusContent implements ij.e_2 {
    /**
     * Values 0 to 3 each pick a single call; any other value, such as 4, selects the row.
     */
    public final int kind;
    /**
     * Packed color value. It is the tint for kinds 0 to 3, and in the row it is paired against the
     * fixed color v_2.l.
     */
    public final long color;

    public StatusContent(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    /**
     * The second argument must be an Integer, otherwise the cast throws ClassCastException. Every
     * branch returns ui.q.a.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    // Worked bits: changed=2 gives 2&3=2, so changed is false and skipFlag is 0.
                    // changed=5 gives 5&3=1, so changed is true and skipFlag is 1. U then receives
                    // both values, and its result picks drawing or X.
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // Only this kind passes a text, read from R.string.upload_pick_cancel
                        // through a.a_2.I. It also passes 0 instead of 48 as the flags argument.
                        g3_2.b(com.bumptech.glide.e_2.q(), a.a_2.I(composer, R.string.upload_pick_cancel), null,
                                color, composer, 0, 4);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            case 1:
                {
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // Same call as kind 3: e0_2.b with the tint and no text.
                        e0_2.b(com.bumptech.glide.e_2.q(), null, null, color, composer, 48, 4);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            case 2:
                {
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // Same as kind 0 but with no text and 48 as the flags argument.
                        g3_2.b(com.bumptech.glide.e_2.q(), null, null, color, composer, 48, 4);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            case 3:
                {
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        e0_2.b(com.bumptech.glide.e_2.q(), null, null, color, composer, 48, 4);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // row node: swatch, weighted spacer, swatch
                        d2_2 rowPolicy = b2_2.a(e0.i_2.a, a2.b_2.j, composer, 0);
                        // Long.hashCode folds the 64-bit T into an int as the high half XOR the
                        // low half. For example, T=0x100000002 gives 1^2=3.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        m1_2 locals = composerImpl.m();
                        a2.p_2 modifier = a2.a_2.c(a2.m_2.a, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 factory = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, rowPolicy, composer);
                        k1.q.I(a3.h_2.e, locals, composer);
                        Integer hash = compositeKeyHash;
                        k1.q.I(a3.h_2.g, hash, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, modifier, composer);
                        long fixedColor = v_2.l;
                        long tint = color;
                        // The two calls swap their colors: the first gets (tint, fixed) and the
                        // last gets (fixed, tint). Their flags also differ, 48 then 6.
                        im.f_2.k(tint, fixedColor, composer, 48);
                        // The weight is the constant 1.0F, so the error branch is not reached. A
                        // weight of zero or less here would reach f0.a_2.a before e0.m1_2 is
                        // built.
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        e0.c_2.g(new e0.m1_2(1.0F, true), composer);
                        im.f_2.k(fixedColor, tint, composer, 6);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
