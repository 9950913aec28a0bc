/*
 * Holds the values needed by HubAuthCodePanel and, when invoked with a backdrop, a top inset, a
 * composer and a change mask, lays out one column. That column holds HomeScreen.HubAuthGlassPanel
 * followed by an element built from h2_2.f with 28. The panel's content is a new HubAuthCodePanel
 * built from this object's fields and wrapped by u1.e_2.e, so everything shown inside it comes
 * from this constructor. The inset's float value feeds both HomeScreen.rememberHomeScrollState and
 * the panel's own modifier, and the remembered result is applied to the column's content modifier.
 */
package app.hub;

import app.home2.AppHomeState;

import app.filebrowser.u1_2;

import app.insets.h2_2;

public final class HubAuthBackdropScreen implements ij.g_2 {
    public final AppHomeState backdropStyle;
    public final String email;
    public final long textColor;
    public final String errorMessage;
    public final TileHolder viewModel;
    public final long accentColor;
    public final k1.y0_2 stateHolder;
    public final f2.u_2 fieldColors;
    public final n0.e_2 borderShape;
    public final long inactiveColor;
    public final long digitColor;
    public final k1.y0_2 resendState;

    public HubAuthBackdropScreen(AppHomeState backdropStyle, String email, long textColor, String errorMessage, TileHolder viewModel, long accentColor, k1.y0_2 stateHolder, f2.u_2 fieldColors, n0.e_2 borderShape, long inactiveColor, long digitColor, k1.y0_2 resendState) {
        this.backdropStyle = backdropStyle;
        this.email = email;
        this.textColor = textColor;
        this.errorMessage = errorMessage;
        this.viewModel = viewModel;
        this.accentColor = accentColor;
        this.stateHolder = stateHolder;
        this.fieldColors = fieldColors;
        this.borderShape = borderShape;
        this.inactiveColor = inactiveColor;
        this.digitColor = digitColor;
        this.resendState = resendState;
    }

    /**
     * Builds flags from changed and emits the column only when composerImpl.U accepts forceFlag
     * and shouldRun; otherwise it calls X. Both paths return ui.q.a.
     */
    @Override
    public final Object d(Object p0, Object p1, Object p2, Object p3) {
        uf.a_2 backdrop = (uf.a_2) p0;
        y3.f_2 topInset = (y3.f_2) p1;
        k1.k composer = (k1.k) p2;
        int changed = (Integer) p3;
        jj.l_2.e(backdrop, "backdrop");
        int flags;
        // Bits 2 and 4 describe the backdrop. When changed has neither bit set, 4 is added if
        // g(backdrop) is true and 2 otherwise; in every other case the caller's bits stand
        // unchanged.
        if ((changed & 6) == 0) {
            flags = (((k1.h0_2) composer).g(backdrop) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The inset uses the same scheme in bits 16 and 32, decided by d on its float value rather
        // than on the object.
        if ((changed & 0x30) == 0) {
            float insetValue = topInset.a;
            flags |= ((k1.h0_2) composer).d(insetValue) ? 32 : 16;
        }
        // shouldRun is false only when bit 1 is clear and bits 2, 16 and 128 are all set, that is,
        // flags & 0x93 equals 0x92. For example, flags 18 (2 | 16) gives 18, so the column is
        // emitted.
        boolean shouldRun = (flags & 0x93) != 146;
        int forceFlag = flags & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldRun)) {
            float inset = topInset.a;
            // The mask 0x70 forwards only the inset's bits to the scroll-state call.
            y.t1_2 scrollState = HomeScreen.rememberHomeScrollState(this.backdropStyle, inset, composer, flags & 0x70);
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 contentModifier = e0.c_2.B(y.n_2.u(h2_2.d(modifier, 1.0F), scrollState, true), 20, 12);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            k1.m1_2 locals = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(contentModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composer);
            k1.q.I(a3.h_2.e, locals, composer);
            Integer keyValue = compositeKey;
            k1.q.I(a3.h_2.g, keyValue, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            // The last argument keeps the backdrop bits (flags & 0xe) and adds 0x1b0. For example,
            // flags 4 becomes 0x1b4, which is 436.
            HomeScreen.HubAuthGlassPanel(backdrop, u1_2.g(modifier, topInset.a, composer, modifier, 1.0F),
                    u1.e_2.e(-374559132, new HubAuthCodePanel(email, this.textColor, errorMessage, viewModel, accentColor,
                            stateHolder, fieldColors, this.borderShape, inactiveColor, digitColor, resendState), composer),
                    composer, flags & 0xe | 0x1b0);
            e0.c_2.g(h2_2.f(modifier, 28), composer);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
