/*
 * Gathers thirty small callbacks behind one two-argument invoke, with caseIndex choosing the
 * branch. Most branches take a composer and an Integer of changed flags. They either draw text,
 * icons or a card behind a skip check, or hand off to a named screen function; branch 0 builds a
 * row holding a weighted text column and a gradient badge box. A few branches work on plain values
 * instead: an offset-outside-bounds test, a per-file key, ascending and descending localized name
 * comparators, and a pair of indices read from a state object. Each branch casts its arguments, so
 * a caller must pass the types that branch expects.
 */
package app.ui2;

import app.ui.g3_2;
import app.ui.i9_2;

import a3.p2_2;

import app.biometric.AppUtils;
import app.coroutines.SubscriptionScreens;
import app.study.StudyProgressMenu;
import app.theme.AppColors;
import app.theme.AppGradient;
import app.ui.compose2.ComposeScreens;

import app.insets.h2_2;

import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

public final class ScreenContentLambda implements ij.e_2 {
    /**
     * Set at construction and never changed. Values 0–28 pick a case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int caseIndex;

    public ScreenContentLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int caseIndex = this.caseIndex;
        // A shared false value. It is the false arm of the shouldRun ternaries, and it is the
        // value case 19 returns unless that case finds the offset out of bounds.
        boolean result = false;
        // Every drawing branch returns this same unit value.
        ui.q unit = ui.q.a;
        switch (caseIndex) {
            case 0:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    // shouldRun is false only when the low two bits of changed are exactly 2. For
                    // example, changed 2 gives false, while 0, 1 and 3 give true; bit 0 is passed
                    // separately as forceFlag.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    p2_2 applier = composerImpl.a;
                    // When U returns false nothing is drawn, and X is called instead.
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        k1.p2_2 colorsLocal = a1.a1_2.a;
                        a1.z0_2 colors = (a1.z0_2) composerImpl.k(colorsLocal);
                        long textColor;
                        // The text color is picked once and used for both the title and the dimmed
                        // body: proTitleColor when i() is true, else the f() color. Each path
                        // opens a group with its own key and closes it with q(false) before the
                        // row starts.
                        if (((a1.z0_2) composerImpl.k(colorsLocal)).i()) {
                            composerImpl.d0(1845905098);
                            composerImpl.q(false);
                            a1.z0_2 palette = AppGradient.colorPalette;
                            jj.l_2.e(colors, "<this>");
                            textColor = AppColors.proTitleColor;
                        } else {
                            composerImpl.d0(1845906622);
                            textColor = ((a1.z0_2) composerImpl.k(colorsLocal)).f();
                            composerImpl.q(false);
                        }
                        // The 16 padding is applied only to the row's modifier; the badge box
                        // later starts again from baseModifier.
                        a2.m_2 baseModifier = a2.m_2.a;
                        a2.p_2 paddedModifier = e0.c_2.A(baseModifier, 16);
                        a2.f_2 verticalAlignment = a2.b_2.k;
                        // The row policy combines e0.i_2.a with vertical alignment a2.b_2.k.
                        e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composerImpl, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 rowLocals = composerImpl.m();
                        a2.p_2 rowModifier = a2.a_2.c(paddedModifier, composerImpl);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        // Every node follows the same order: h0, then l(nodeFactory) when S is
                        // true or r0 otherwise, then the measure policy, locals, key hash and
                        // modifier setters. Three nodes are opened (row, column, box), and the
                        // three q(true) calls below close them in reverse order.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setMeasurePolicy = a3.h_2.f;
                        k1.q.I(setMeasurePolicy, rowPolicy, composerImpl);
                        a3.f_2 setLocals = a3.h_2.e;
                        k1.q.I(setLocals, rowLocals, composerImpl);
                        Integer rowKey = rowKeyHash;
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, rowKey, composerImpl);
                        a3.e_2 updateKeyHash = a3.h_2.h;
                        k1.q.E(composerImpl, updateKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, rowModifier, composerImpl);
                        // The guard reports only a weight that is not above zero; the constant 1.0
                        // passes it.
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The column's modifier is built from this weight alone: weight 1.0 with
                        // the fill flag true.
                        e0.m1_2 weight = new e0.m1_2(1.0F, true);
                        // The column policy combines e0.i_2.c with horizontal alignment a2.b_2.m.
                        e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 columnLocals = composerImpl.m();
                        a2.p_2 columnModifier = a2.a_2.c(weight, composerImpl);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
                        k1.q.I(setLocals, columnLocals, composerImpl);
                        // This call replaces the inline key-hash set and update steps used for the
                        // row, with the same setters.
                        v9.a_2.t(columnKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash);
                        k1.q.I(setModifier, columnModifier, composerImpl);
                        String title = a.a_2.I(composerImpl, R.string.pro_membership_translation_card_title);
                        p3.k titleWeight = p3.k.f;
                        long titleSize = vh.c_2.t(15);
                        // The array is allocated here but filled only after the column closes;
                        // both slots must be set before it is turned into a list.
                        h2.v_2[] gradientColors = new h2.v_2[2];
                        // The title is drawn at size 15 with weight p3.k.f in the chosen text
                        // color.
                        i9_2.b(title, null, textColor, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0,
                                131026);
                        // The body string is fetched through stringAfterSpacer with baseModifier
                        // and 6. It is then drawn at size 13 and line height 18, in the title
                        // color at 0.75 alpha.
                        String body = StudyProgressMenu.stringAfterSpacer(baseModifier, 6, composerImpl, R.string.pro_membership_translation_card_body, composerImpl);
                        long bodySize = vh.c_2.t(13);
                        i9_2.b(body, null, h2.v_2.b(textColor, 0.75F), bodySize, null, null, 0L, null, null, vh.c_2.t(18), 0, false, 0,
                                0, null, null, composerImpl, 3072, 6, 130034);
                        // Closes the column, so the badge box that follows sits next to it inside
                        // the row.
                        composerImpl.q(true);
                        // The badge modifier is built from baseModifier using 52 for the size call
                        // and a shape from n0.f_2.a(12), so the row padding is not part of it.
                        a2.p_2 badgeModifier = e2.h_2.b(h2_2.l(baseModifier, 52), n0.f_2.a(12));
                        // The gradient runs from the status bar color at 0.35 alpha to
                        // proGradientEnd at 0.2 alpha, in that order in the list.
                        long startColor = h2.v_2.b(AppGradient.statusBarColor(colors), 0.35F);
                        gradientColors[0] = new h2.v_2(startColor);
                        long endColor = h2.v_2.b(AppColors.proGradientEnd, 0.2F);
                        gradientColors[1] = new h2.v_2(endColor);
                        List colorList = vi.l_2.Q(gradientColors);
                        // The two-color list becomes the brush passed to y.n_2.e as the badge
                        // background.
                        a2.p_2 backgroundModifier = y.n_2.e(badgeModifier, new h2.j0_2(colorList, null, 0L, 9187343241974906880L), null, 6);
                        // The box policy uses alignment a2.b_2.e with the flag false.
                        y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
                        int boxKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 boxLocals = composerImpl.m();
                        a2.p_2 boxModifier = a2.a_2.c(backgroundModifier, composerImpl);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
                        k1.q.I(setLocals, boxLocals, composerImpl);
                        v9.a_2.t(boxKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash);
                        k1.q.I(setModifier, boxModifier, composerImpl);
                        // The badge label is drawn at size 11 with weight p3.k.g in
                        // proBadgeTextColor, without the chosen text color.
                        String label = a.a_2.I(composerImpl, R.string.pro_membership_translation_card_icon_label);
                        long labelSize = vh.c_2.t(11);
                        p3.k labelWeight = p3.k.g;
                        i9_2.b(label, null, AppColors.proBadgeTextColor, labelSize, null, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                                199680, 0, 131026);
                        // The first q(true) closes the box; the second closes the row opened at
                        // the start.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 1:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    // Same skip rule as case 0; the ternary's false arm is the shared result,
                    // which is still false here.
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        String title = a.a_2.I(composer, R.string.setting);
                        long titleSize = vh.c_2.t(17);
                        // Draws the settings section title at size 17.
                        ComposeScreens.SectionTitle(title, true, new y3.o_2(titleSize), composer, 3120);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 2:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // Draws the icon from com.bumptech.glide.e_2.q() with an empty string as
                        // the description, where case 24 passes null.
                        g3_2.b(com.bumptech.glide.e_2.q(), "", null, 0L, composer, 48, 12);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 3:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // Cases 3 and 4 differ only in the drawable, compass here and refresh
                        // next. Each is tinted with the f() color read from a1.a1_2.a.
                        m2.c_2 painter = yh.a_2.K(R.drawable.compass, composer, 0);
                        k1.p2_2 colorsLocal = a1.a1_2.a;
                        long tint = ((a1.z0_2) ((k1.h0_2) composer).k(colorsLocal)).f();
                        y.n_2.c(painter, "", null, null, null, 0.0F, new h2.n_2(tint, 5), composer, 56, 60);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 4:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        m2.c_2 painter = yh.a_2.K(R.drawable.refresh, composer, 0);
                        k1.p2_2 colorsLocal = a1.a1_2.a;
                        long tint = ((a1.z0_2) ((k1.h0_2) composer).k(colorsLocal)).f();
                        y.n_2.c(painter, "", null, null, null, 0.0F, new h2.n_2(tint, 5), composer, 56, 60);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 5:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SettingsScreensKt.LanguageSettings(composer, k1.q.K(1));
                    return unit;
                }
            case 6:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SettingsScreensKt.ProHeroHeader(composer, k1.q.K(1));
                    return unit;
                }
            case 7:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SettingsScreensKt.ProgressBar(composer, k1.q.K(1));
                    return unit;
                }
            case 8:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    // Same hand-off pattern as the cases around it; only the target function
                    // changes.
                    SettingsScreensKt.ColorBox(composer, k1.q.K(1));
                    return unit;
                }
            case 9:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SettingsScreensKt.PaymentHeader(composer, k1.q.K(1));
                    return unit;
                }
            case 10:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SettingsScreensKt.NextArrowIcon(composer, k1.q.K(1));
                    return unit;
                }
            case 11:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    // Unlike cases 5–10, this one calls into SettingsProSectionKt rather than
                    // SettingsScreensKt.
                    SettingsProSectionKt.renderProBadge(composer, k1.q.K(1));
                    return unit;
                }
            case 12:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // The agreement title sets weight p3.k.g. The other plain text cases below
                        // pass a null weight, default colors and sizes, and zero extra flags.
                        i9_2.b(a.a_2.I(composer, R.string.subscription_dialog_title_agreement), null, 0L, 0L, null, p3.k.g,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 13:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // Cases 13 and 14 draw the payment success title and message as two
                        // separate text contents.
                        i9_2.b(a.a_2.I(composer, R.string.subscription_payment_success_title), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 14:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        i9_2.b(a.a_2.I(composer, R.string.subscription_payment_success_message), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 15:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // The order-history row takes its icon from qd.a_2.r(), a localized title,
                        // and the c() color read from a1.a1_2.a.
                        n2.f_2 icon = qd.a_2.r();
                        String title = a.a_2.I(composer, R.string.order_history_title);
                        k1.p2_2 colorsLocal = a1.a1_2.a;
                        h1.e0_2.b(icon, title, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorsLocal)).c(), composer, 0, 4);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 16:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    // Cases 16 and 17 hand off to the two subscription feature lists, in the same
                    // pattern as cases 5–11.
                    SubscriptionScreens.showFeatureList(composer, k1.q.K(1));
                    return unit;
                }
            case 17:
                {
                    k1.k composer = (k1.k) arg0;
                    ((Integer) arg1).getClass();
                    SubscriptionScreens.showServiceFeatureList(composer, k1.q.K(1));
                    return unit;
                }
            case 18:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    // Draws nothing; the only effect is calling X when U says to skip.
                    if (!composerImpl.U(forceFlag, shouldRun)) {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 19:
                {
                    // True when the packed offset lies outside the given bounds.
                    g2.b_2 offset = (g2.b_2) arg0;
                    // a and c bound the x coordinate, while b and d bound the y coordinate; a
                    // value equal to a bound counts as inside.
                    y3.k bounds = (y3.k) arg1;
                    // A null offset counts as inside, so result stays false.
                    if (offset != null) {
                        long packed = offset.a;
                        // x is stored as float bits in the high 32 bits and y in the low 32. For
                        // example, with bounds a=0, b=0, c=10, d=20, the offset (5, 30) passes the
                        // x test and fails y, giving true. A NaN coordinate fails every comparison
                        // and so counts as inside.
                        int xBits = (int) (packed >> 32);
                        if (!(Float.intBitsToFloat(xBits) < bounds.a) && !(Float.intBitsToFloat(xBits) > bounds.c)) {
                            // y is decoded only once x is already known to be inside.
                            int yBits = (int) (packed & 0xffffffffL);
                            if (Float.intBitsToFloat(yBits) < bounds.b || Float.intBitsToFloat(yBits) > bounds.d) {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                    }
                    return result;
                }
            case 20:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // Cases 20 through 23 draw a single localized string with all other text
                        // settings left at their defaults.
                        i9_2.b(a.a_2.I(composer, R.string.order_history_filter), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 21:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_title), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 22:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        i9_2.b(a.a_2.I(composer, R.string.local_selection_delete_confirm_title), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 23:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        i9_2.b(a.a_2.I(composer, R.string.local_selection_delete_confirm_message), null, 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 24:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : result;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        // Passes a null description, unlike case 2, which passes an empty string.
                        g3_2.b(ai.d_2.u(), null, null, 0L, composer, 48, 12);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 25:
                {
                    k1.k composer = (k1.k) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        m2.c_2 iconPainter = yh.a_2.K(R.drawable.ic_close, composer, 0);
                        String label = a.a_2.I(composer, R.string.local_selection_close);
                        k1.p2_2 colorsLocal = a1.a1_2.a;
                        // The close icon gets a localized label and the f() tint; the flag 8 here
                        // differs from the 48 used by the other g3_2 calls.
                        g3_2.a(iconPainter, label, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorsLocal)).f(), composer, 8, 4);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 26:
                {
                    ((Integer) arg0).intValue();
                    // The index in arg0 is unboxed and ignored, which throws on null.
                    FileObject file = (FileObject) arg1;
                    jj.l_2.e(file, "file");
                    // The key depends only on the file, so the same file at a different index
                    // gives the same value.
                    return file.stableStorageUri();
                }
            case 27:
                {
                    FileObject left = (FileObject) arg0;
                    FileObject right = (FileObject) arg1;
                    // Orders files ascending by localized name; case 28 swaps the names to sort
                    // descending.
                    return AppUtils.compareLocalized(left.getName(), right.getName());
                }
            case 28:
                {
                    FileObject left = (FileObject) arg0;
                    // The names are compared in reverse order to case 27, so the same pair gives
                    // the opposite sign.
                    return AppUtils.compareLocalized(((FileObject) arg1).getName(), left.getName());
                }
            default:
                {
                    // Any caseIndex outside 0–28 lands here and returns a two-element list:
                    // state.e.b.g() first, then state.e.c.g().
                    x1.a_2 source = (x1.a_2) arg0;
                    Integer[] indices = new Integer[2];
                    g0.y_2 state = (g0.y_2) arg1;
                    indices[0] = state.e.b.g();
                    indices[1] = state.e.c.g();
                    return vi.l_2.Q(indices);
                }
        }
    }

    /**
     * The first argument is dropped and only caseIndex is stored, so this behaves like the
     * one-argument constructor.
     */
    public ScreenContentLambda(int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
