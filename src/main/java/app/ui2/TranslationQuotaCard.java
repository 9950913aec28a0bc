/*
 * Composable lambda, called with a composer and a change mask, that emits the translation quota
 * card body. A padded row holds an icon and then a weighted column with the month title, a middle
 * block and, for non-basic members, a progress bar. Non-basic members also get a trailing column
 * with the remaining-pages text and a clickable explainer. The middle block is a basic-member
 * hint, a used/total pages line when hasPageQuota is set, or a loading row with a fetching label.
 * All values come from the constructor, and only the explainer click calls out, through a
 * HomeStateAction wrapping onLearnMore.
 */
package app.ui2;

import app.ui.c5_2;
import app.ui.i9_2;

import a3.p2_2;

import app.filebrowser.UiUtils;
import app.format.FormatKt;
import app.home.HomeStateAction;
import app.home2.AppHomeState;
import app.theme.AppPalette;
import app.theme.ThemeColorsKt;
import app.util.LogFormatter;

import app.insets.h2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;

/**
 * Content of the translation quota card: title, usage line or loading row, progress bar and remaining pages.
 */
public final class TranslationQuotaCard implements Function2 {

    /**
     * When true, the hint replaces the pages line, and both the progress bar and the trailing
     * column are left out.
     */
    public final boolean basicMember;

    /**
     * Checked only for non-basic members; when false, the fetching row is shown in place of the
     * pages line.
     */
    public final boolean hasPageQuota;

    /**
     * Passed with pagesTotal as the two format arguments of the pages line, for example 12 and
     * 100.
     */
    public final int pagesUsed;

    public final int pagesTotal;

    /**
     * Passed unchanged to the progress bar; it is not derived here from pagesUsed and pagesTotal.
     */
    public final float progress;

    /**
     * Supplies the accent and f() colours for the spinner, bar, track and trailing texts; the
     * title and middle texts read colours from the composition instead.
     */
    public final a1.z0_2 colorScheme;

    /**
     * When null, the unknown-remaining text is shown faded; otherwise the value fills the
     * remaining-pages format.
     */
    public final Integer remainingPages;

    /**
     * Wrapped in a HomeStateAction that becomes the explainer's click handler.
     */
    public final AppHomeState onLearnMore;

