/*
 * Renders the stored title in one of nineteen ways picked by kind, as a two-argument callback
 * taking a composer and a changed-flags integer. Most kinds pass straight to a named header, label
 * or caption composable with k1.q.K(1) as flags. Kinds 0, 4, 9, 10, 12 and the default test the
 * flags themselves and then either emit the text or call impl.X(). Kind 10 and the default also
 * build their own layout nodes step by step, and every kind returns ui.q.a.
 */
package app.reading;

import app.ui.a1_2;
import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;

import a3.p2_2;

import app.addserver.ServerItemViews;
import app.home3.AppScreensKt;
import app.theme.AppColors;
import app.theme.AppThemeKt;
import app.translate.stages.ReadingSettingsState;
import app.history.ui.TranslationHistoryComposablesKt;
import app.ui.compose2.ComposeScreens;
import app.ui2.SettingsLabelsKt;
import app.ui2.SettingsScreensKt;
import app.work.LookupUi;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkDetailKt;

import app.filebrowser.u1_2;

import app.insets.h2_2;
import app.insets.w_2;
import app.insets.x_2;

import h2.f0_2;

import k1.h0_2;
import k1.m1_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;

public final class ScreenContentLambda implements ij.e_2 {

    /**
     * May be null; only kind 10 substitutes a loading string for null, and the other kinds pass it
     * on as is.
     */
    public final String title;
    /**
     * Kinds 0 to 17 have their own cases, and any other value takes the default full-width box.
     */
    public final int kind;

