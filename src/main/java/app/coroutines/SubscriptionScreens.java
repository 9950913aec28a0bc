/*
 * Renders the subscription and recharge screen as Compose-style functions that each take a
 * composer and a caller-supplied $changed bitmask. showSubscriptionScreen is the largest of them.
 * It resolves the recharge and hub-session view models and collects their state. It runs effects
 * keyed on the payment flags, then lays out a full-size gradient box whose content lambdas receive
 * that state, the validity label and the active summary. The other functions draw the account
 * header, plan cards, benefit tiles, feature lists, terms line and buttons.
 * showSubscriptionContent shares one PendingConfirmation between its card content and the terms
 * dialog, and resolveValidityText turns a backend label into localized validity text for the
 * header.
 */
package app.coroutines;

import app.tasks.z2_2;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.h1_2;
import app.ui.i9_2;
import app.ui.j2_2;
import app.ui.m2_2;
import app.ui.n5_2;
import app.ui.p0_2;
import app.ui.w0_2;
import app.ui.z0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.f1_2;

import app.filebrowser.ComposeBlocks;
import app.filebrowser.GlideImageLambda;
import app.filebrowser.ToastEffectLambda;
import app.filebrowser.UiUtils;
import app.home.LinkOpener;
import app.home2.AppHomeState;
import app.hub.TaskCoroutine;
import app.inject.ReaderViewModel;
import app.ui.compose.HubContentLambda;
import app.ui2.ComposeContentLambda2;
import app.ui2.ScreenContentLambda;
import app.ui2.SettingsContent;
import app.ui2.SettingsScreensKt;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.x1_2;

import h2.f0_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import k1.h0_2;
import k1.m1_2;
import k1.o2_2;
import k1.s1_2;
import k1.y0_2;

import app.dispatch.e0_2;
import app.dispatch.m0_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;
import net.fenriria.app.auth.hub.HubEmailDisplayKt;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;
import net.fenriria.app.ui.subscription.model.Commodity;

import y2.o0_2;

/**
 * Holds only static functions and no instance state, and it is declared abstract, so nothing
 * creates an instance of it.
 */
