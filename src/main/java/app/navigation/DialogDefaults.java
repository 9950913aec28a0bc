/*
 * Holds the dialog's animation specs and the composable entry point showDialog. showDialog decides
 * whether it can skip, derives the panel height from the screen configuration, and hands an
 * AnimatedVisibilityContent to the visibility animation. Before returning, it records a
 * DialogContentFunction as the restart action, so a later recomposition repeats the same call.
 */
package app.navigation;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.state3.d_2;
import app.state3.r1_2;
import app.state3.s;
import app.state3.x_2;

import v.k0_2;

import k1.h0_2;
import k1.k;
import k1.s1_2;

public abstract class DialogDefaults {
    public static final r1_2 fadeOutSpec;
    public static final r1_2 fadeSpec;
    public static final r1_2 sizeSpec;
    /**
     * slideSpec and fadeSpec drive the outer enter and exit of the whole dialog, and sizeSpec and
     * fadeOutSpec drive the inner panel in AnimatedVisibilityContent.
     */
    public static final r1_2 slideSpec;

    static {
        s easing = x_2.a;
        slideSpec = d_2.x(220, 0, easing, 2);
        fadeSpec = d_2.x(160, 0, easing, 2);
        sizeSpec = new r1_2(260, 40, easing);
        fadeOutSpec = d_2.x(160, 0, easing, 2);
    }

    public static final void showDialog(boolean z, int i, float f, ij.a_2 onDismiss, boolean z2, u1.d_2 contentLambda, k composer, int changed, int defaultBitmask) {
        h0_2 composer2 = (h0_2) composer;
        composer2.f0(-1152574062);
        // Each checked parameter gets a pair of change bits: visible adds 4 when it changed and 2
        // otherwise, and onDismiss adds 2048 or 1024. When the 0x10 default bit is set,
        // dismissable is marked static with 0x6000 and forced to true below.
        int i2 = (composer2.h(z) ? 4 : 2) | changed | (composer2.i(onDismiss) ? 2048 : 1024);
        int dismissableDefault = defaultBitmask & 0x10;
        if (dismissableDefault != 0) {
            i2 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            i2 |= composer2.h(z2) ? 16384 : 8192;
        }
        if (composer2.U(i2 & 1, (0x12493 & i2) != 74898)) {
            if (dismissableDefault != 0) {
                z2 = true;
            }
            // For example, a screen height of 640 dp and a fraction of 0.75 give 480.
            float screenHeightDp = ((Configuration) composer2.k(AndroidCompositionLocals_androidKt.a)).screenHeightDp * f;
            com.bumptech.glide.i_2.b(z, null, k0_2.c(slideSpec, 2), k0_2.d(fadeSpec, 2), null, u1.e_2.e(1315068346, new AnimatedVisibilityContent(onDismiss, i, z2, f, screenHeightDp, contentLambda), composer2), composer2, i2 & 0xe | 0x30d80, 18);
        } else {
            composer2.X();
        }
        s1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new DialogContentFunction(z, i, f, onDismiss, z2, contentLambda, changed, defaultBitmask);
        }
    }
}
