/*
 * Shared building blocks for settings-style screens: a text heading, a padded container, two color
 * choosers that depend on the theme, and a titled settings bar. Each drawing method follows one
 * pattern. It builds a dirty flag word from changed and runs its body only when composerImpl.U
 * accepts that word; otherwise it calls X. It then registers a restart callback that calls the
 * same method again. surfaceColor, containerColor and titledBarWithOptions all pick their color
 * from the same i() test on the current a1.z0_2 colors.
 */
package app.ui2;

import app.inject.SettingOption;
import app.theme.AppThemeKt;
import app.theme.ThemeColors;

public abstract class Components {
    public static final float MinHeight;

    static {
        MinHeight = 100;
    }

    public static final void sectionTitle(String text, a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(text, "text");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(961661452);
        // Worked flags: with changed 0 and g returning true for the text, dirty is 0x34, and 0x34
        // & 0x13 is 0x10, not 18, so the body runs. If g returns false, dirty is 0x32, 0x32 & 0x13
        // is 18, and the second argument to U is false.
        int dirty = changed | (composerImpl.g(text) ? 4 : 2) | 0x30;
        a2.p_2 usedModifier;
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            l3.m0_2 baseStyle = ((a1.j9_2) composerImpl.k(a1.k9_2.b)).g;
            p3.k weight = p3.k.f;
            // The heading style starts from the theme's base style, with Dimens.LargeSize and
            // weight p3.k.f passed in; the other arguments are zero or null.
            l3.m0_2 style = l3.m0_2.a(baseStyle, 0L, Dimens.LargeSize, weight, null, 0L, 0L, null, null, 16777209);
            long color = surfaceColor(composerImpl);
            float horizontal = 12;
            a2.m_2 companion = a2.m_2.a;
            a1.i9_2.b(text, e0.c_2.D(companion, horizontal, 14, horizontal, 2), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, dirty & 0xe, 0, 65528);
            // usedModifier is what the restart callback receives: a2.m_2.a after drawing, or the
            // caller's modifier when the body is skipped.
            usedModifier = companion;
        } else {
            composerImpl.X();
            usedModifier = modifier;
        }
        // Register how to restart this composable on recomposition.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new a0.o2_2(changed, 16, text, usedModifier);
        }
    }

    public static final void contentBox(a2.p_2 modifier, u1.d_2 content, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-767422462);
        // With 6 ORed in, bit 1 is always set. So dirty & 0x13 equals 18, making the second
        // argument false, exactly when changed has bit 4 set and bit 0 clear.
        int dirty = changed | 6;
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            n0.e_2 shape = n0.f_2.a(16);
            long background = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).h();
            a2.m_2 companion = a2.m_2.a;
            a1.d1.d(e0.c_2.B(companion, 12, 8), shape, background, 0, u1.e_2.e(-314849307, new a1.n0_2(content, 8), composerImpl), composerImpl, 1769472, 24);
            modifier = companion;
        } else {
            composerImpl.X();
        }
        // Register how to restart this composable on recomposition.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // Mode 0 makes ContentSlot call contentBox again with the same modifier and content
            // when this scope restarts.
            scope.d = new ContentSlot(modifier, content, changed, 0);
        }
    }

    public static final long containerColor(k1.k composer) {
        k1.p2_2 colorsLocal = a1.a1_2.a;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        // When i() holds, the fixed color literal is returned; otherwise the theme's a() color is
        // returned. Each branch pairs its own d0 key with q(false) before it returns.
        if (((a1.z0_2) composerImpl.k(colorsLocal)).i()) {
            composerImpl.d0(-1451232966);
            composerImpl.q(false);
            return h2.f0_2.d(4294112506L);
        }
        composerImpl.d0(-1451231565);
        long color = ((a1.z0_2) composerImpl.k(colorsLocal)).a();
        composerImpl.q(false);
        return color;
    }

    public static final long surfaceColor(k1.k composer) {
        k1.p2_2 colorsLocal = a1.a1_2.a;
        // Same i() test as containerColor, returning ThemeColors.titleText when it holds and
        // h2.v_2.e otherwise, but with no d0 or q calls.
        if (((a1.z0_2) ((k1.h0_2) composer).k(colorsLocal)).i()) {
            return ThemeColors.titleText;
        }
        return h2.v_2.e;
    }

    public static final LabelStyle titledBar(int iconRes, String title, SettingOption option, k1.k composer, int defaults) {
        jj.l_2.e(title, "title");
        // enabled is fixed to true, changed to 24576 and defaults to 0, so titledBarWithOptions
        // keeps enabled and option as given and usesDefault is false. The option is dropped here
        // only when bit 8 of this method's defaults is set.
        return titledBarWithOptions(iconRes, title, true, (defaults & 8) != 0 ? null : option, composer, 24576, 0);
    }

    public static final LabelStyle titledBarWithOptions(int iconRes, String title, boolean enabled, Object option, k1.k composer, int changed, int defaults) {
        jj.l_2.e(title, "title");
        // defaults is a bit set: 4 forces enabled to true, 8 drops option to null, and 0x10 sets
        // usesDefault.
        boolean enabledValue = (defaults & 4) != 0 ? true : enabled;
        Object optionValue = (defaults & 8) != 0 ? null : option;
        boolean usesDefault = (defaults & 0x10) != 0;
        float padding = Dimens.DefaultPadding;
        k1.p2_2 colorsLocal = a1.a1_2.a;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        a1.z0_2 colors = (a1.z0_2) composerImpl.k(colorsLocal);
        a1.z0_2 defaultColors = AppThemeKt.DefaultColors;
        jj.l_2.e(colors, "<this>");
        // Same color choice as surfaceColor, made inline from the colors already read.
        long color = colors.i() ? ThemeColors.titleText : h2.v_2.e;
        // Worked flags from titledBar: changed is 24576 (0x6000). changed & 0x380 is 0, and
        // (0x6000 << 9) & 0x1c00000 is 0xc00000, so the value passed is 0x186000 | 0xc00000 =
        // 0xd86000.
        return SettingsScreensKt.createSettingsItem(iconRes, title, enabledValue, optionValue, padding, new h2.v_2(color), Dimens.BodySize, usesDefault, composerImpl,
                changed & 0x380 | 0x186000 | changed << 9 & 0x1c00000, 0);
    }
}