public abstract class SubscriptionScreens {
    /**
     * Draws the account header: an avatar, then a weighted column with the nickname, an optional
     * email, the balance and either two per-service validity lines or one membership line.
     * uiState.balance must be non-null, because it is formatted on every path that draws.
     */
    public static final void showAccountInfo(CommodityListState uiState, String headerValidUntilLabel,
            HubAuthSubscriptionSummary headerSummary, k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(365653507);
        // Each parameter gets a 3-bit slot above bit 0: uiState uses bits 1-3,
        // headerValidUntilLabel 4-6 and headerSummary 7-9. A value reported as changed contributes
        // 4, 32 or 256, and an unchanged one contributes 2, 16 or 128. These are OR'ed onto the
        // caller's $changed.
        int $dirty = $changed | ($composer2.i(uiState) ? 4 : 2) | ($composer2.g(headerValidUntilLabel) ? 32 : 16)
                | ($composer2.g(headerSummary) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot. If the caller passed 0 and all three
        // parameters were unchanged, $dirty is 2|16|128 = 146, the masked value equals 146 and the
        // second argument is false. Any changed slot makes it true. U weighs these two values to
        // decide whether the drawing branch or the else branch runs.
        if ($composer2.U($dirty & 1, ($dirty & 0x93) != 146)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            HubUserProfile profile = uiState.profile;
            BigDecimal balance = uiState.balance;
            // Stays null unless the profile carries an email that passes isDisplayableHubEmail
            // further down; null means no email line is drawn.
            String displayEmail = null;
            String avatarUrl = profile != null ? profile.getAvatar() : null;
            // The same fallback text feeds both service validity lines and the no-label case of
            // membershipText.
            String notSubscribed = a.a_2.I($composer2, R.string.subscription_membership_not_subscribed);
            // basicValid and proValid are always computed, even when only membershipText ends up
            // drawn. A null headerSummary gives null labels, so resolveValidityText falls back to
            // notSubscribed inside each service format.
            String basicValid = resolveValidityText(R.string.subscription_basic_valid_until,
                    headerSummary != null ? headerSummary.getBasicValidUntilLabel() : null, notSubscribed, $composer2);
            String proValid = resolveValidityText(R.string.subscription_pro_valid_until,
                    headerSummary != null ? headerSummary.getProValidUntilLabel() : null, notSubscribed, $composer2);
            String membershipText;
            // Mirrors the three-way choice in resolveValidityText, but always uses the pro-member
            // wording. A null label, or one for which sj.l_2.p0 is true, shows notSubscribed. A
            // lifetime label shows the lifetime string. Anything else is inserted into the
            // valid-until format. Each branch brackets its work with its own d0 key and q(false);
            // the lifetime branch instead hands its key and false to
            // UiUtils.buildTextAndRestoreState.
            if (headerValidUntilLabel == null || sj.l_2.p0(headerValidUntilLabel)) {
                $composer2.d0(-794265300);
                membershipText = a.a_2.H(R.string.setting_pro_member_valid_until, new Object[]{notSubscribed},
                        $composer2);
                $composer2.q(false);
            } else if (HubAuthSubscriptionSummary.Companion.isLifetimeLabel(headerValidUntilLabel)) {
                membershipText = UiUtils.buildTextAndRestoreState($composer2, -794258851,
                        R.string.setting_pro_member_valid_lifetime, $composer2, false);
            } else {
                $composer2.d0(-794256388);
                membershipText = a.a_2.H(R.string.setting_pro_member_valid_until,
                        new Object[]{headerValidUntilLabel}, $composer2);
                $composer2.q(false);
            }
            // True when either per-service label is present. For example, a summary with a basic
            // label and a null pro label gives true, so two lines are drawn and the pro line shows
            // notSubscribed in its format.
            boolean hasServiceMembership = (headerSummary != null ? headerSummary.getBasicValidUntilLabel() : null) != null
                    || (headerSummary != null ? headerSummary.getProValidUntilLabel() : null) != null;
            a2.m_2 companion = a2.m_2.a;
            // Row modifier: full width (1.0F) passed through e0.c_2.B with horizontalPadding and
            // spacing. The same spacing of 4 is reused later as the column gap.
            a2.p_2 intro$iv$iv$iv = h2_2.d(companion, 1.0F);
            float horizontalPadding = SmbUploadCallback.horizontalPadding;
            float spacing = 4;
            a2.p_2 gap$iv$iv$iv = e0.c_2.B(intro$iv$iv$iv, horizontalPadding, spacing);
            a2.f_2 verticalAlignment$iv$iv = a2.b_2.k;
            d2_2 measurePolicy$iv$iv = b2_2.a(e0.i_2.a, verticalAlignment$iv$iv, $composer2, 48);
            // The composite key hash in $composer2.T is a long and is folded to an int with
            // Long.hashCode before being applied to the node.
            int currentCompositeKeyHash$iv$iv = Long.hashCode($composer2.T);
            m1_2 compositionLocalMap$iv$iv = $composer2.m();
            a2.p_2 rowScopeInstance = a2.a_2.c(gap$iv$iv$iv, $composer2);
            a3.i_2.a0.getClass();
            a3.g_2 factory$iv$iv = a3.h_2.b;
            // Row node
            $composer2.h0();
            if ($composer2.S) {
                $composer2.l(factory$iv$iv);
            } else {
                $composer2.r0();
            }
            // The setter values are kept in locals so the nested column can apply the same set$iv2
            // to set$iv6 in the same order.
            a3.f_2 set$iv2 = a3.h_2.f;
            k1.q.I(set$iv2, measurePolicy$iv$iv, $composer2);
            a3.f_2 set$iv3 = a3.h_2.e;
            k1.q.I(set$iv3, compositionLocalMap$iv$iv, $composer2);
            Integer keyHash = currentCompositeKeyHash$iv$iv;
            a3.f_2 set$iv4 = a3.h_2.g;
            k1.q.I(set$iv4, keyHash, $composer2);
            a3.e_2 set$iv5 = a3.h_2.h;
            k1.q.E($composer2, set$iv5);
            a3.f_2 set$iv6 = a3.h_2.d;
            k1.q.I(set$iv6, rowScopeInstance, $composer2);
            // avatarUrl may be null when there is no profile; it is passed with a modifier built
            // from avatarSize and a rounded shape of avatarCornerRadius.
            q7.n_2.d(avatarUrl, e2.h_2.b(h2_2.l(companion, SmbUploadCallback.avatarSize),
                    n0.f_2.a(SmbUploadCallback.avatarCornerRadius)), y2.h_2.a, $composer2, 1572912);
            // A 10-unit spacer separates the avatar from the text column.
            e0.c_2.g(h2_2.o(companion, 10), $composer2);
            e0.g_2 gap2 = e0.i_2.g(spacing);
            // The weight is the literal 1.0F, so this check does not trigger. The column's parent
            // data is e0.m1_2 with weight 1.0 and the true flag.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 parentData$iv$iv$iv$iv = new e0.m1_2(1.0F, true);
            // Column measure policy with the 4-unit gap, a2.b_2.m alignment and flag 6.
            e0.x_2 columnMeasurePolicy = e0.w_2.a(gap2, a2.b_2.m, $composer2, 6);
            int columnKeyHash = Long.hashCode($composer2.T);
            m1_2 columnLocalMap = $composer2.m();
            a2.p_2 columnModifier = a2.a_2.c(parentData$iv$iv$iv$iv, $composer2);
            // Column node
            $composer2.h0();
            if ($composer2.S) {
                $composer2.l(factory$iv$iv);
            } else {
                $composer2.r0();
            }
            k1.q.I(set$iv2, columnMeasurePolicy, $composer2);
            k1.q.I(set$iv3, columnLocalMap, $composer2);
            // The column applies its key hash and key-hash setter through v9.a_2.t in one call,
            // but uses the same set$iv4 and set$iv5 values the row used directly.
            v9.a_2.t(columnKeyHash, $composer2, set$iv4, $composer2, set$iv5);
            k1.q.I(set$iv6, columnModifier, $composer2);
            String nickname;
            if (profile != null) {
                nickname = profile.getNickname();
            } else {
                nickname = null;
            }
            // A missing profile or nickname gives an empty string, so the text slot is always
            // filled and the column keeps its layout.
            String nicknameText = nickname == null ? "" : nickname;
            long nicknameSize = vh.c_2.t(12);
            // Nickname at size 12 in colors.f(). The trailing ints are flag masks for the
            // defaulted arguments and are identical for the nickname, balance and validity lines.
            i9_2.b(nicknameText, null, colors.f(), nicknameSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer2, 3072, 0, 131058);
            if (profile != null) {
                String it = profile.getEmail();
                // Both checks are needed: a null email and an email rejected by
                // isDisplayableHubEmail both leave displayEmail null.
                if (it != null && HubEmailDisplayKt.isDisplayableHubEmail(it)) {
                    displayEmail = it;
                }
            }
            if (displayEmail != null) {
                // Email at 0.65 alpha of colors.f() and size 11. Its call passes 2 and 1 where the
                // other lines pass 0, and different flag masks. The else branch opens and closes
                // an empty d0 group, so both outcomes have a group of their own.
                $composer2.d0(-2050133456);
                long emailSize = vh.c_2.t(11);
                i9_2.b(displayEmail, null, h2.v_2.b(colors.f(), 0.65F), emailSize, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, $composer2, 3072, 3120, 120818);
                $composer2.q(false);
            } else {
                $composer2.d0(-2049884123);
                $composer2.q(false);
            }
            // Balance is the localized label, a literal "¥" and the amount rounded to two decimals
            // with HALF_UP. For example, 12.345 becomes 12.35 and 7 becomes 7.00.
            String text = a.a_2.I($composer2, R.string.subscription_account_balance) + "¥"
                    + balance.setScale(2, RoundingMode.HALF_UP);
            long balanceSize = vh.c_2.t(12);
            i9_2.b(text, null, colors.f(), balanceSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer2, 3072, 0, 131058);
            // With a service membership the two per-service lines replace the single membership
            // line. Both styles use 0.72 alpha and size 11.
            if (hasServiceMembership) {
                $composer2.d0(-2049595916);
                long basicSize = vh.c_2.t(11);
                i9_2.b(basicValid, null, h2.v_2.b(colors.f(), 0.72F), basicSize, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, $composer2, 3072, 0, 131058);
                long proSize = vh.c_2.t(11);
                i9_2.b(proValid, null, h2.v_2.b(colors.f(), 0.72F), proSize, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, $composer2, 3072, 0, 131058);
                $composer2.q(false);
            } else {
                $composer2.d0(-2049212415);
                long membershipSize = vh.c_2.t(11);
                i9_2.b(membershipText, null, h2.v_2.b(colors.f(), 0.72F), membershipSize, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, $composer2, 3072, 0, 131058);
                $composer2.q(false);
            }
            // These two q(true) calls pair with the two h0 calls above, closing the column first
            // and then the row.
            $composer2.q(true);
            $composer2.q(true);
        } else {
            $composer2.X();
        }
        // Stores a z2_2 built from the same three arguments and the caller's original $changed,
        // not $dirty. z2_2 is also built at the end of showSubscriptionScreen, with a different
        // trailing int of 21 instead of 20.
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new z2_2(uiState, headerValidUntilLabel, headerSummary, $changed, 20);
        }
    }

