/*
 * Three static functions that take a composer and a changed bitmask build the hub home layout.
 * HomeScaffold stacks a full-size image and a gradient box under an oc.l_2.a call. Its header
 * comes from HeaderLambda and its body from ContentLambda, and one backdrop state from uf.d_2.b is
 * shared by the inner box and the body. HomeBackdrop wraps caller content in a box whose modifier
 * is built from a backdrop object, a shape and three cached callbacks. rememberHomeScrollState
 * returns a scroll state and attaches a lambda keyed on the hub-login flag and a height.
 * HomeBackdrop and HomeScaffold finish by storing an object built from their own arguments in the
 * scope from u(), when there is one.
 */
package app.hub;

import app.tasks.z2_2;

import app.ui.c2_2;
import app.ui.s6_2;

import android.os.Build;

import app.filebrowser.ScreenActionFunction;
import app.home2.AppHomeState;
import app.theme.AppColors;
import app.theme.ThemeColors;

import app.insets.h2_2;

import java.util.ArrayList;
import java.util.Arrays;

import k1.p2_2;

import net.fenriria.app.R;

public abstract class HomeScreen {
    public static final float BackdropHeight;
    public static final float TitlePadding;

    static {
        BackdropHeight = 200;
        TitlePadding = 18;
    }

    public static final void HomeBackdrop(uf.a_2 backdrop, a2.p_2 modifier, u1.d_2 backContent, k1.k composer, int changed) {
        jj.l_2.e(backdrop, "backdrop");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1372195560);
        int i;
        // Each argument gets a two-bit flag: backdrop in 0x6, modifier in 0x30, backContent in
        // 0x180. The flag is set from a composer check only when the caller left that pair empty.
        // Bit 8 chooses whether g or i checks the backdrop.
        if ((changed & 6) == 0) {
            i = (((changed & 8) == 0 ? composerImpl.g(backdrop) : composerImpl.i(backdrop)) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= composerImpl.g(modifier) ? 32 : 16;
        }
        int changed2 = (changed & 0x180) == 0 ? i | (composerImpl.i(backContent) ? 256 : 128) : i;
        // The body runs unless U decides otherwise. shouldRun is false only when all three
        // arguments carry their low flag (2, 16, 128) and bit 0 is clear, which is the mask 0x92.
        if (composerImpl.U(changed2 & 1, (changed2 & 0x93) != 146)) {
            // The same shape object clips the modifier and keys the cached c2_2 provider, so a new
            // shape value rebuilds that provider.
            n0.e_2 backdropShape = n0.f_2.a(28);
            p2_2 localColors = a1.a1_2.a;
            long colorText;
            // colorText is built from the scheme's h() colour, using factor 0.4 when i() is true
            // and 0.35 otherwise. It is the key for the surface callback below.
            if (((a1.z0_2) composerImpl.k(localColors)).i()) {
                composerImpl.d0(421026506);
                colorText = h2.v_2.b(((a1.z0_2) composerImpl.k(localColors)).h(), 0.4F);
                composerImpl.q(false);
            } else {
                composerImpl.d0(421095946);
                colorText = h2.v_2.b(((a1.z0_2) composerImpl.k(localColors)).h(), 0.35F);
                composerImpl.q(false);
            }
            a2.p_2 clippedModifier = e2.h_2.b(modifier, backdropShape);
            boolean changedShape = composerImpl.g(backdropShape);
            Object shapeProvider = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The provider is rebuilt only when g reports a changed shape or the slot still holds
            // the empty marker k1.j.a. Otherwise the stored one is reused.
            if (changedShape || shapeProvider == empty) {
                shapeProvider = new c2_2(5, backdropShape);
                composerImpl.o0(shapeProvider);
            }
            ij.a_2 mute = (ij.a_2) shapeProvider;
            Object effectsBlock = composerImpl.R();
            // This callback has no key, so it is created once, on the first pass where the slot is
            // empty, and is reused after that.
            if (effectsBlock == empty) {
                effectsBlock = new ScreenActionFunction(4);
                composerImpl.o0(effectsBlock);
            }
            ij.c_2 unmute = (ij.c_2) effectsBlock;
            boolean changedText = composerImpl.f(colorText);
            Object surfaceBlock = composerImpl.R();
            // Keyed on colorText alone. A switch between the 0.4 and 0.35 factors replaces the
            // SwitchBackdropFunction.
            if (changedText || surfaceBlock == empty) {
                surfaceBlock = new SwitchBackdropFunction(colorText, 0);
                composerImpl.o0(surfaceBlock);
            }
            a2.p_2 backdropModifier = tf.b_2.b(clippedModifier, backdrop, mute, unmute, null, null, (ij.c_2) surfaceBlock, 3064);
            y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 currentComposition = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(backdropModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxMeasurePolicy, composerImpl);
            a3.f_2 setCompositionLocals = a3.h_2.e;
            k1.q.I(setCompositionLocals, currentComposition, composerImpl);
            Integer hash = compositeKeyHash;
            a3.f_2 setCompositeKeyHash = a3.h_2.g;
            k1.q.I(setCompositeKeyHash, hash, composerImpl);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(composerImpl, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            a2.p_2 columnModifier = e0.c_2.B(a2.m_2.a, 20, 22);
            int columnChanged = changed2 << 3 & 0x1c00 | 6;
            e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int compositeKeyHash2 = Long.hashCode(composerImpl.T);
            k1.m1_2 currentComposition2 = composerImpl.m();
            a2.p_2 materializedModifier2 = a2.a_2.c(columnModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, measurePolicy, composerImpl);
            k1.q.I(setCompositionLocals, currentComposition2, composerImpl);
            v9.a_2.t(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, materializedModifier2, composerImpl);
            Integer contentChanged = columnChanged >> 6 & 0x70 | 6;
            backContent.invoke(e0.y_2.a, composerImpl, contentChanged);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // The stored object is built from the original changed mask, not changed2. If u() returns
        // null, nothing is stored.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new s6_2(backdrop, modifier, backContent, changed, 1);
        }
    }

    public static final void HomeScaffold(AppHomeState appHomeState, String title, u1.d_2 content, k1.k composer, int changed) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(title, "title");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(17907937);
        // The caller's bits are not consulted here: g(appHomeState) and g(title) are always
        // evaluated, and their 4/2 and 32/16 results are ORed onto changed.
        int i = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.g(title) ? 32 : 16);
        if (composerImpl.U(i & 1, (i & 0x93) != 146)) {
            uf.a_2 backdropState = uf.d_2.b(composerImpl);
            a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(a1.a1_2.a);
            a1.z0_2 defaultColors = ThemeColors.defaultColors;
            jj.l_2.e(colorScheme, "<this>");
            // Both header colours depend on i(). When it is true, the title colour is derived from
            // the scheme's own h() colour. When it is false, the fixed dark colours from AppColors
            // are used.
            long titleColor = colorScheme.i() ? a1.a1_2.a(colorScheme, colorScheme.h()) : AppColors.headerContentDark;
            long subtitleColor = colorScheme.i() ? AppColors.subtitleLight : AppColors.subtitleDark;
            // Four stops: 0 and 0.4 are transparent, and 0.54 and 1.0 use the surface colour h().
            // The overlay therefore starts showing surface colour only beyond 40% of its span.
            ui.i_2[] gradientColors = new ui.i_2[4];
            long surface = colorScheme.h();
            Float stop0 = 0.0F;
            long transparent = h2.v_2.l;
            h2.v_2 color0 = new h2.v_2(transparent);
            gradientColors[0] = new ui.i_2(stop0, color0);
            Float stop1 = 0.4F;
            h2.v_2 color1 = new h2.v_2(transparent);
            gradientColors[1] = new ui.i_2(stop1, color1);
            Float stop2 = 0.54F;
            h2.v_2 color2 = new h2.v_2(surface);
            gradientColors[2] = new ui.i_2(stop2, color2);
            Float stop3 = 1.0F;
            h2.v_2 color3 = new h2.v_2(surface);
            gradientColors[3] = new ui.i_2(stop3, color3);
            ui.i_2[] colorStops = Arrays.copyOf(gradientColors, 4);
            // Offsets packed as two float bits: start (0, 0), end (0, Infinity)
            long startPoint = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            // Masking the low half with 0xffffffffL stops the int's sign extension from spilling
            // into the upper word. The first coordinate stays in bits 32 to 63 and the second in
            // bits 0 to 31.
            long endPoint = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            // Copies the pairs into two parallel lists in the same order: colours come from .b and
            // stops from .a. Index i of dstColors therefore matches index i of dstStops when the
            // gradient is built.
            int length = colorStops.length;
            ArrayList dstColors = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                long color = ((h2.v_2) colorStops[index].b).a;
                dstColors.add(new h2.v_2(color));
            }
            int length1 = colorStops.length;
            ArrayList dstStops = new ArrayList<>(length1);
            for (int index = 0; index < length1; index++) {
                dstStops.add(Float.valueOf(((Number) colorStops[index].a).floatValue()));
            }
            h2.j0_2 gradient = new h2.j0_2(dstColors, dstStops, startPoint, endPoint);
            a2.p_2 fillMaxSize = h2_2.c;
            a2.g_2 topStart = a2.b_2.a;
            y2.o0_2 measurePolicy = e0.q.d(topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 currentComposition = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillMaxSize, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, measurePolicy, composerImpl);
            a3.f_2 setCompositionLocals = a3.h_2.e;
            k1.q.I(setCompositionLocals, currentComposition, composerImpl);
            Integer hash = compositeKeyHash;
            a3.f_2 setCompositeKeyHash = a3.h_2.g;
            k1.q.I(setCompositeKeyHash, hash, composerImpl);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(composerImpl, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            // The inner box's modifier uses the same backdropState that ContentLambda receives
            // below, so both refer to one object created at the start of this body.
            a2.p_2 backdropModifier = uf.d_2.a(fillMaxSize, backdropState);
            y2.o0_2 measurePolicy2 = e0.q.d(topStart, false);
            int compositeKeyHash2 = Long.hashCode(composerImpl.T);
            k1.m1_2 currentComposition2 = composerImpl.m();
            a2.p_2 materializedModifier2 = a2.a_2.c(backdropModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, measurePolicy2, composerImpl);
            k1.q.I(setCompositionLocals, currentComposition2, composerImpl);
            v9.a_2.t(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, materializedModifier2, composerImpl);
            m2.c_2 painter = yh.a_2.K(R.drawable.img_bookshelf_empty_cat, composerImpl, 0);
            int sdkInt = Build.VERSION.SDK_INT;
            a2.p_2 imageModifier = a2.m_2.a;
            // The background image is only blurred where the platform supports it
            if (sdkInt >= 31) {
                float zero = 0;
                float padding = HomeScreen.TitlePadding;
                if (y3.f_2.a(padding, zero) > 0) {
                    y3.f_2.a(padding, zero);
                }
                imageModifier = h2.f0_2.s(imageModifier, new e2.a_2(0, true));
            }
            y.n_2.c(painter, null, fillMaxSize.e(imageModifier), null, y2.h_2.a, 0.0F, null, composerImpl, 24632, 104);
            e0.q.a(y.n_2.e(fillMaxSize, gradient, null, 6), composerImpl, 0);
            composerImpl.q(true);
            // The header lambda gets both colours, the title and appHomeState. The body lambda
            // gets the caller's content plus the shared backdropState. The transparent colour is
            // passed as one of the colour arguments.
            oc.l_2.a(fillMaxSize, null, u1.e_2.e(451116406, new HeaderLambda(subtitleColor, titleColor, title, appHomeState), composerImpl), null, null, null, 0, false,
                    null, 0.0F, 0L, 0L, 0L, transparent, 0L, null, u1.e_2.e(551634364, new ContentLambda(content, backdropState, 1), composerImpl), composerImpl, 390,
                    100859904, 229370);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new z2_2(appHomeState, title, content, changed, 11);
        }
    }

    /**
     * backdropHeightPx arrives as the raw float of a height value and is re-wrapped in y3.f_2 to
     * serve as the second key.
     */
    public static final y.t1_2 rememberHomeScrollState(AppHomeState appHomeState, float backdropHeightPx, k1.k composer, int changed) {
        jj.l_2.e(appHomeState, "appHomeState");
        y.t1_2 scrollState = y.n_2.t(composer);
        p2_2 localDensity = b3.t1_2.h;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        y3.c_2 density = (y3.c_2) composerImpl.k(localDensity);
        // isHubLoginShown() is read on every call. A change both forces the cached lambda to be
        // rebuilt through h(loginShown) and changes the first key passed to k1.q.g.
        boolean loginShown = appHomeState.isHubLoginShown();
        Boolean key1 = loginShown;
        y3.f_2 key2 = new y3.f_2(backdropHeightPx);
        boolean changedKeys = composerImpl.h(loginShown) | composerImpl.g(density);
        // The height counts as changed when the caller marked bits 0x30 as 32, or when those bits
        // are empty and d reports a change. For example, (changed & 0x70) = 0 gives 0 ^ 0x30 = 48
        // > 32, so d is called. 0x10 gives 32, which is not > 32 and is not 32 in the second test,
        // so the height alone does not invalidate.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composerImpl.d(backdropHeightPx) || (changed & 0x30) == 32) | changedKeys | composerImpl.g(scrollState);
        Object effect = composerImpl.R();
        // A new ScrollAnimationLambda captures the current flag, density, scroll state and height,
        // and replaces the stored one.
        if (invalid || effect == k1.j.a) {
            effect = new ScrollAnimationLambda(loginShown, density, scrollState, backdropHeightPx, null);
            composerImpl.o0(effect);
        }
        // scrollState is returned whether or not the lambda was rebuilt, and it is the same object
        // the lambda captured.
        k1.q.g(key1, key2, (ij.e_2) effect, composer);
        return scrollState;
    }
}
