/*
 * Composes one column that spans the full width, then places a glass panel inside it, followed by
 * an element sized 28 through h2_2.f. The column's layout node is emitted by hand: the measure
 * policy, local map, key hash and materialized modifier are written to a new or reused node before
 * its children run. The panel gets the backdrop, a modifier built from the top inset, and a
 * HubLoginScreenContent. That content receives the nine values held here, in the same order and
 * unchanged.
 */
package app.hub;

import android.content.Context;

import app.filebrowser.UiUtils;

import app.insets.h2_2;

public final class HubAuthBackdropContent implements ij.g_2 {
    public final long appKey;
    public final HubVerificationViewModel viewModel;
    public final Context context;
    public final long paddingStart;
    public final long paddingEnd;
    public final h1.f1_2 colors;
    public final k1.y0_2 onLogin;
    public final k1.y0_2 onBack;
    public final k1.y0_2 isLoading;

    public HubAuthBackdropContent(long j, HubVerificationViewModel hubVerificationViewModel, Context context, long j2, long j3, h1.f1_2 contentColors, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3) {
        this.appKey = j;
        this.viewModel = hubVerificationViewModel;
        this.context = context;
        this.paddingStart = j2;
        this.paddingEnd = j3;
        this.colors = contentColors;
        this.onLogin = mutableState;
        this.onBack = mutableState2;
        this.isLoading = mutableState3;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        uf.a_2 backdrop = (uf.a_2) obj;
        y3.f_2 topInset = (y3.f_2) obj2;
        k1.k composer = (k1.k) obj3;
        int intValue = (Integer) obj4;
        jj.l_2.e(backdrop, "backdrop");
        int flags;
        // Bits 1–2 carry the backdrop's change state. When the caller left them clear, the
        // composer is asked instead: 4 means changed and 2 means the same.
        if ((intValue & 6) == 0) {
            flags = (((k1.h0_2) composer).g(backdrop) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        // Bits 4–5 do the same job for the inset's float: 32 means changed and 16 means the same.
        if ((intValue & 0x30) == 0) {
            float insetValue = topInset.a;
            flags |= ((k1.h0_2) composer).d(insetValue) ? 32 : 16;
        }
        // Masked by 0x93, a value of 146 means both arguments are known to be unchanged and bit 0
        // is clear. Only then may U allow skipping, and X then skips the body.
        boolean shouldCompose = (flags & 0x93) != 146;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(flags & 1, shouldCompose)) {
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.B(y.n_2.u(h2_2.d(modifier, 1.0F), y.n_2.t(composer), true), 20, 12);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composer, 48);
            // The key hash, local map and materialized modifier gathered here are written into the
            // node's slots by the k1.q calls below.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(columnModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            // While inserting (S is true), a node is created from the factory; on recomposition
            // the existing node is reused instead.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            Integer boxedHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, boxedHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            // flags & 0xe forwards the backdrop's change bits to the panel, and 0x1b0 supplies
            // fixed bits for the panel's other arguments.
            HubAuthGlassPanelKt.HubAuthGlassPanel(backdrop, UiUtils.insetModifier(modifier, topInset.a, composer, modifier, 1.0F),
                    u1.e_2.e(-1630432846, new HubLoginScreenContent(this.appKey, this.viewModel, this.context, this.paddingStart, this.paddingEnd, this.colors, this.onLogin, this.onBack, this.isLoading), composer), composer,
                    flags & 0xe | 0x1b0);
            e0.c_2.g(h2_2.f(modifier, 28), composer);
            // Closes the node opened by h0, which keeps the composer's group nesting balanced.
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
