/*
 * Draws a box made clickable through y.n_2.k with the given action and enabled flag, then runs the
 * content lambda inside it. The content receives a value from e1_2.a, or 0.38 when disabled. The
 * method first folds the caller's flags i and the default mask i2 into a dirty word, then
 * substitutes defaults for the modifier and the enabled flag. On the other path it calls X
 * instead. It ends by storing a c3 holding the same arguments on the scope that u returns.
 */
package app.ui;

import app.ui.a1_2;
import app.ui.c3;
import app.ui.d_2;
import app.ui.e1_2;
import app.ui.e5_2;
import app.ui.g1_2;
import app.ui.i3_2;
import app.ui.r3_2;
import app.ui.z0_2;
import app.function.Function0;
import app.function.Function2;
import jj.Intrinsics;
import k1.Composer;
import k1.ComposerImpl;
import k1.RecomposeScopeImpl;

public abstract class SettingsSection {
    public static final float rippleRadius;

    static {
        rippleRadius = 24;
    }

    // Clickable box with a bounded ripple; the content gets a reduced alpha when disabled.
    public static final void Section(Function0 function0, a2.Modifier modifier, boolean z, Function2 function2, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(1316660641);
        int dirty;
        // If the caller's bits 1-2 are zero, the action contributes 4 when composerImpl.i reports
        // it and 2 otherwise.
        if ((i & 6) == 0) {
            dirty = (composerImpl.i(function0) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        int modifierDefault = i2 & 2;
        a2.Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((i & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int enabledDefault = i2 & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((i & 0x180) == 0) {
            dirty |= composerImpl.h(z) ? 256 : 128;
        }
        int dirty2 = dirty | 0xc00;
        if ((i & 0x6000) == 0) {
            dirty2 |= composerImpl.i(function2) ? 16384 : 8192;
        }
        // Example: if the action, modifier, enabled flag and content give the low codes 2, 16, 128
        // and 8192, and the fixed 0xc00 is set, the masked value is 2+16+128+1024+8192 = 9362. U
        // is then told false, while any high code or a set bit 0 makes it true.
        if (composerImpl.U(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                modifier1 = a2.m_2.a;
            }
            if (enabledDefault != 0) {
                z = true;
            }
            k1.p2_2 compositionLocal = i3_2.a;
            a2.Modifier clickableModifier = y.n_2.k(modifier1.e(r3_2.a), null, e5_2.a(rippleRadius, 4, 0L, false), z, new i3.j(0), function0, 8);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
            int hashCode = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.Modifier materialized = a2.a_2.c(clickableModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            a3.f_2 setHash = a3.h_2.g;
            if (composerImpl.S || !Intrinsics.a(net.fenriria.app.R(), hashCode)) {
                d_2.y(hashCode, composerImpl, hashCode, setHash);
            }
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            float floatValue;
            if (z) {
                composerImpl.d0(-1874697310);
                floatValue = ((Number) composerImpl.k(e1_2.a)).floatValue();
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1874696477);
                long contentColor = ((h2.v_2) composerImpl.k(g1_2.a)).a;
                if (((z0_2) composerImpl.k(a1_2.a)).i()) {
                    h2.f0_2.y(contentColor);
                } else {
                    h2.f0_2.y(contentColor);
                }
                composerImpl.q(false);
                // When disabled, the content always receives 0.38F rather than the value read from
                // e1_2.a.
                floatValue = 0.38F;
            }
            // The content lambda's bits 13-14 move down by 9 into bits 4-5, and 8 is added. For
            // example, dirty2 holding 16384 gives 32 | 8 = 40.
            k1.q.a(e1_2.a.a(floatValue), function2, composerImpl, dirty2 >> 9 & 0x70 | 8);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if (scope != null) {
            scope.d = new c3(function0, modifier1, z, function2, i, i2);
        }
    }
}
