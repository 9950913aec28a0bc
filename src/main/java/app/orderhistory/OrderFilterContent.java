/*
 * Supplies three small composable bodies through one three-argument invoke, where kind chooses the
 * branch and fixes how payload and the arguments are cast. Kind 0 shows a filter label for a
 * MembershipTheme, with a text weight that depends on selected. Kind 1 shows a work-type option
 * label whose theme colour depends on selected. Any other kind wraps the incoming modifier with a
 * draw block that is cached and built from the current content colour, the payload action and
 * selected. The branches share only the three final fields.
 */
package app.orderhistory;

import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.z0_2;

import a2.p_2;

import androidx.fragment.app.b0_2;

import app.insets.e2_2;

import k1.h0_2;
import k1.p2_2;

import net.fenriria.app.R;

import ui.q;

import z0.w0_2;
import z0.x0_2;

public final class OrderFilterContent implements ij.f_2 {
    /**
     * Chooses the invoke branch: 0, 1, or any other value. It must match payload's runtime type,
     * or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    /**
     * Sets the text weight in kind 0 and the theme colour in kind 1. In the default branch it is
     * one of the three inputs that decide whether the cached draw block is rebuilt.
     */
    public final boolean selected;

    public OrderFilterContent(Object payload, int kind, boolean selected) {
        this.kind = kind;
        this.payload = payload;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    MembershipTheme membershipTheme = (MembershipTheme) payload;
                    e2_2 buttonScope = (e2_2) first;
                    k1.k composer = (k1.k) second;
                    int intValue = (Integer) third;
                    jj.l_2.e(buttonScope, "$this$TextButton");
                    // Tests bits 0x11 of the changed mask. Exactly 16 (for example 0x10 or 0x12)
                    // yields false. 0x11 gives 17 and 0x00 gives 0, and both yield true.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    // U combines the force bit with that test. When it returns false, the branch
                    // calls X() and emits no text.
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        // Ordinals map as 0 all, 1 success, 2 expired, 3 failed and 4 pending. Any
                        // higher ordinal reaches the throw, so a new MembershipTheme constant
                        // needs a label branch here.
                        int ordinal = membershipTheme.ordinal();
                        int labelRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new b0_2();
                                        }
                                        labelRes = R.string.order_history_filter_pending;
                                    } else {
                                        labelRes = R.string.order_history_filter_failed;
                                    }
                                } else {
                                    labelRes = R.string.order_history_filter_expired;
                                }
                            } else {
                                labelRes = R.string.order_history_filter_success;
                            }
                        } else {
                            labelRes = R.string.order_history_filter_all;
                        }
                        // Only the weight slot depends on selection: p3.k.g when selected and
                        // p3.k.d otherwise. Colour and size are left at their zero defaults.
                        i9_2.b(a.a_2.I(composer, labelRes), null, 0L, 0L, null, this.selected ? p3.k.g : p3.k.d, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131038);
                    } else {
                        composerImpl.X();
                    }
                    return q.a;
                }
            case 1:
                {
                    app.work.SupplementWorkTypeOption supplementWorkTypeOption = (app.work.SupplementWorkTypeOption) payload;
                    e2_2 buttonScope = (e2_2) first;
                    k1.k composer = (k1.k) second;
                    int intValue = (Integer) third;
                    jj.l_2.e(buttonScope, "$this$OutlinedButton");
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        // The option carries its own string resource id, so no ordinal mapping is
                        // needed here, unlike kind 0.
                        String label = a.a_2.I(composer, supplementWorkTypeOption.labelRes);
                        long textColor;
                        // d0 with a branch-specific key and q(false) bracket each branch, so the
                        // two colour reads sit in separate groups. Both read the a1_2.a scheme:
                        // g() when selected and f() when not.
                        if (this.selected) {
                            composerImpl.d0(-989739333);
                            p2_2 colorSchemeKey = a1_2.a;
                            textColor = ((z0_2) ((h0_2) composer).k(colorSchemeKey)).g();
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-989626183);
                            p2_2 colorSchemeKey = a1_2.a;
                            textColor = ((z0_2) ((h0_2) composer).k(colorSchemeKey)).f();
                            composerImpl.q(false);
                        }
                        i9_2.b(label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131066);
                    } else {
                        composerImpl.X();
                    }
                    return q.a;
                }
            default:
                {
                    ij.a_2 action = (ij.a_2) payload;
                    p_2 modifier = (p_2) first;
                    k1.k composer = (k1.k) second;
                    ((Integer) third).getClass();
                    h0_2 composerImpl = (h0_2) composer;
                    composerImpl.d0(-196777734);
                    long contentColor = ((w0_2) composerImpl.k(x0_2.a)).a;
                    // Non-short-circuit | runs every change check on each call. A different
                    // colour, action or selected value makes the cached block invalid.
                    boolean changed = composerImpl.f(contentColor) | composerImpl.g(action);
                    boolean selected = this.selected;
                    boolean invalid = changed | composerImpl.h(selected);
                    Object drawBlock = composerImpl.R();
                    // The block is rebuilt when an input changed, or when R() returns the k1.j.a
                    // sentinel because nothing is stored yet. o0 then stores it so the next call
                    // with equal inputs reuses it.
                    if (invalid || drawBlock == k1.j.a) {
                        drawBlock = new app.transfer.SmbUploadResult(contentColor, action, selected);
                        composerImpl.o0(drawBlock);
                    }
                    // This branch returns the wrapped modifier rather than q.a, so callers of this
                    // kind get a p_2 back.
                    p_2 result = e2.h_2.e(modifier, (ij.c_2) drawBlock);
                    composerImpl.q(false);
                    return result;
                }
        }
    }
}