    /**
     * Draws a checkbox image followed by agreement text in which the terms-of-service and privacy
     * phrases are coloured, decorated and annotated for clicks.
     */
    public static final void showTermsAgreement(boolean isChecked, ij.c_2 onCheckedChange, ij.c_2 onLinkClick,
            k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-1419698410);
        // isChecked occupies slot bits 1-3 (4 if changed, 2 if not), onCheckedChange bits 4-6 and
        // onLinkClick bits 7-9. The skip test that follows uses the same 0x93 and 146 arithmetic
        // as the account header.
        int $dirty = ($composer2.h(isChecked) ? 4 : 2) | $changed | ($composer2.i(onCheckedChange) ? 32 : 16)
                | ($composer2.i(onLinkClick) ? 256 : 128);
        if ($composer2.U($dirty & 1, ($dirty & 0x93) != 146)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            long blue = f0_2.d(4278221567L);
            String fullText = a.a_2.I($composer2, R.string.subscription_agreement_text);
            String termsOfService = a.a_2.I($composer2, R.string.subscription_term_of_service);
            String privacyPolicy = a.a_2.I($composer2, R.string.subscription_term_of_privacy);
            // The whole localized sentence is appended first, and the link ranges are then located
            // inside it. Each link therefore works only if its phrase appears verbatim in
            // fullText.
            l3.d_2 builder = new l3.d_2();
            builder.d(fullText);
            int termsStart = sj.l_2.n0(fullText, termsOfService, 0, false, 6);
            w3.l_2 linkDecoration = w3.l_2.c;
            // A negative index means the phrase was not found. The sentence is then still shown,
            // but without the styling or annotation for that link.
            if (termsStart >= 0) {
                builder.b(new e0_2(blue, 0L, null, null, null, null, null, 0L, null, null, null, 0L, linkDecoration,
                        null, 61438), termsStart, termsOfService.length() + termsStart);
                // The tag "TERMS" with value "terms_of_service" marks the range. The click lambda
                // built later receives annotatedString together with onLinkClick, so these strings
                // are what identify the link.
                builder.a(termsStart, termsOfService.length() + termsStart, "TERMS", "terms_of_service");
            }
            // The privacy phrase is handled the same way, with its own search from 0 and the tag
            // "PRIVACY" with value "privacy_policy". The two ranges are independent and could
            // overlap if the phrases overlap in the text.
            int privacyStart = sj.l_2.n0(fullText, privacyPolicy, 0, false, 6);
            if (privacyStart >= 0) {
                builder.b(new e0_2(blue, 0L, null, null, null, null, null, 0L, null, null, null, 0L, linkDecoration,
                        null, 61438), privacyStart, privacyPolicy.length() + privacyStart);
                builder.a(privacyStart, privacyPolicy.length() + privacyStart, "PRIVACY", "privacy_policy");
            }
            // The builder is frozen into annotatedString, which is later compared to decide
            // whether the click lambda must be rebuilt.
            l3.g_2 annotatedString = builder.j();
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 parentData$iv$iv = h2_2.d(companion, 1.0F);
            // The row fills the width, using the e0.i_2.e arrangement and a2.b_2.k alignment.
            d2_2 measurePolicy$iv$iv = b2_2.a(e0.i_2.e, a2.b_2.k, $composer2, 54);
            int currentCompositeKeyHash$iv$iv = Long.hashCode($composer2.T);
            m1_2 compositionLocalMap$iv$iv = $composer2.m();
            a2.p_2 rowScopeInstance = a2.a_2.c(parentData$iv$iv, $composer2);
            a3.i_2.a0.getClass();
            a3.g_2 factory$iv$iv = a3.h_2.b;
            $composer2.h0();
            if ($composer2.S) {
                $composer2.l(factory$iv$iv);
            } else {
                $composer2.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy$iv$iv, $composer2);
            k1.q.I(a3.h_2.e, compositionLocalMap$iv$iv, $composer2);
            Integer keyHash = currentCompositeKeyHash$iv$iv;
            k1.q.I(a3.h_2.g, keyHash, $composer2);
            k1.q.E($composer2, a3.h_2.h);
            k1.q.I(a3.h_2.d, rowScopeInstance, $composer2);
            // The image switches between the checked and empty checkbox drawables on every
            // recomposition, following isChecked.
            m2.c_2 painterResource = yh.a_2.K(isChecked ? R.drawable.checkbox_check : R.drawable.checkbox_empty,
                    $composer2, 0);
            a2.p_2 modifier$iv = h2_2.l(companion, 20);
            Object rememberedSource = $net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The interaction source is created only when the stored value is the k1.j.a marker,
            // so the same instance is reused across recompositions.
            c0.k interactionSource = (c0.k) (rememberedSource == empty ? v9.a_2.l($composer2) : rememberedSource);
            // The click lambda is rebuilt when onCheckedChange's slot reads 32 or isChecked's slot
            // reads 4. For example, flipping isChecked gives ($dirty & 0xe) == 4, so the new w0_2
            // captures the current value instead of an old one.
            int invalid$iv = (($dirty & 0x70) == 32 ? 1 : 0) | (($dirty & 0xe) == 4 ? 1 : 0);
            Object it$iv = $net.fenriria.app.R();
            if (invalid$iv != 0 || it$iv == empty) {
                it$iv = new w0_2(onCheckedChange, isChecked, 2);
                $composer2.o0(it$iv);
            }
            y.n_2.c(painterResource, null,
                    y.n_2.k(modifier$iv, interactionSource, null, false, null, (ij.a_2) it$iv, 28), null, null, 0.0F,
                    null, $composer2, 56, 120);
            // An 8-unit spacer sits between the checkbox and the text.
            e0.c_2.g(h2_2.o(companion, 8), $composer2);
            long fontSize = vh.c_2.t(11);
            p3.k fontWeight = p3.k.d;
            long textColor = h2.v_2.b(colors.f(), 0.65F);
            // Text style: 0.65 alpha of colors.f(), size 11 and weight p3.k.d. The remaining
            // fields are left at defaults by the 16777208 mask.
            m0_2 style$iv$iv = new m0_2(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208);
            // The link handler is rebuilt when annotatedString differs or onLinkClick's slot bits
            // equal 256. Otherwise the stored a0.a_2 is reused.
            boolean invalidLink = $composer2.g(annotatedString) | ($dirty & 0x380) == 256;
            Object it$iv2 = $net.fenriria.app.R();
            if (invalidLink || it$iv2 == empty) {
                it$iv2 = new a0.a_2(annotatedString, onLinkClick, 19);
                $composer2.o0(it$iv2);
            }
            o0.q.c(annotatedString, null, style$iv$iv, false, 0, 0, null, (ij.c_2) it$iv2, $composer2, 0, 122);
            $composer2.q(true);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // m2_2 captures the same three arguments and the original $changed.
            endRestartGroup.d = new m2_2(isChecked, onCheckedChange, onLinkClick, $changed);
        }
    }

    /**
     * benefitRes is used as an index, not a drawable id. Values 2 to 7 pick benefit_2 to
     * benefit_7, and any other int, including 1, 0 or a negative number, picks benefit_1. textRes
     * is passed on unchanged to the tile content.
     */
    public static final void showBenefitItem(int benefitRes, int textRes, k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-765108436);
        // Both arguments are ints compared through e. benefitRes uses slot bits 1-3 and textRes
        // bits 4-6.
        int $dirty = ($composer2.e(benefitRes) ? 4 : 2) | $changed | ($composer2.e(textRes) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of the two slots. With a caller $changed of 0 and both
        // values unchanged, 2|16 = 18 matches, so the second argument is false.
        if ($composer2.U($dirty & 1, ($dirty & 0x13) != 18)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            int iconRes;
            switch (benefitRes) {
                case 2:
                    iconRes = R.drawable.benefit_2;
                    break;
                case 3:
                    iconRes = R.drawable.benefit_3;
                    break;
                case 4:
                    iconRes = R.drawable.benefit_4;
                    break;
                case 5:
                    iconRes = R.drawable.benefit_5;
                    break;
                case 6:
                    iconRes = R.drawable.benefit_6;
                    break;
                case 7:
                    iconRes = R.drawable.benefit_7;
                    break;
                default:
                    iconRes = R.drawable.benefit_1;
                    break;
            }
            // Tile of benefitItemWidth by benefitItemHeight with benefitItemCornerRadius corners,
            // a background of colors.g() at 0.08 alpha, and MessageLambda content holding the
            // chosen icon, the text and the colors.
            d1.d(h2_2.f(h2_2.o(a2.m_2.a, SmbUploadCallback.benefitItemWidth), SmbUploadCallback.benefitItemHeight),
                    n0.f_2.a(SmbUploadCallback.benefitItemCornerRadius), h2.v_2.b(colors.g(), 0.08F), 0,
                    u1.e_2.e(1967267113, new MessageLambda(iconRes, textRes, colors), $composer2), $composer2, 1769478,
                    24);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // GlideImageLambda carries both ints and the original $changed, with 2 as its last
            // argument.
            endRestartGroup.d = new GlideImageLambda(benefitRes, textRes, $changed, 2);
        }
    }

    /**
     * Feature card for the recharge side. It has no data parameters, so its skip test depends only
     * on $changed. A caller passing 0 makes the second argument false.
     */
    public static final void showFeatureList(k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(1041614024);
        if ($composer2.U($changed & 1, $changed != 0)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            // Six string ids in fixed display order. The first three are the same as in
            // showServiceFeatureList.
            List features = vi.l_2.Q(new Integer[]{Integer.valueOf(R.string.subscription_translation_using_deepseek_ai),
                    Integer.valueOf(R.string.subscription_comic_translate_feature),
                    Integer.valueOf(R.string.subscription_streaming_translation_speed),
                    Integer.valueOf(R.string.subscription_cache_policy_saving),
                    Integer.valueOf(R.string.subscription_testing_period_discount),
                    Integer.valueOf(R.string.subscription_premium_member_discount)});
            // Full-width card with horizontal padding only, cardCornerRadius and colors.h().
            // BenefitSectionContent gets variant 1 here and variant 0 in showServiceFeatureList.
            d1.d(e0.c_2.C(h2_2.d(a2.m_2.a, 1.0F), SmbUploadCallback.horizontalPadding, 0.0F, 2),
                    n0.f_2.a(SmbUploadCallback.cardCornerRadius), colors.h(), 2,
                    u1.e_2.e(-2122248213, new BenefitSectionContent(features, colors, 1), $composer2), $composer2,
                    1769478, 24);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenContentLambda($changed, 16);
        }
    }

    /**
     * Draws one selectable plan card. isPro chooses the wider width, isSelected chooses the
     * background, the border and an extra modifier, and onClick is attached to the card's
     * clickable modifier.
     */
    public static final void showPlanOption(Commodity commodity, boolean isPro, boolean isSelected, ij.a_2 onClick,
            k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(276917655);
        // There are four slots: commodity uses bits 1-3, isPro 4-6, isSelected 7-9 and onClick
        // 10-12.
        int $dirty = $changed | ($composer2.g(commodity) ? 4 : 2) | ($composer2.h(isPro) ? 32 : 16)
                | ($composer2.h(isSelected) ? 256 : 128) | ($composer2.i(onClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 and bits 1, 4, 7 and 10. All four unchanged gives 2+16+128+1024 =
        // 1170, which makes the second argument false.
        if ($composer2.U($dirty & 1, ($dirty & 0x493) != 1170)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            // gold is used both as the selected border colour and inside CommodityCard, so the
            // border and the card content share one accent.
            long gold = f0_2.d(4294929259L);
            long selectedBg = h2.v_2.b(colors.g(), 0.12F);
            float cardWidth = isPro ? SmbUploadCallback.proPlanWidth : SmbUploadCallback.planWidth;
            // A selected card uses colors.g() at 0.12 alpha. An unselected card uses the card
            // colour colors.h().
            long bg = !isSelected ? colors.h() : selectedBg;
            long borderColor = isSelected ? gold : h2.v_2.l;
            a2.p_2 companion = a2.m_2.a;
            // The size comes first. Only unselected cards then get e2.h_2.h with 4 and the plan
            // corner shape, while selected cards add nothing. A 2-unit border in borderColor is
            // applied on top, and the clickable modifier last.
            a2.p_2 sizeModifier = h2_2.f(h2_2.o(companion, cardWidth), SmbUploadCallback.planHeight)
                    .e(!isSelected ? e2.h_2.h(companion, 4, n0.f_2.a(SmbUploadCallback.planCornerRadius), false, 28)
                            : companion);
            float cornerRadius = SmbUploadCallback.planCornerRadius;
            a2.p_2 borderModifier = y.n_2.h(sizeModifier, 2, borderColor, n0.f_2.a(cornerRadius));
            Object it$iv = $net.fenriria.app.R();
            // This interaction source has no invalidation keys. It is created once, when the
            // stored value is the k1.j.a marker, and then kept.
            d1.d(y.n_2.k(borderModifier, (c0.k) (it$iv == k1.j.a ? v9.a_2.l($composer2) : it$iv), null, false, null,
                    onClick, 28), n0.f_2.a(cornerRadius), bg, 0,
                    u1.e_2.e(-800894252, new CommodityCard(isPro, commodity, isSelected, gold, colors), $composer2),
                    $composer2, 1769472, 24);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // CommodityRow captures the four arguments and the original $changed.
            endRestartGroup.d = new CommodityRow(commodity, isPro, isSelected, onClick, $changed);
        }
    }

    /**
     * Draws the subscription card and the terms dialog. It passes the payment callbacks, the view
     * models and the navigation state into the card content, and keeps one PendingConfirmation and
     * one scope for the whole call site.
     */
    public static final void showSubscriptionContent(AppHomeState appHomeState, ReaderViewModel appViewModel,
            SubscriptionRechargeViewModel viewModel, CommodityListState uiState, ij.c_2 onWeChatPayment,
            ij.c_2 onAlipayPayment, k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-1694628866);
        // There are six slots, in parameter order, from bits 1-3 up to 16-18. Slot values 4, 32,
        // 256, 2048, 16384 and 131072 mean changed.
        int $dirty = $changed | ($composer2.g(appHomeState) ? 4 : 2) | ($composer2.i(appViewModel) ? 32 : 16)
                | ($composer2.i(viewModel) ? 256 : 128) | ($composer2.i(uiState) ? 2048 : 1024)
                | ($composer2.i(onWeChatPayment) ? 16384 : 8192) | ($composer2.i(onAlipayPayment) ? 131072 : 65536);
        // With all six unchanged, the sum 2+16+128+1024+8192+65536 = 74898 equals the masked
        // value, which makes the second argument false.
        if ($composer2.U($dirty & 1, (0x12493 & $dirty) != 74898)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            Object context = $composer2.k(c.l_2.a);
            // activity stays null when the composition-local context is not a b.p_2. The card
            // content receives whatever this resolves to.
            b.p_2 activity = context instanceof b.p_2 ? (b.p_2) context : null;
            Object it$iv = $net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // PendingConfirmation is created only on first use and kept. The card content and
            // showTermsDialog receive this same instance, which is how the two share confirmation
            // state.
            if (it$iv == empty) {
                it$iv = new PendingConfirmation();
                $composer2.o0(it$iv);
            }
            PendingConfirmation pending = (PendingConfirmation) it$iv;
            Object it$iv2 = $net.fenriria.app.R();
            // The scope is built from k1.q.p(yi.i_2.a) once and reused afterwards; it is handed
            // only to the card content.
            if (it$iv2 == empty) {
                it$iv2 = k1.q.p(yi.i_2.a, $composer2);
                $composer2.o0(it$iv2);
            }
            uj.y_2 scope = (uj.y_2) it$iv2;
            // An empty group is opened and closed immediately, so the slot structure here is the
            // same on every recomposition.
            $composer2.d0(-1641754460);
            $composer2.q(false);
            d1.d(e0.c_2.C(h2_2.d(a2.m_2.a, 1.0F), SmbUploadCallback.horizontalPadding, 0.0F, 2),
                    n0.f_2.a(SmbUploadCallback.cardCornerRadius), colors.h(), 2,
                    u1.e_2.e(934647841, new SubscriptionCardContent(uiState, onWeChatPayment, colors, activity, scope,
                            pending, viewModel, appViewModel, appHomeState, onAlipayPayment), $composer2),
                    $composer2, 1769478, 24);
            // The two LinkOpener lambdas are rebuilt when appViewModel's slot reads 32, or when i
            // reports appViewModel as changed, or when appHomeState's slot reads 4. Otherwise the
            // stored instances are kept.
            int appViewModelBits = $dirty & 0x70;
            int appViewModelChanged = appViewModelBits != 32 && !$composer2.i(appViewModel) ? 0 : 1;
            int appHomeStateBits = $dirty & 0xe;
            int invalid$iv$iv$iv = appViewModelChanged | (appHomeStateBits == 4 ? 1 : 0);
            Object it$iv4 = $net.fenriria.app.R();
            if (invalid$iv$iv$iv != 0 || it$iv4 == empty) {
                // The trailing 3 and 4 distinguish the two LinkOpener instances passed to the
                // terms dialog. The first goes in the linkOpener position and the second in the
                // final lambda position.
                it$iv4 = new LinkOpener(appViewModel, appHomeState, 3);
                $composer2.o0(it$iv4);
            }
            ij.a_2 linkOpener = (ij.a_2) it$iv4;
            int invalid$iv$iv$iv2 = (appViewModelBits != 32 && !$composer2.i(appViewModel) ? 0 : 1)
                    | (appHomeStateBits == 4 ? 1 : 0);
            Object it$iv5 = $net.fenriria.app.R();
            if (invalid$iv$iv$iv2 != 0 || it$iv5 == empty) {
                it$iv5 = new LinkOpener(appViewModel, appHomeState, 4);
                $composer2.o0(it$iv5);
            }
            // The dialog is composed after the card, as a sibling, using the same pending object
            // the card writes to.
            SubscriptionDialogs.showTermsDialog(pending, linkOpener, (ij.a_2) it$iv5, $composer2, 8);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new j2_2(appHomeState, appViewModel, viewModel, uiState, onWeChatPayment,
                    onAlipayPayment, $changed);
        }
    }

    /**
     * Writes url into pendingQuery first and then calls j6.a0_2.c with the nav controller and the
     * "webview" route. The view model field is the only place this code stores url.
     */
    public static final void loadWebPage(ReaderViewModel $this$loadWebPage, AppHomeState appHomeState, String url) {
        $this$loadWebPage.pendingQuery = url;
        j6.a0_2.c(appHomeState.navController, "webview");
    }

    /**
     * Draws a rounded button of height buttonHeight with optional icon content. The third argument
     * to d1.c is !enabled.
     */
    public static final void showSubscriptionButton(long bgColor, String text, Integer iconRes, boolean enabled,
            a2.p_2 modifier, ij.a_2 onClick, k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-385930473);
        // bgColor never gets slot bits here, so slot 1 holds only what the caller supplies. text
        // fills slot 2 with 32 or 16.
        int $dirty = ($composer2.g(text) ? 32 : 16) | $changed;
        // iconRes is compared only when the caller left bits 0x180 empty, and modifier only when
        // bits 0x6000 are empty. Otherwise the caller's own bits for those slots are kept as they
        // are. enabled and onClick are always compared.
        int $dirty2 = (($changed & 0x180) == 0 ? $dirty | ($composer2.g(iconRes) ? 256 : 128) : $dirty)
                | ($composer2.h(enabled) ? 2048 : 1024);
        int $dirty3 = (($changed & 0x6000) == 0 ? $dirty2 | ($composer2.g(modifier) ? 16384 : 8192) : $dirty2)
                | ($composer2.i(onClick) ? 131072 : 65536);
        // Because slot 1 is never filled here, a caller passing 0 leaves bit 1 clear. The masked
        // value then cannot reach 74898, and the second argument stays true.
        if ($composer2.U($dirty3 & 1, (0x12493 & $dirty3) != 74898)) {
            h1_2 buttonColors = p0_2.a(bgColor, 0L, 0L, 0L, $composer2, 6, 14);
            n0.e_2 shape = n0.f_2.a(20);
            // $dirty3 >> 15 & 0xe moves onClick's slot bits (16-18) down to bits 1-3, making it
            // the first slot of the callee's flags; 0x30000000 is OR'ed on.
            d1.c(onClick, h2_2.f(modifier, SmbUploadCallback.buttonHeight), !enabled, null, shape, null, buttonColors,
                    null, u1.e_2.e(-2110692057, new ComposeBlocks(iconRes, text, enabled), $composer2), $composer2,
                    $dirty3 >> 15 & 0xe | 0x30000000, 344);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // ButtonLambda captures all six values and the original $changed.
            endRestartGroup.d = new ButtonLambda(bgColor, text, iconRes, enabled, modifier, onClick, $changed);
        }
    }

    /**
     * Screen root. It resolves the view models, collects the recharge uiState and the active hub
     * summary, runs the effects, lays out the gradient box with its three content lambdas, then
     * composes the subscribe button beside it.
     */
    public static final void showSubscriptionScreen(AppHomeState appHomeState, ReaderViewModel appViewModel,
            SubscriptionRechargeViewModel subscriptionRechargeViewModel, k1.k $composer, int $changed) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(appViewModel, "appViewModel");
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(516804138);
        // OR'ing 0x80 gives the third slot (subscriptionRechargeViewModel) the unchanged value 128
        // whatever the caller passed. Both branches below then clear 0x380 from $dirty.
        int $changed3 = $changed | ($composer2.g(appHomeState) ? 4 : 2) | ($composer2.g(appViewModel) ? 32 : 16) | 0x80;
        SubscriptionRechargeViewModel resultViewModel;
        if ($composer2.U($changed3 & 1, ($changed3 & 0x93) != 146)) {
            $composer2.Z();
            int $dirty;
            SubscriptionRechargeViewModel subscriptionRechargeViewModel2;
            // The caller's view model is kept only when bit 0 of $changed is set and C() is false.
            // Otherwise one is resolved from the ViewModelStoreOwner.
            if (($changed & 1) != 0 && !$composer2.C()) {
                $composer2.X();
                $dirty = $changed3 & ~0x380;
                subscriptionRechargeViewModel2 = subscriptionRechargeViewModel;
            } else {
                f1_2 owner$iv = g6.a_2.a($composer2);
                // Without a ViewModelStoreOwner this throws IllegalStateException; it does not
                // fall back to the parameter.
                if (owner$iv == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                mi.e_2 factory$iv = kc.a_2.s(owner$iv, $composer2);
                // Creation extras come from the owner when it is an androidx.lifecycle.k, and are
                // f6.a_2.b otherwise.
                f6.c_2 extras$iv = owner$iv instanceof androidx.lifecycle.k
                        ? ((androidx.lifecycle.k) owner$iv).getDefaultViewModelCreationExtras() : f6.a_2.b;
                subscriptionRechargeViewModel2 = (SubscriptionRechargeViewModel) com.facebook.imagepipeline.nativecode.b_2
                        .M(jj.z_2.a(SubscriptionRechargeViewModel.class), owner$iv, factory$iv, extras$iv, $composer2);
                $dirty = $changed3 & ~0x380;
            }
            $composer2.r();
            // state$iv holds the collected CommodityListState. Every effect handler and content
            // lambda below receives this holder and reads .getValue() from it.
            y0_2 state$iv = k1.q.n(subscriptionRechargeViewModel2.uiState, $composer2);
            f1_2 owner$iv2 = g6.a_2.a($composer2);
            if (owner$iv2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 factory$iv2 = kc.a_2.s(owner$iv2, $composer2);
            f6.c_2 extras$iv2 = owner$iv2 instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) owner$iv2).getDefaultViewModelCreationExtras() : f6.a_2.b;
            // HubSessionViewModel is resolved from the owner the same way. Only its
            // getAuthSubscriptionSummary stream is collected.
            o2_2 collectAsStateWithLifecycle = k1.q.n(((HubSessionViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(jj.z_2.a(HubSessionViewModel.class), owner$iv2, factory$iv2, extras$iv2, $composer2))
                    .getAuthSubscriptionSummary(), $composer2);
            HubAuthSubscriptionSummary headerSummary = (HubAuthSubscriptionSummary) collectAsStateWithLifecycle.getValue();
            String validUntilLabel;
            // An inactive summary counts as absent. validUntilLabel is set only when the summary
            // exists and isActive() is true.
            if (headerSummary != null) {
                if (!headerSummary.isActive()) {
                    headerSummary = null;
                }
                if (headerSummary != null) {
                    validUntilLabel = headerSummary.getValidUntilLabel();
                } else {
                    validUntilLabel = null;
                }
            } else {
                validUntilLabel = null;
            }
            // The summary is read again with the same active-only rule, so headerSummary2 is
            // non-null exactly when validUntilLabel came from a summary.
            HubAuthSubscriptionSummary headerSummary2 =
                    (HubAuthSubscriptionSummary) collectAsStateWithLifecycle.getValue();
            if (headerSummary2 == null || !headerSummary2.isActive()) {
                headerSummary2 = null;
            }
            Context context = (Context) $composer2.k(AndroidCompositionLocals_androidKt.b);
            String successPaymentText = a.a_2.I($composer2, R.string.subscription_msg_payment_success);
            String successBalanceText = a.a_2.I($composer2, R.string.subscription_balance_purchase_success);
            // The init effect lambda is rebuilt when appViewModel's slot reads 32 or the resolved
            // view model reports a change. It is passed to k1.q.f with the constant key ui.q.a.
            boolean invalid$iv = ($dirty & 0x70) == 32 | $composer2.i(subscriptionRechargeViewModel2);
            Object it$iv = $net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (invalid$iv || it$iv == empty) {
                it$iv = new androidx.lifecycle.r_2(appViewModel, subscriptionRechargeViewModel2, null, 4);
                $composer2.o0(it$iv);
            }
            ij.e_2 initEffect = (ij.e_2) it$iv;
            ui.q unit$iv = ui.q.a;
            k1.q.f(initEffect, unit$iv, $composer2);
            // ContextLaunchEffect is rebuilt only when the context object changes, and it is also
            // keyed on ui.q.a.
            boolean contextChanged = $composer2.i(context);
            Object it$iv1 = $net.fenriria.app.R();
            if (contextChanged || it$iv1 == empty) {
                it$iv1 = new ContextLaunchEffect(context, null, 0);
                $composer2.o0(it$iv1);
            }
            k1.q.f((ij.e_2) it$iv1, unit$iv, $composer2);
            // The payment-success effect is keyed on the paymentSuccess flag and the localized
            // text, so a new flag value re-keys it. Its handler is rebuilt when the state holder,
            // the context or the text changes.
            Boolean isPaymentSuccess = ((CommodityListState) state$iv.getValue()).paymentSuccess;
            boolean invalid$iv2 = $composer2.g(state$iv) | $composer2.i(context) | $composer2.g(successPaymentText);
            Object it$iv2 = $net.fenriria.app.R();
            if (invalid$iv2 || it$iv2 == empty) {
                it$iv2 = new ToastEffectLambda(context, successPaymentText, state$iv, null, 3);
                $composer2.o0(it$iv2);
            }
            k1.q.g(isPaymentSuccess, successPaymentText, (ij.e_2) it$iv2, $composer2);
            // The balance-purchase effect follows the same pattern with balancePurchaseSuccess.
            // Its handler also captures the view model, so a new view model instance rebuilds it
            // as well.
            Boolean isBalancePurchase = ((CommodityListState) state$iv.getValue()).balancePurchaseSuccess;
            boolean invalid$iv3 = $composer2.g(state$iv) | $composer2.i(context) | $composer2.g(successBalanceText)
                    | $composer2.i(subscriptionRechargeViewModel2);
            Object it$iv3 = $net.fenriria.app.R();
            if (invalid$iv3 || it$iv3 == empty) {
                it$iv3 = new TaskCoroutine(context, successBalanceText, subscriptionRechargeViewModel2, state$iv, null, 3);
                $composer2.o0(it$iv3);
            }
            k1.q.g(isBalancePurchase, successBalanceText, (ij.e_2) it$iv3, $composer2);
            e0.h0_2 fillMaxSize = h2_2.c;
            // The box fills the screen and is painted with SettingsScreensKt.createGradientBrush.
            // The n5_2.a call inside it passes h2.v_2.l as its background and draws over the
            // gradient.
            a2.p_2 intro$iv$iv = y.n_2.e(fillMaxSize, SettingsScreensKt.createGradientBrush($composer2), null, 6);
            o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int currentCompositeKeyHash$iv$iv = Long.hashCode($composer2.T);
            m1_2 compositionLocalMap$iv$iv = $composer2.m();
            a2.p_2 parentData$iv$iv = a2.a_2.c(intro$iv$iv, $composer2);
            a3.i_2.a0.getClass();
            a3.g_2 factory$iv$iv = a3.h_2.b;
            // Box node
            $composer2.h0();
            if ($composer2.S) {
                $composer2.l(factory$iv$iv);
            } else {
                $composer2.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, $composer2);
            k1.q.I(a3.h_2.e, compositionLocalMap$iv$iv, $composer2);
            Integer keyHash = currentCompositeKeyHash$iv$iv;
            k1.q.I(a3.h_2.g, keyHash, $composer2);
            k1.q.E($composer2, a3.h_2.h);
            k1.q.I(a3.h_2.d, parentData$iv$iv, $composer2);
            long background$iv$iv = h2.v_2.l;
            // Three content lambdas are supplied: HubContentLambda with appHomeState,
            // SettingsContent with the view model and state, and ComposeContentLambda2 with the
            // state, the active-only label and summary, navigation state and both view models.
            n5_2.a(fillMaxSize, null, u1.e_2.e(1257567669, new HubContentLambda(appHomeState, 7), $composer2), null,
                    u1.e_2.e(-1162969175, new SettingsContent(subscriptionRechargeViewModel2, state$iv, 2), $composer2),
                    null, 0, false, null, 0.0F, 0L, 0L, 0L, background$iv$iv, 0L,
                    u1.e_2.e(-534383762, new ComposeContentLambda2(state$iv, validUntilLabel, headerSummary2,
                            appHomeState, appViewModel, subscriptionRechargeViewModel2), $composer2),
                    $composer2, 24966, 12779520, 98282);
            // This closes the box node opened above, so showSubscribeButton is composed outside
            // the box, as its sibling.
            $composer2.q(true);
            SubscriptionDialogs.showSubscribeButton(subscriptionRechargeViewModel2, $composer2, 0);
            // The resolved view model is carried into the stored lambda. A skipped pass carries
            // the caller's argument instead.
            resultViewModel = subscriptionRechargeViewModel2;
        } else {
            $composer2.X();
            resultViewModel = subscriptionRechargeViewModel;
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new z2_2(appHomeState, appViewModel, resultViewModel, $changed, 21);
        }
    }

    /**
     * Draws a section header row: a small coloured indicator, a 12-unit spacer, then the localized
     * title taking the remaining weight.
     */
    public static final void showSectionTitle(int titleRes, k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(225861659);
        int $dirty = ($composer2.e(titleRes) ? 4 : 2) | $changed;
        // There is a single int slot in bits 1-3. With $changed 0 and titleRes unchanged, $dirty &
        // 3 equals 2, so the second argument is false.
        if ($composer2.U($dirty & 1, ($dirty & 3) != 2)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 modifier2 = e0.c_2.C(h2_2.d(companion, 1.0F), 0.0F, 8, 1);
            a2.f_2 verticalAlignment$iv$iv = a2.b_2.j;
            d2_2 measurePolicy$iv$iv = b2_2.a(e0.i_2.a, verticalAlignment$iv$iv, $composer2, 48);
            int currentCompositeKeyHash$iv$iv = Long.hashCode($composer2.T);
            m1_2 compositionLocalMap$iv$iv = $composer2.m();
            a2.p_2 modifier3 = a2.a_2.c(modifier2, $composer2);
            a3.i_2.a0.getClass();
            a3.g_2 factory$iv$iv = a3.h_2.b;
            $composer2.h0();
            if ($composer2.S) {
                $composer2.l(factory$iv$iv);
            } else {
                $composer2.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy$iv$iv, $composer2);
            k1.q.I(a3.h_2.e, compositionLocalMap$iv$iv, $composer2);
            Integer keyHash = currentCompositeKeyHash$iv$iv;
            k1.q.I(a3.h_2.g, keyHash, $composer2);
            k1.q.E($composer2, a3.h_2.h);
            k1.q.I(a3.h_2.d, modifier3, $composer2);
            // Indicator of indicatorSize in colors.g(), with indicatorCornerRadius corners, passed
            // through e0.c_2.E with 4 in its second position.
            e0.q.a(y.n_2.f(h2_2.l(e0.c_2.E(companion, 0.0F, 4, 0.0F, 0.0F, 13), SmbUploadCallback.indicatorSize),
                    colors.g(), n0.f_2.a(SmbUploadCallback.indicatorCornerRadius)), $composer2, 0);
            e0.c_2.g(h2_2.o(companion, 12), $composer2);
            String title = a.a_2.I($composer2, titleRes);
            long fontSize = vh.c_2.t(12);
            long textColor = colors.f();
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The title is placed with weight 1.0F, so a long title takes the space left after the
            // indicator and the spacer. The weight check above cannot trigger with this literal.
            i9_2.b(title, new e0.m1_2(1.0F, true), textColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer2, 3072, 0, 131056);
            $composer2.q(true);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ModeContentLambda(titleRes, $changed);
        }
    }

    /**
     * Service feature card. It has the same card shape as showFeatureList but four ids and variant
     * 0 of BenefitSectionContent.
     */
    public static final void showServiceFeatureList(k1.k $composer, int $changed) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-832377626);
        if ($composer2.U($changed & 1, $changed != 0)) {
            z0_2 colors = (z0_2) $composer2.k(a1_2.a);
            List features = vi.l_2.Q(new Integer[]{Integer.valueOf(R.string.subscription_translation_using_deepseek_ai),
                    Integer.valueOf(R.string.subscription_comic_translate_feature),
                    Integer.valueOf(R.string.subscription_streaming_translation_speed),
                    Integer.valueOf(R.string.subscription_service_cross_platform)});
            d1.d(e0.c_2.C(h2_2.d(a2.m_2.a, 1.0F), SmbUploadCallback.horizontalPadding, 0.0F, 2),
                    n0.f_2.a(SmbUploadCallback.cardCornerRadius), colors.h(), 2,
                    u1.e_2.e(298727433, new BenefitSectionContent(features, colors, 0), $composer2), $composer2,
                    1769478, 24);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenContentLambda($changed, 17);
        }
    }

    /**
     * $changed comes first in this parameter list. onClick fills slot 1 (4 or 2). modifier gets no
     * bits here, so bit 4 in the 0x13 test comes only from the caller.
     */
    public static final void showConfirmButton(int $changed, a2.p_2 modifier, ij.a_2 onClick, k1.k $composer) {
        h0_2 $composer2 = (h0_2) $composer;
        $composer2.f0(-136142698);
        int $dirty = ($composer2.i(onClick) ? 4 : 2) | $changed;
        if ($composer2.U($dirty & 1, ($dirty & 0x13) != 18)) {
            x1_2 contentPadding = p0_2.a;
            // The button colour is a fixed value from f0_2.d. The content is the shared
            // SubscriptionDialogs.confirmButtonContent, and the third argument to d1.c is the
            // literal false.
            h1_2 buttonColors = p0_2.a(f0_2.d(4294940672L), 0L, 0L, 0L, $composer2, 6, 14);
            n0.e_2 shape = n0.f_2.a(20);
            d1.c(onClick, h2_2.f(modifier, SmbUploadCallback.buttonHeight), false, null, shape, null, buttonColors,
                    null, SubscriptionDialogs.confirmButtonContent, $composer2, $dirty & 0xe | 0x30000000, 348);
        } else {
            $composer2.X();
        }
        s1_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // SectionLambda captures onClick, modifier and the original $changed.
            endRestartGroup.d = new SectionLambda(onClick, modifier, $changed);
        }
    }

    /**
     * Returns labelRes formatted with one period argument. A null backend label, or one for which
     * sj.l_2.p0 is true, gives fallbackStatus. A lifetime label gives the localized lifetime text.
     * Any other label is inserted as is. Each branch opens a group with its own d0 key, and the
     * single q(false) after formatting closes whichever group was opened.
     */
    public static final String resolveValidityText(int labelRes, String backendLabel, String fallbackStatus,
            k1.k $composer) {
        String resolvedPeriodText;
        if (backendLabel == null || sj.l_2.p0(backendLabel)) {
            ((h0_2) $composer).d0(-1503788986);
            resolvedPeriodText = fallbackStatus;
        } else if (HubAuthSubscriptionSummary.Companion.isLifetimeLabel(backendLabel)) {
            ((h0_2) $composer).d0(-1503785324);
            resolvedPeriodText = a.a_2.I($composer, R.string.setting_pro_member_valid_lifetime);
        } else {
            ((h0_2) $composer).d0(-1503783074);
            resolvedPeriodText = backendLabel;
        }
        String periodText = resolvedPeriodText;
        String formatted$default$iv = a.a_2.H(labelRes, new Object[]{periodText}, $composer);
        ((h0_2) $composer).q(false);
        return formatted$default$iv;
    }
}