    public ScreenContentLambda(String title, int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Base modifier; kinds 10, 12 and the default build their sizing and padding on it.
        a2.m_2 modifier = a2.m_2.a;
        // Only read by kind 12, where it stays false, so that kind's test is the same as the
        // others'.
        boolean fallback = false;
        String text = this.title;
        ui.q unit = ui.q.a;
        switch (kind) {
            case 0: {
                k1.k composer = (k1.k) composerArg;
                // changedArg must be an Integer for kinds that read it; the delegating kinds
                // ignore it and pass k1.q.K(1) instead.
                int changed = (Integer) changedArg;
                // False only when the low two bits equal 2: changed 6 (binary 110) gives false,
                // while 0 or 5 gives true. Bit 0 goes separately to U as force.
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                h0_2 impl = (h0_2) composer;
                // When U returns false nothing is emitted and X() is called instead. The same
                // guard wraps kinds 4, 9, 10, 12 and the default.
                if (impl.U(force, shouldCompose)) {
                    i9_2.b(this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 1: {
                k1.k composer = (k1.k) composerArg;
                SettingsLabelsKt.SettingsLabel(text, composer, k1.q.K(1));
                return unit;
            }
            case 2: {
                k1.k composer = (k1.k) composerArg;
                SettingsScreensKt.SectionHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 3: {
                k1.k composer = (k1.k) composerArg;
                SettingsScreensKt.SectionCaption(text, composer, k1.q.K(1));
                return unit;
            }
            case 4: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                h0_2 impl = (h0_2) composer;
                if (impl.U(force, shouldCompose)) {
                    // Style and color come from the locals k9_2.b and a1_2.a, read through impl.k.
                    // Alignment w3.k(3) is also used by kind 10 and the default.
                    m0_2 style = ((j9_2) impl.k(k9_2.b)).c;
                    long color = a1_2.b(((z0_2) impl.k(a1_2.a)).h(), impl);
                    w3.k align = new w3.k(3);
                    i9_2.b(this.title, null, color, 0L, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
                            65018);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 5: {
                k1.k composer = (k1.k) composerArg;
                ReadingSettingsState.OptionTitle(text, composer, k1.q.K(1));
                return unit;
            }
            case 6: {
                k1.k composer = (k1.k) composerArg;
                TranslationHistoryComposablesKt.HistoryHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 7: {
                k1.k composer = (k1.k) composerArg;
                AppScreensKt.ScreenHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 8: {
                k1.k composer = (k1.k) composerArg;
                ServerItemViews.ServerItemLabel(text, composer, k1.q.K(1));
                return unit;
            }
            case 9: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                h0_2 impl = (h0_2) composer;
                if (impl.U(changed & 1, shouldCompose)) {
                    // Font size is fixed through vh.c_2.t(12) rather than taken from a typography
                    // style.
                    long fontSize = vh.c_2.t(12);
                    z0_2 colors = (z0_2) impl.k(a1_2.a);
                    z0_2 darkColors = AppThemeKt.DarkColors;
                    // In light mode the accent is darkened for contrast
                    long color = colors.i() ? AppColors.Accent : f0_2.x(AppColors.Accent, h2.v_2.e, 0.4F);
                    i9_2.b(this.title, null, color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                            3072, 0, 131058);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 10: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                h0_2 impl = (h0_2) composer;
                p2_2 applier = impl.a;
                if (impl.U(force, shouldCompose)) {
                    // Loading card: a progress indicator followed by a label
                    k1.p2_2 localColors = a1_2.a;
                    z0_2 colors = (z0_2) impl.k(localColors);
                    z0_2 darkColors = AppThemeKt.DarkColors;
                    // Card and text colors are each chosen by colors.i() between the Dark and
                    // Light variants in AppColors, and the indicator color comes from
                    // AppThemeKt.loadingIndicatorColor.
                    long background = colors.i() ? AppColors.LoadingCardDark : AppColors.LoadingCardLight;
                    z0_2 textColors = (z0_2) impl.k(localColors);
                    long textColor = textColors.i() ? AppColors.LoadingTextDark : AppColors.LoadingTextLight;
                    long indicatorColor = AppThemeKt.loadingIndicatorColor((z0_2) impl.k(localColors));
                    // Built inside out: the size calls with 200 and 120 first, then y.n_2.f with
                    // the background and n0.f_2.a(12), and e0.c_2.B with 16 and 18 outermost.
                    a2.p_2 boxModifier = e0.c_2.B(y.n_2.f(h2_2.h(h2_2.o(modifier, 200), 120, 0.0F, 2), background, n0.f_2.a(12)), 16, 18);
                    y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
                    // Key hash, locals and the materialized modifier are read before impl.h0().
                    // They are written into the node after it, in the order measure policy,
                    // locals, key hash, modifier, and the row below repeats that order.
                    int boxKeyHash = Long.hashCode(impl.T);
                    m1_2 boxLocals = impl.m();
                    a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, impl);
                    a3.g_2 nodeFactory = a3.h_2.b;
                    impl.h0();
                    // impl.S picks between l(nodeFactory) and r0(); either way the setters that
                    // follow run.
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, boxPolicy, impl);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, boxLocals, impl);
                    Integer boxKeyHashBoxed = boxKeyHash;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, boxKeyHashBoxed, impl);
                    a3.e_2 applyKeyHash = a3.h_2.h;
                    k1.q.E(impl, applyKeyHash);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, boxMaterialized, impl);
                    a2.p_2 rowModifier = h2_2.d(modifier, 1.0F);
                    a2.e_2 verticalAlignment = a2.b_2.n;
                    x_2 rowPolicy = w_2.a(e0.i_2.c, verticalAlignment, impl, 48);
                    int rowKeyHash = Long.hashCode(impl.T);
                    m1_2 rowLocals = impl.m();
                    a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, impl);
                    impl.h0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.r0();
                    }
                    k1.q.I(setMeasurePolicy, rowPolicy, impl);
                    k1.q.I(setLocals, rowLocals, impl);
                    // v9.a_2.t stands in for the separate key-hash set and apply calls used for
                    // the box.
                    v9.a_2.t(rowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    k1.q.I(setModifier, rowMaterialized, impl);
                    // Each keyed d0 is followed at once by q(false), so every group opened inside
                    // the row is closed before the next element.
                    impl.d0(397516983);
                    impl.q(false);
                    impl.d0(1675397428);
                    c5_2.a(null, indicatorColor, 0.0F, 0L, 0, impl, 0, 29);
                    impl.q(false);
                    // e0.c_2.g with h2_2.f(modifier, 10) is emitted between the indicator and the
                    // label.
                    e0.c_2.g(h2_2.f(modifier, 10), impl);
                    // A null title falls back to the R.string.loading text through u1_2.p. A
                    // non-null title is used as given, with an empty d0/q(false) pair on that
                    // path.
                    if (text == null) {
                        text = u1_2.p(impl, 1675403177, R.string.loading, impl, false);
                    } else {
                        impl.d0(1675402805);
                        impl.q(false);
                    }
                    m0_2 style = ((j9_2) impl.k(k9_2.b)).j;
                    i9_2.b(text, h2_2.d(modifier, 1.0F), textColor, 0L, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null,
                            style, impl, 48, 0, 65016);
                    // The two q(true) calls close in reverse order of the two h0 calls: row first,
                    // then box.
                    impl.q(true);
                    impl.q(true);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 11: {
                k1.k composer = (k1.k) composerArg;
                LookupUi.LookupHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 12: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                int force = changed & 1;
                h0_2 impl = (h0_2) composer;
                if (impl.U(force, shouldCompose)) {
                    // Padding 12 by 6 comes from e0.c_2.B, the style is field l of the typography
                    // local, and the color is g() of the a1_2.a colors.
                    a2.p_2 padded = e0.c_2.B(modifier, 12, 6);
                    m0_2 style = ((j9_2) impl.k(k9_2.b)).l;
                    long color = ((z0_2) impl.k(a1_2.a)).g();
                    i9_2.b(this.title, padded, color, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, impl, 48,
                            3072, 57336);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 13: {
                k1.k composer = (k1.k) composerArg;
                WorkDetailKt.DetailHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 14: {
                k1.k composer = (k1.k) composerArg;
                WorkDetailContent2.ContentHeader(text, composer, k1.q.K(1));
                return unit;
            }
            // Same call as kind 14.
            case 15: {
                k1.k composer = (k1.k) composerArg;
                WorkDetailContent2.ContentHeader(text, composer, k1.q.K(1));
                return unit;
            }
            case 16: {
                k1.k composer = (k1.k) composerArg;
                WorkDetailContent2.ContentCaption(text, composer, k1.q.K(1));
                return unit;
            }
            case 17: {
                k1.k composer = (k1.k) composerArg;
                WorkDetailKt.DetailCaption(text, composer, k1.q.K(1));
                return unit;
            }
            // Reached for any kind outside 0 to 17.
            default: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                h0_2 impl = (h0_2) composer;
                if (impl.U(force, shouldCompose)) {
                    // Full-width box around the text; only one h0 is opened here, so a single
                    // q(true) closes it.
                    a2.p_2 fillWidth = h2_2.d(modifier, 1.0F);
                    y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
                    int keyHash = Long.hashCode(impl.T);
                    m1_2 locals = impl.m();
                    a2.p_2 materialized = a2.a_2.c(fillWidth, composer);
                    a3.g_2 nodeFactory = a3.h_2.b;
                    impl.h0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.r0();
                    }
                    k1.q.I(a3.h_2.f, boxPolicy, composer);
                    k1.q.I(a3.h_2.e, locals, composer);
                    Integer keyHashBoxed = keyHash;
                    k1.q.I(a3.h_2.g, keyHashBoxed, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    k1.p2_2 localTypography = k9_2.b;
                    m0_2 bodyStyle = ((j9_2) impl.k(localTypography)).j;
                    p3.k weight = p3.k.f;
                    // Copy of the body style with size 13 and weight p3.k.f, the other arguments
                    // left at their passed defaults.
                    m0_2 style = m0_2.a(bodyStyle, 0L, vh.c_2.t(13), weight, null, 0L, 0L, null, null, 16777209);
                    long color = AppThemeKt.secondaryTextColor((z0_2) impl.k(a1_2.a));
                    w3.k align = new w3.k(3);
                    ComposeScreens.StyledText(this.title, null, 0L, color, 0L, 0L, align, 0L, 0, false, null, style, composer, 0);
                    impl.q(true);
                } else {
                    impl.X();
                }
                return unit;
            }
        }
    }

    /**
     * Assigns the same two fields as the two-argument constructor.
     */
    public ScreenContentLambda(String title, int marker, int kind) {
        this.kind = kind;
        this.title = title;
    }
}
