/*
 * Builds one layout node around HomeScreen.HomeBackdrop when invoked with a backdrop object, a
 * height, a composer and a changed mask. The height drives a scroll state from
 * HomeScreen.rememberHomeScrollState, and that state is applied to the node's modifier. The
 * backdrop's content is a LoginOnboardingPanel that carries every stored value except
 * $appHomeState. A second element sized from 28 follows the backdrop in the same node. All shared
 * state sits in the final fields, which are set once in the constructor and never reassigned.
 */
package app.hub;

import app.filebrowser.UiUtils;
import app.home2.AppHomeState;

import app.insets.h2_2;

/**
 * Each instance only holds references; it reads no state itself until d is called.
 */
public final class HomeBackdropContent implements ij.g_2 {
    /**
     * Used only to key the scroll state. The remaining fields are passed unchanged into
     * LoginOnboardingPanel.
     */
    public final AppHomeState $appHomeState;
    public final long $colorValue;
    public final String $title;
    public final HubLoginViewModel navigation;
    public final h1.f1_2 topBarState;
    public final k1.y0_2 backdropState;
    public final k1.y0_2 bodyState;
    public final k1.y0_2 footerState;
    public final k1.y0_2 listState;
    public final k1.y0_2 selectionState;
    public final k1.y0_2 actionState;

    public HomeBackdropContent(AppHomeState appHomeState, long colorValue, String title, HubLoginViewModel navigation, h1.f1_2 topBarState, k1.y0_2 backdropState, k1.y0_2 bodyState, k1.y0_2 footerState, k1.y0_2 listState, k1.y0_2 selectionState, k1.y0_2 actionState) {
        this.$appHomeState = appHomeState;
        this.$colorValue = colorValue;
        this.$title = title;
        this.navigation = navigation;
        this.topBarState = topBarState;
        this.backdropState = backdropState;
        this.bodyState = bodyState;
        this.footerState = footerState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.actionState = actionState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        uf.a_2 backdrop = (uf.a_2) obj;
        y3.f_2 dp = (y3.f_2) obj2;
        k1.k composer = (k1.k) obj3;
        int intValue = (Integer) obj4;
        jj.l_2.e(backdrop, "backdrop");
        int compose;
        // Bits 0x6 hold the backdrop argument's flag and bits 0x30 hold the height's flag. When
        // the caller left a pair empty, the composer check sets 4 or 2 (backdrop) and 32 or 16
        // (height).
        if ((intValue & 6) == 0) {
            compose = (((k1.h0_2) composer).g(backdrop) ? 4 : 2) | intValue;
        } else {
            compose = intValue;
        }
        if ((intValue & 0x30) == 0) {
            float height = dp.a;
            compose |= ((k1.h0_2) composer).d(height) ? 32 : 16;
        }
        // 146 is 0x92, and 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01. So shouldRun is false only
        // for masks such as 0x92, where both arguments carry their low flag (2 and 16), bit 0x80
        // is set and bit 0 is clear. A mask of 0x94 or 0x93 gives true.
        boolean shouldRun = (compose & 0x93) != 146;
        int forceFlag = compose & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldRun)) {
            float height = dp.a;
            // compose & 0x70 forwards only the height's flag. That is the slot
            // rememberHomeScrollState tests for backdropHeightPx. For example, a computed 32 tells
            // it the height changed, so its cached lambda is rebuilt.
            y.t1_2 scrollState = HomeScreen.rememberHomeScrollState(this.$appHomeState, height, composer, compose & 0x70);
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.B(y.n_2.u(h2_2.d(modifier, 1.0F), scrollState, true), 20, 12);
            a2.e_2 alignment = a2.b_2.n;
            e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(columnModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            Integer hash = compositeKeyHash;
            k1.q.I(a3.h_2.g, hash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            // The mask keeps the backdrop's bits (0xe) and ORs in 0x1b0, which is 0x30 | 0x180.
            // Both the modifier and content slots of HomeBackdrop are therefore non-empty, so
            // HomeBackdrop evaluates neither of them again and only checks the backdrop when its
            // own bits are empty.
            HomeScreen.HomeBackdrop(backdrop, UiUtils.applyModifierPair(modifier, dp.a, composer, modifier, 1.0F),
                    u1.e_2.e(-496239311, new LoginOnboardingPanel(this.$colorValue, this.$title, this.navigation, this.topBarState, this.backdropState, this.bodyState, this.footerState, this.listState, this.selectionState, this.actionState), composer), composer, compose & 0xe | 0x1b0);
            e0.c_2.g(h2_2.f(modifier, 28), composer);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
