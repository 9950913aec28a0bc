/*
 * Draws the animated body of a dialog inside an AnimatedVisibility scope: a scrim box whose click
 * calls onDismiss and, inside it, a rounded surface holding the caller's content.
 * DialogDefaults.showDialog builds it with its own fraction argument as screenHeightDp and that
 * fraction times the screen height as contentHeightDp, so these field names do not match the
 * values they hold. The box node is opened, its slots are set, the surface is emitted as its
 * child, and composerImpl.q(true) then closes the box.
 */
package app.navigation;

import app.tasks.o2_2;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.z0_2;

import a2.m_2;
import a2.p_2;

import app.insets.h2_2;
import app.insets.q;

import h2.f0_2;
import h2.v_2;

import k1.c_2;
import k1.h0_2;
import k1.j;
import k1.k;
import k1.m1_2;
import k1.p2_2;

import v.k0_2;
import v.p0_2;
import v.x_2;

import app.state3.r1_2;

import app.translate.stages.n_2;

import y2.o0_2;

public final class AnimatedVisibilityContent implements ij.f_2 {
    public final u1.d_2 content;
    public final float contentHeightDp;
    public final boolean dismissable;
    public final int heightFraction;
    public final ij.a_2 onDismiss;
    public final float screenHeightDp;

    public AnimatedVisibilityContent(ij.a_2 function0, int i, boolean z, float f, float f2, u1.d_2 contentLambda) {
        this.onDismiss = function0;
        this.heightFraction = i;
        this.dismissable = z;
        this.screenHeightDp = f;
        this.contentHeightDp = f2;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object changed) {
        x_2 AnimatedVisibility = (x_2) obj;
        k composer = (k) obj2;
        p_2 scrimModifier = n_2.f(h2_2.c, v_2.b(v_2.b, 0.45f), f0_2.b);
        h0_2 composerImpl = (h0_2) composer;
        // Remembered slots are read in a fixed order; when a slot holds the empty marker j.a, the
        // value from v9.a_2.l is used instead, so the scrim and the surface each get their own
        // interaction source.
        Object remembered = composerImpl.R();
        c_2 empty = j.a;
        p_2 clickableScrim = n_2.k(scrimModifier, (c0.k) (remembered == empty ? v9.a_2.l(composerImpl) : remembered), null, false, null, this.onDismiss, 28);
        o0_2 measurePolicy = q.d(a2.b_2.e, false);
        int hashCode = Long.hashCode(composerImpl.T);
        m1_2 localMap = composerImpl.m();
        p_2 materializedModifier = a2.a_2.c(clickableScrim, composer);
        a3.g_2 constructor = a3.h_2.b;
        // Emits the layout node for the scrim box
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(constructor);
        } else {
            composerImpl.r0();
        }
        k1.q.I(a3.h_2.f, measurePolicy, composer);
        k1.q.I(a3.h_2.e, localMap, composer);
        k1.q.I(a3.h_2.g, Integer.valueOf(hashCode), composer);
        k1.q.E(composer, a3.h_2.h);
        k1.q.I(a3.h_2.d, materializedModifier, composer);
        float topOffset = this.heightFraction;
        m_2 colorPalette = m_2.a;
        p_2 additionalModifier = h2_2.d(h2_2.q(colorPalette, 0.0f, topOffset, 1), 0.92f);
        // dismissable picks the sizing: true uses the fraction passed in as screenHeightDp, and
        // false uses a fixed height from contentHeightDp. For example, a fraction of 0.5 on an 800
        // dp screen gives 400.
        p_2 sizeModifier = this.dismissable ? h2_2.b(colorPalette, this.screenHeightDp) : h2_2.h(colorPalette, 0.0f, this.contentHeightDp, 1);
        p_2 f = additionalModifier.e(sizeModifier);
        r1_2 enterSpec = DialogDefaults.sizeSpec;
        // The panel enters with two transitions built from sizeSpec and joined by a, and it leaves
        // with two built from fadeOutSpec.
        p0_2 enterTransition = k0_2.c(enterSpec, 2).a(k0_2.e(enterSpec));
        r1_2 exitSpec = DialogDefaults.fadeOutSpec;
        p_2 animatedModifier = AnimatedVisibility.a(enterTransition, k0_2.d(exitSpec, 2).a(k0_2.f(exitSpec))).e(f);
        Object rememberedSource = composerImpl.R();
        c0.k interactionSource = (c0.k) (rememberedSource == empty ? v9.a_2.l(composerImpl) : rememberedSource);
        Object rememberedClick = composerImpl.R();
        // The surface gets its own remembered click handler, created once, so a tap on the panel
        // is handled there and does not reach the scrim's onDismiss.
        if (rememberedClick == empty) {
            rememberedClick = new a0.f0_2(16);
            composerImpl.o0(rememberedClick);
        }
        p_2 surfaceModifier = n_2.k(animatedModifier, interactionSource, null, false, null, (ij.a_2) rememberedClick, 28);
        n0.e_2 shape = n0.f_2.a(20);
        p2_2 colorSchemeKey = a1_2.a;
        d1.m(surfaceModifier, shape, ((z0_2) ((h0_2) composer).k(colorSchemeKey)).h(), 0L, null, 8, u1.e_2.e(552716088, new o2_2(this.content, AnimatedVisibility, 18), composer), composer, 1769472, 24);
        composerImpl.q(true);
        return ui.q.a;
    }
}
