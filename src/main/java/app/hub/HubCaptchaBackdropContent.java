/*
 * Composes the captcha backdrop layout: a full-size outer box holds a vertically scrolling column,
 * and after that column closes, the social-login row. The scroll modifier is applied only to the
 * column, so the row stays outside the scrolled content. The column shows HomeScreen.HomeBackdrop
 * with a HubCaptchaFormContent built from most of this object's fields plus captchaState, followed
 * by a spacer of 28. Each node goes through the same sequence: h0, then l(nodeFactory) when S is
 * set or r0 otherwise, then measure policy, local map, key hash and modifier, and a later q(true)
 * closes it.
 */
package app.hub;

import a3.p2_2;

import app.actions.StateAction;
import app.backdrop.BackdropState;
import app.common.LayoutHelpers;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import app.insets.h2_2;

public final class HubCaptchaBackdropContent implements ij.g_2 {
    public final AppHomeState captchaState;
    public final float bottomPadding;
    public final long backgroundColor;
    public final String title;
    public final String hint;
    public final k1.y0_2 sliderX;
    public final String hintText;
    public final String errorText;
    public final HubThirdPartyLoginViewModel callbacks;
    public final h1.f1_2 dragState;
    public final k1.y0_2 isLoading;
    public final k1.y0_2 offsetX;
    public final k1.y0_2 offsetY;
    public final k1.y0_2 isSubmitting;
    public final k1.y0_2 isVisible;
    public final l3.g_2 textStyle;
    public final ReaderViewModel captchaModifier;

    public HubCaptchaBackdropContent(AppHomeState captchaState, float bottomPadding, long backgroundColor, String title, String hint, k1.y0_2 sliderX, String hintText, String errorText, HubThirdPartyLoginViewModel callbacks, h1.f1_2 dragState, k1.y0_2 isLoading, k1.y0_2 offsetX, k1.y0_2 offsetY, k1.y0_2 isSubmitting, k1.y0_2 isVisible, l3.g_2 textStyle, ReaderViewModel captchaModifier) {
        this.captchaState = captchaState;
        this.bottomPadding = bottomPadding;
        this.backgroundColor = backgroundColor;
        this.title = title;
        this.hint = hint;
        this.sliderX = sliderX;
        this.hintText = hintText;
        this.errorText = errorText;
        this.callbacks = callbacks;
        this.dragState = dragState;
        this.isLoading = isLoading;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.isSubmitting = isSubmitting;
        this.isVisible = isVisible;
        this.textStyle = textStyle;
        this.captchaModifier = captchaModifier;
    }

    @Override // ij.g_2
    public final Object d(Object o, Object o1, Object o2, Object o3) {
        BackdropState backdropState = (BackdropState) o;
        y3.f_2 inset = (y3.f_2) o1;
        k1.k composer = (k1.k) o2;
        int intValue = (Integer) o3;
        jj.l_2.e(backdropState, "backdrop");
        int changed;
        // The bits of 6 in intValue belong to the backdrop argument. When the caller left them
        // clear, g decides: 4 when it returns true, 2 otherwise. The inset argument gets the same
        // treatment in the bits of 48, using 32 or 16.
        if ((intValue & 6) == 0) {
            changed = (((k1.h0_2) composer).g(backdropState) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 48) == 0) {
            changed |= ((k1.h0_2) composer).d(inset.a) ? 32 : 16;
        }
        // shouldCompose is false only when bits 2, 16 and 128 are set and bit 1 is clear. For
        // example, changed = 146 gives 146 & 147 = 146, so false, while 148 (bit 4 instead of 2)
        // gives 144, so true.
        boolean shouldCompose = (changed & 147) != 146;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            float insetValue = inset.a;
            AppHomeState homeState = this.captchaState;
            // Only the inset bits (changed & 112) are forwarded, matching the two inputs the
            // scroll state is built from: captchaState and the inset value.
            y.t1_2 scrollState = HomeScreen.rememberHomeScrollState(homeState, insetValue, composer, changed & 112);
            e0.h0_2 fullSize = h2_2.c;
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int keyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 boxModifier = a2.a_2.c(fullSize, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxPolicy, composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composer);
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, Integer.valueOf(keyHash), composer);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(composer, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, boxModifier, composer);
            a2.p_2 scrollModifier = y.n_2.u(fullSize, scrollState, true);
            // The same value is passed again when building the social-login row's modifier, so the
            // column and the row both use 20.
            float horizontalPadding = 20;
            a2.p_2 columnModifier = e0.c_2.E(e0.c_2.B(scrollModifier, horizontalPadding, 12), 0.0f, 0.0f, 0.0f, this.bottomPadding, 7);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocalMap = composerImpl.m();
            a2.p_2 columnNodeModifier = a2.a_2.c(columnModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            k1.q.I(setLocalMap, columnLocalMap, composer);
            i4.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            k1.q.I(setModifier, columnNodeModifier, composer);
            float spacerSize = inset.a;
            a2.m_2 modifier = a2.m_2.a;
            // Only the backdrop bits (changed & 14) are passed on, merged with the fixed 432. The
            // form content is wrapped with key -52688290 and receives captchaState as its
            // homeState.
            HomeScreen.HomeBackdrop(backdropState, LayoutHelpers.spacedModifier(modifier, spacerSize, composer, modifier, 1.0f), u1.e_2.e(-52688290, new HubCaptchaFormContent(this.backgroundColor, this.title, this.hint, this.sliderX, this.hintText, this.errorText, this.callbacks, homeState, this.dragState, this.isLoading, this.offsetX, this.offsetY, this.isSubmitting, this.isVisible, this.textStyle, this.captchaModifier), composer), composer, (changed & 14) | 432);
            e0.c_2.g(h2_2.f(modifier, 28), composer);
            // Closes the column opened above, so the social-login row that follows is added to the
            // outer box instead.
            composerImpl.q(true);
            a2.g_2 alignment = a2.b_2.h;
            a2.p_2 socialModifier = e0.c_2.C(e0.c_2.E(e0.c_2.v(h2_2.d(e0.u_2.a.a(modifier, alignment), 1.0f)), 0.0f, 0.0f, 0.0f, 30, 7), horizontalPadding, 0.0f, 2);
            // isVisible is read on every pass, so a change to it reaches showSocialLogin as the
            // visible argument.
            boolean visible = ((Boolean) this.isVisible.getValue()).booleanValue();
            // R returns the stored slot value. Only when that equals the k1.j.a sentinel is a
            // StateAction built and stored with o0, so later passes reuse the same click handler
            // instance.
            Object onClick = composerImpl.R();
            if (onClick == k1.j.a) {
                onClick = new StateAction(this.offsetX, 18);
                composerImpl.o0(onClick);
            }
            HubScreens.showSocialLogin(384, socialModifier, (ij.a_2) onClick, composer, visible);
            // Closes the outer box opened at the start of this branch.
            composerImpl.q(true);
        } else {
            // When U returns false, nothing is emitted and X is called instead.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