    public TranslationQuotaCard(boolean basicMember, boolean hasPageQuota, int pagesUsed, int pagesTotal, float progress, a1.z0_2 colorScheme, Integer remainingPages, AppHomeState onLearnMore) {
        this.basicMember = basicMember;
        this.hasPageQuota = hasPageQuota;
        this.pagesUsed = pagesUsed;
        this.pagesTotal = pagesTotal;
        this.progress = progress;
        this.colorScheme = colorScheme;
        this.remainingPages = remainingPages;
        this.onLearnMore = onLearnMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int changed = (Integer) obj2;
        // hasChanges is false only when the low two bits equal 2. For example, changed = 6 gives 6
        // & 3 = 2, so it is false, while changed = 1 gives 1, so it is true. hasChanges and bit 0
        // are passed to U, which decides whether anything is emitted.
        boolean hasChanges = (changed & 3) != 2;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, hasChanges)) {
            // 16 is used both as the row padding and as the spinner size in the loading row.
            float largeSpacing = 16;
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 paddedModifier = e0.c_2.A(modifier, largeSpacing);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 rowArrangement = e0.i_2.a;
            // Every node follows the same sequence: take policy, locals and modifier; call h0;
            // call l with nodeFactory when S is set, or r0 otherwise; then write policy, locals,
            // key hash and modifier.
            e0.d2_2 rowPolicy = e0.b2_2.a(rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowModifier = a2.a_2.c(paddedModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setPolicy = a3.h_2.f;
            k1.q.I(setPolicy, rowPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, rowLocals, composer);
            Integer keyHashValue = rowKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, composer);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(composer, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, rowModifier, composer);
            y.n_2.c(yh.a_2.K(R.drawable.ic_pro_benefit_translate_chip, composer, 0), null, h2_2.l(modifier, 22), null, y2.h_2.b,
                    0.0F, null, composer, 25016, 104);
            float gap = 12;
            e0.c_2.g(h2_2.o(modifier, gap), composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The column gets weight 1.0 with fill flag true, the value the check just above
            // requires to be positive.
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            e0.d_2 columnArrangement = e0.i_2.c;
            e0.x_2 columnPolicy = e0.w_2.a(columnArrangement, a2.b_2.m, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocals = composerImpl.m();
            a2.p_2 columnModifier = a2.a_2.c(weightModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setPolicy, columnPolicy, composer);
            k1.q.I(setLocals, columnLocals, composer);
            LogFormatter.updateNode(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            k1.q.I(setModifier, columnModifier, composer);
            String title = a.a_2.I(composer, R.string.setting_translation_quota_month_title);
            long titleSize = vh.c_2.t(12);
            p3.k titleWeight = p3.k.f;
            k1.p2_2 colorsLocal = a1.a1_2.a;
            k1.h0_2 currentComposer = (k1.h0_2) composer;
            a1.z0_2 currentColors = (a1.z0_2) currentComposer.k(colorsLocal);
            a1.z0_2 baseColors = ThemeColorsKt.baseColors;
            Intrinsics.checkNotNullParameter(currentColors, "<this>");
            // The title colour depends on currentColors.i(): true picks AppPalette.titleColor,
            // false the alternate colour.
            i9_2.b(title, null, currentColors.i() ? AppPalette.titleColor : AppPalette.titleColorAlt, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131026);
            float smallGap = 6;
            e0.c_2.g(h2_2.f(modifier, smallGap), composer);
            // The middle branches are exclusive and checked in order, so a basic member who also
            // has a page quota still sees only the hint.
            boolean basicMember = this.basicMember;
            a1.z0_2 colors = colorScheme;
            if (basicMember) {
                composerImpl.d0(199315880);
                String hint = a.a_2.I(composer, R.string.setting_translation_quota_basic_member_hint);
                long hintSize = vh.c_2.t(13);
                p3.k hintWeight = p3.k.e;
                i9_2.b(hint, null, h2.v_2.b(((a1.z0_2) currentComposer.k(colorsLocal)).f(), 0.75F), hintSize, null, hintWeight, 0L, null, null,
                        vh.c_2.t(18), 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
                composerImpl.q(false);
            } else if (hasPageQuota) {
                composerImpl.d0(199776230);
                // Used and total fill the pages format string in that order.
                String pagesText = a.a_2.H(R.string.setting_translation_quota_pages_format, new Object[]{pagesUsed, pagesTotal}, composer);
                long pagesSize = vh.c_2.t(14);
                p3.k pagesWeight = p3.k.g;
                i9_2.b(pagesText, null, ((a1.z0_2) currentComposer.k(colorsLocal)).f(), pagesSize, null, pagesWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131026);
                composerImpl.q(false);
            } else {
                // This branch opens a row node of its own, so it calls q(true) before q(false);
                // the other two branches call only q(false).
                composerImpl.d0(200156197);
                e0.d2_2 loadingPolicy = e0.b2_2.a(rowArrangement, centerVertically, composer, 48);
                int loadingKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 loadingLocals = composerImpl.m();
                a2.p_2 loadingModifier = a2.a_2.c(modifier, composer);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(setPolicy, loadingPolicy, composer);
                k1.q.I(setLocals, loadingLocals, composer);
                LogFormatter.updateNode(loadingKeyHash, composer, setKeyHash, composer, applyKeyHash);
                k1.q.I(setModifier, loadingModifier, composer);
                // The spinner is sized 16, the same value as the outer padding, and coloured with
                // the colorScheme accent.
                c5_2.a(h2_2.l(modifier, largeSpacing), ThemeColorsKt.accentColor(colors), 2, 0L, 0, composer, 390, 24);
                e0.c_2.g(h2_2.o(modifier, 8), composer);
                String fetching = a.a_2.I(composer, R.string.setting_translation_quota_fetching);
                long fetchingSize = vh.c_2.t(13);
                p3.k fetchingWeight = p3.k.e;
                i9_2.b(fetching, null, h2.v_2.b(((a1.z0_2) currentComposer.k(colorsLocal)).f(), 0.75F), fetchingSize, null, fetchingWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131026);
                composerImpl.q(true);
                composerImpl.q(false);
            }
            // The bar sits below the middle block inside the same column; the basic branch still
            // calls d0 and q(false), so both branches make the same calls.
            if (!basicMember) {
                composerImpl.d0(201023329);
                a2.p_2 barModifier = e2.h_2.b(h2_2.f(UiUtils.spacedFullWidth(modifier, 8, composer, modifier, 1.0F), smallGap), n0.f_2.a(4));
                long barColor = ThemeColorsKt.accentColor(colors);
                // The track colour is colors.f() at alpha 0.08, while the bar uses the full accent
                // colour.
                long trackColor = h2.v_2.b(colors.f(), 0.08F);
                c5_2.c(progress, barModifier, barColor, trackColor, composer, 0, 16);
                composerImpl.q(false);
            } else {
                composerImpl.d0(201516322);
                composerImpl.q(false);
            }
            // Closes the weighted column opened above, so the footer below becomes the next child
            // of the outer row.
            composerImpl.q(true);
            // The footer column follows a gap of 12 in the outer row and appears only for
            // non-basic members.
            if (!basicMember) {
                composerImpl.d0(-142881574);
                e0.c_2.g(h2_2.o(modifier, gap), composer);
                e0.x_2 footerPolicy = e0.w_2.a(columnArrangement, a2.b_2.o, composer, 48);
                int footerKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 footerLocals = composerImpl.m();
                a2.p_2 footerModifier = a2.a_2.c(modifier, composer);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(setPolicy, footerPolicy, composer);
                k1.q.I(setLocals, footerLocals, composer);
                LogFormatter.updateNode(footerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                k1.q.I(setModifier, footerModifier, composer);
                // A null count shows the unknown text at alpha 0.45 with weight p3.k.d; otherwise
                // the number fills the remaining format in the accent colour.
                Integer remaining = remainingPages;
                if (remaining != null) {
                    composerImpl.d0(2048050299);
                    i9_2.b(a.a_2.H(R.string.setting_translation_quota_remaining_format, new Object[]{remaining}, composer), null,
                            ThemeColorsKt.accentColor(colors), vh.c_2.t(12), null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(2048385595);
                    i9_2.b(a.a_2.I(composer, R.string.setting_translation_quota_remaining_unknown), null,
                            h2.v_2.b(colors.f(), 0.45F), vh.c_2.t(12), null, p3.k.d, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131026);
                    composerImpl.q(false);
                }
                e0.c_2.g(h2_2.f(modifier, 8), composer);
                String explainer = a.a_2.I(composer, R.string.setting_translation_quota_explainer);
                long explainerSize = vh.c_2.t(10);
                long explainerColor = h2.v_2.b(ThemeColorsKt.accentColor(colors), 0.85F);
                // The interaction source is the value read from the slot by R, or a newly created
                // one when the slot holds the empty marker.
                Object remembered = composerImpl.R();
                k1.c_2 emptyMarker = k1.j.a;
                c0.k interactionSource = (c0.k) (remembered == emptyMarker ? FormatKt.createInteractionSource(composerImpl) : remembered);
                AppHomeState learnMore = onLearnMore;
                // The click lambda is rebuilt only when g reports that onLearnMore changed or the
                // slot is empty, and is then stored with o0 so later passes reuse the same
                // instance.
                boolean learnMoreChanged = composerImpl.g(learnMore);
                Object onClick = composerImpl.R();
                if (learnMoreChanged || onClick == emptyMarker) {
                    onClick = new HomeStateAction(learnMore, 6);
                    composerImpl.o0(onClick);
                }
                // The explainer is made clickable by passing the interaction source and the click
                // lambda to y.n_2.k as its modifier.
                i9_2.b(explainer, y.n_2.k(modifier, interactionSource, null, false, null, (Function0) onClick, 28), explainerColor, explainerSize, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                // q(true) closes the footer column before q(false) ends its branch.
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-141468904);
                composerImpl.q(false);
            }
            // Closes the outer row opened at the top.
            composerImpl.q(true);
        } else {
            // Path taken when U returns false: X runs and no nodes are emitted.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
