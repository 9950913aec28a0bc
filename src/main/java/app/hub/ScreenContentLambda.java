/*
 * Draws one of thirty fixed bodies each time invoke is called with a composer and an Integer flags
 * value; the int given at construction picks the body. Most bodies first derive a boolean from the
 * low two flag bits and pass it, with bit 0, to the composer's U. When U returns false they call X
 * and draw nothing. Ids 0 to 11 each draw one string through h1.s1_2.a (1 and 11 inside a node
 * bracketed by h0() and q(true)), 14 to 26 draw one string through i9_2.b, 12 and 13 hand off to
 * SettingsScreensKt, 27 draws an icon with a title, and 28 and every other id build a bracketed
 * node. Every path returns Unit.INSTANCE.
 */
package app.hub;

import app.ui.g3_2;
import app.ui.i9_2;

import app.image.ui.ImageState;
import app.ui2.SettingsScreensKt;

import app.insets.h2_2;

import k1.p2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.List;

import net.fenriria.app.R;

/**
 * Composable content lambdas for the hub login, account and membership screens; {@code classId} selects which body
 * {@link #invoke} renders.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Set once and never changed; any value outside 0 to 28, including negatives, falls to the
     * default branch and draws the membership benefits block.
     */
    public final int classId;

    /**
     * Stores the id as given with no range check, so an unknown id is not rejected here; invoke
     * routes it to the default body.
     */
    public ScreenContentLambda(int classId) {
        this.classId = classId;
    }

    // The first argument is ignored; only the class id is kept.
    public ScreenContentLambda(int ignored, int classId) {
        this.classId = classId;
    }

    /**
     * Both arguments are cast unchecked. composerArg must be a k1.k, and for every branch except
     * 12 and 13 also a k1.h0_2. flagsArg must be a non-null Integer. Otherwise a
     * ClassCastException or NullPointerException is thrown before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Ids 0 to 28 are listed explicitly and the default arm takes everything else, so adding a
        // new explicit case changes what that id draws.
        switch (this.classId) {
            case 0: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // changed starts true and is cleared only by the bit test below.
                boolean changed = true;
                // Only the low two bits of flags are tested. The pattern 0b10 (flags 2, 6, 10 and
                // so on) clears changed, while 0, 1 and 3 in those bits leave it true. For
                // example, flags = 2 gives U(0, false), flags = 3 gives U(1, true) and flags = 0
                // gives U(0, true).
                if ((flags & 3) == 2) {
                    changed = false;
                }
                // The drawing call runs only when U returns true; otherwise X is called instead
                // and nothing in this branch is drawn. Every gated case repeats this shape.
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Shows hub_login_email_placeholder, the same string that case 8 shows; all
                    // other arguments are fixed apart from the composer and the trailing int
                    // arguments.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_email_placeholder), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                // Returning here skips the shared return at the end of the method; only cases 12
                // and 13 break to reach that one.
                return Unit.INSTANCE;
            }
            case 1: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Cases 1 and 11 share this exact node-building sequence and differ only in
                    // the string resource drawn inside it.
                    e0.h0_2 modifier = h2_2.c;
                    y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.e, false);
                    // The composer's long T is folded to an int by Long.hashCode, which XORs the
                    // high 32 bits into the low 32. For T = 0x1_0000_0002 this gives 1 ^ 2 = 3.
                    // The result is passed later, boxed, together with a3.h_2.g.
                    int keyHash = Long.hashCode(((k1.h0_2) composer).T);
                    k1.m1_2 localMap = ((k1.h0_2) composer).m();
                    // The materialized modifier is computed from the composer before h0() is
                    // called, so it is built once per call whichever of the two following branches
                    // runs.
                    a2.p_2 materialized = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    ((k1.h0_2) composer).h0();
                    // The composer's S flag decides between l(factory) and r0(). Both paths then
                    // continue into the same k1.q.I calls, so the factory is handed over only on
                    // the S path.
                    if (((k1.h0_2) composer).S) {
                        ((k1.h0_2) composer).l(factory);
                    } else {
                        ((k1.h0_2) composer).r0();
                    }
                    // These five calls pass, in order, the measure policy, the local map, the
                    // boxed key hash, the a3.h_2.h entry and the materialized modifier, each keyed
                    // by a field of a3.h_2. They run after the branch on S and before the text is
                    // drawn.
                    k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    String label = a.a_2.I(composer, R.string.hub_login_password_entry);
                    p2_2 colorSchemeLocal = a1.a1_2.a;
                    // Draws hub_login_password_entry. Its color is f() on the composer's k lookup
                    // of a1.a1_2.a, passed with 0.85f to h2.v_2.b. It also passes 15 through
                    // vh.c_2.t and p3.k.e. The q(true) that follows pairs with the earlier h0().
                    h1.s1_2.a(label, null, h2.v_2.b(((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).f(), 0.85f), vh.c_2.t(15), p3.k.e, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    ((k1.h0_2) composer).q(true);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Same gated single-string shape as case 0 with only the resource changed;
                    // this is the onboarding nickname label, and case 3 shows its placeholder.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_onboarding_nickname_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_onboarding_nickname_placeholder), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Cases 4, 5 and 6 show the onboarding password label, its placeholder and the
                    // confirmation label, in that order of ids.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_onboarding_password_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_onboarding_password_placeholder), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_onboarding_confirm_password_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Email label; the matching email placeholder is drawn by both case 0 and case
                    // 8.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_email_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Matches case 0 line for line, so ids 0 and 8 always draw the same output.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_email_placeholder), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Cases 9 and 10 show the password-login label and placeholder, and case 11
                    // shows the email-code text inside a node.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_password_login_password_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_password_login_password_placeholder), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    e0.h0_2 modifier = h2_2.c;
                    y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.e, false);
                    int keyHash = Long.hashCode(((k1.h0_2) composer).T);
                    k1.m1_2 localMap = ((k1.h0_2) composer).m();
                    a2.p_2 materialized = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    ((k1.h0_2) composer).h0();
                    if (((k1.h0_2) composer).S) {
                        ((k1.h0_2) composer).l(factory);
                    } else {
                        ((k1.h0_2) composer).r0();
                    }
                    k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    // This string is the only difference between this node and case 1:
                    // hub_password_login_use_email_code replaces hub_login_password_entry, with
                    // the same color, 0.85f and 15 arguments.
                    String label = a.a_2.I(composer, R.string.hub_password_login_use_email_code);
                    p2_2 colorSchemeLocal = a1.a1_2.a;
                    h1.s1_2.a(label, null, h2.v_2.b(((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).f(), 0.85f), vh.c_2.t(15), p3.k.e, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    ((k1.h0_2) composer).q(true);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                k1.k composer = (k1.k) composerArg;
                ((Integer) flagsArg).intValue();
                // This branch has no flag test and no U/X gating. The Integer is unboxed but its
                // value is discarded, and k1.q.K(1) is passed as the second argument. The break
                // leads to the shared return at the end of the method.
                SettingsScreensKt.SpacerBox(composer, k1.q.K(1));
                break;
            }
            case 13: {
                k1.k composer = (k1.k) composerArg;
                ((Integer) flagsArg).intValue();
                // Same shape as case 12, delegating to SettingsScreensKt.LoadingIndicator instead.
                SettingsScreensKt.LoadingIndicator(composer, k1.q.K(1));
                break;
            }
            case 14: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Cases 14 to 26 all draw one string through i9_2.b with the same fixed
                    // arguments. This one is setting_general_cache_translated_images_clear; the
                    // rest are account dialog texts.
                    i9_2.b(a.a_2.I(composer, R.string.setting_general_cache_translated_images_clear), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // Cases 15 to 18 and 23 to 26 come in title/body pairs for unbinding xiaomi,
                    // weibo, wechat and qq, with each title id directly followed by its body id.
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_xiaomi_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_xiaomi_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_weibo_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_weibo_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // This is the delete confirmation body, but its title is case 22, so unlike
                    // the unbind pairs these two ids are not adjacent. The logout title and body
                    // are cases 20 and 21.
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_delete_confirm_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_logout_confirm_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_logout_confirm_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_delete_confirm_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_wechat_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_wechat_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_qq_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.hub_account_unbind_qq_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    // The icon is built by ImageState.buildReceiptLongIcon on every call that
                    // passes the U check, before the title string is read.
                    n2.f_2 receiptIcon = ImageState.buildReceiptLongIcon();
                    String title = a.a_2.I(composer, R.string.order_history_title);
                    p2_2 colorSchemeLocal = a1.a1_2.a;
                    // The icon and the order_history_title string are passed to g3_2.b together
                    // with null and the c() value from the composer's k lookup of a1.a1_2.a.
                    g3_2.b(receiptIcon, title, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).c(), composer, 0, 4);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    a2.m_2 modifierBase = a2.m_2.a;
                    // The row modifier starts from a2.m_2.a through e0.c_2.C. modifierBase is also
                    // the starting point of the divider modifier built further down.
                    a2.p_2 padded = e0.c_2.C(modifierBase, 0.0f, 4, 1);
                    // Case 28 and the default build their node with the policy from e0.w_2.a on
                    // e0.i_2.c and a2.b_2.m, whereas cases 1 and 11 use e0.q.d on a2.b_2.e.
                    e0.x_2 rowMeasurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int keyHash = Long.hashCode(((k1.h0_2) composer).T);
                    k1.m1_2 localMap = ((k1.h0_2) composer).m();
                    a2.p_2 materialized = a2.a_2.c(padded, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    ((k1.h0_2) composer).h0();
                    if (((k1.h0_2) composer).S) {
                        ((k1.h0_2) composer).l(factory);
                    } else {
                        ((k1.h0_2) composer).r0();
                    }
                    k1.q.I(a3.h_2.f, rowMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    ((k1.h0_2) composer).d0(-1536076501);
                    // Between a d0 call and the q(false) after the wechat title, three things are
                    // drawn in order: the alipay title, a divider and the wechat title. The final
                    // q(true) then pairs with h0().
                    SettingsScreensKt.SectionTitle(a.a_2.I(composer, R.string.pro_membership_payment_alipay), composer, 0);
                    a2.p_2 dividerModifier = e0.c_2.C(modifierBase, 16, 0.0f, 2);
                    p2_2 colorSchemeLocal = a1.a1_2.a;
                    // The divider color is f() from the composer's k lookup of a1.a1_2.a, passed
                    // with 0.08f through h2.v_2.b, the same call that builds the 0.85f text color
                    // in cases 1 and 11.
                    a1.d1.e(dividerModifier, h2.v_2.b(((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).f(), 0.08f), 0.0f, 0.0f, composer, 6, 12);
                    SettingsScreensKt.SectionTitle(a.a_2.I(composer, R.string.pro_membership_payment_wechat), composer, 0);
                    ((k1.h0_2) composer).q(false);
                    ((k1.h0_2) composer).q(true);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            default: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = true;
                if ((flags & 3) == 2) {
                    changed = false;
                }
                if (((k1.h0_2) composer).U(flags & 1, changed)) {
                    a2.m_2 modifierBase = a2.m_2.a;
                    // Unlike case 28, the row modifier comes from e0.c_2.A with 16; the rest of
                    // the node setup matches the other node-building cases.
                    a2.p_2 padded = e0.c_2.A(modifierBase, 16);
                    e0.x_2 rowMeasurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int keyHash = Long.hashCode(((k1.h0_2) composer).T);
                    k1.m1_2 localMap = ((k1.h0_2) composer).m();
                    a2.p_2 materialized = a2.a_2.c(padded, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    ((k1.h0_2) composer).h0();
                    if (((k1.h0_2) composer).S) {
                        ((k1.h0_2) composer).l(factory);
                    } else {
                        ((k1.h0_2) composer).r0();
                    }
                    k1.q.I(a3.h_2.f, rowMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    String title = a.a_2.I(composer, R.string.pro_membership_benefits_title);
                    p3.k fontWeight = p3.k.f;
                    long fontSize = vh.c_2.t(15);
                    p2_2 colorSchemeLocal = a1.a1_2.a;
                    // The benefits title is drawn before the list, with p3.k.f and 15 through
                    // vh.c_2.t. Its color is f() of the k lookup with no h2.v_2.b call, unlike
                    // cases 1 and 11.
                    i9_2.b(title, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).f(), fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // e0.c_2.g with 12 sits between the title and the first benefit row, while the
                    // rows themselves are separated by the same call with 10.
                    e0.c_2.g(h2_2.f(modifierBase, 12), composer);
                    // Five resource ids in display order. Adding or removing one changes only the
                    // loop count, because the last-row test reads getLastIndex of this same list.
                    List<Integer> benefitIds = vi.l_2.Q(new Integer[]{Integer.valueOf(R.string.pro_membership_benefit_1), Integer.valueOf(R.string.pro_membership_benefit_2), Integer.valueOf(R.string.pro_membership_benefit_3), Integer.valueOf(R.string.pro_membership_benefit_4), Integer.valueOf(R.string.pro_membership_benefit_5)});
                    ((k1.h0_2) composer).d0(1146450634);
                    // index tracks the position by hand. nextIndex is taken before the row is
                    // drawn and assigned after it, so with five ids index runs 0 to 4.
                    int index = 0;
                    for (Object benefitId : benefitIds) {
                        int nextIndex = index + 1;
                        // index only turns negative after more than Integer.MAX_VALUE increments
                        // wrap around, so with this five-element list the throwIndexOverflow path
                        // is never reached. That call throws by itself, and the throw null after
                        // it never executes.
                        if (index >= 0) {
                            SettingsScreensKt.CheckCircleRow(a.a_2.I(composer, ((Number) benefitId).intValue()), composer, 0);
                            // Spacer between rows, none after the last one.
                            if (index < CollectionsKt.getLastIndex(benefitIds)) {
                                ((k1.h0_2) composer).d0(1628113529);
                                // getLastIndex is 4 for five benefits, so indexes 0 to 3 each get
                                // this call with 10 and index 4 gets none: four gaps for five
                                // rows. Both arms call d0 with their own key and then q(false), so
                                // each pass is balanced whichever arm runs.
                                e0.c_2.g(h2_2.f(modifierBase, 10), composer);
                                ((k1.h0_2) composer).q(false);
                            } else {
                                ((k1.h0_2) composer).d0(1628191370);
                                ((k1.h0_2) composer).q(false);
                            }
                            // Advancing only inside the non-negative branch keeps index aligned
                            // with the element just drawn.
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ((k1.h0_2) composer).q(false);
                    ((k1.h0_2) composer).q(true);
                } else {
                    ((k1.h0_2) composer).X();
                }
                // Before this return, the q(false) after the loop pairs with the d0 call made
                // before it, and q(true) pairs with h0().
                return Unit.INSTANCE;
            }
        }
        // Reached only by cases 12 and 13, which break instead of returning.
        return Unit.INSTANCE;
    }
}
