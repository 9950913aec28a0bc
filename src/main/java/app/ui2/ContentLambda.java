/*
 * Runs one of thirty bodies from a single three-argument invoke, chosen by an integer id fixed in
 * the constructor, so one class can serve many call sites. Every body casts its arguments to a
 * receiver, a k1.k composer and an Integer change mask, and passes the receiver with a label
 * string to l_2.e. It then tests the mask through the composer's U method and either emits its
 * content or calls X. Most bodies emit a label from an R.string id or call e0.c_2.g with a fixed
 * number. The rest call SettingsScreensKt functions or segment text, and each returns q.a, so a
 * given instance always repeats the same body.
 */
package app.ui2;

import a.a_2;
import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;
import a2.m_2;
import app.filebrowser.UiUtils;
import app.ui.compose2.SegmentedControlKt;
import app.insets.e2_2;
import app.insets.h2_2;
import h2.v_2;
import app.function.f_2;
import jj.l_2;
import k1.h0_2;
import app.dispatch.m0_2;
import ui.q;

import net.fenriria.app.R;

// Composable lambda bodies, selected by the id given at construction.
public final class ContentLambda implements f_2 {
    /**
     * Picks the body that invoke runs. Ids 0 to 28 each have a case, and any other value, negative
     * ones included, falls to the default segment-text body.
     */
    public final int id;

    /**
     * Stores only the selector. Receiver, composer and mask arrive later through invoke, so one
     * instance can be invoked many times with different arguments.
     */
    public ContentLambda(int i) {
        this.id = i;
    }

    /**
     * The casts in each case fix the expected argument types. A receiver of the wrong class or a
     * composer that is not k1.k fails with ClassCastException, and a null changed fails when
     * unboxed to int. Every case returns q.a rather than a computed value.
     */
    @Override
    public final Object invoke(Object obj, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                e2_2 TextButton = (e2_2) obj;
                k1.k composer2 = (k1.k) composer;
                int intValue = (Integer) changed;
                l_2.e(TextButton, "$this$TextButton");
                // U gets bit 0 of the mask and whether bits 0 and 4 together differ from 16. With
                // changed 16, bit 0 is 0 and the second argument is false; with 0 or 17 the second
                // argument is true. Only when U returns true is the label emitted; otherwise X is
                // the only further call on the composer.
                if (((h0_2) composer2).U(intValue & 1, (intValue & 17) != 16)) {
                    int i = R.string.cancel;
                    // The label string comes from a_2.I with the cancel id. All other arguments
                    // are fixed values shared with every plain text-button case, so the string id
                    // is the only difference between them.
                    i9_2.b(a_2.I(composer2, i), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    ((h0_2) composer2).X();
                }
                return q.a;
            case 1:
                e2_2 TextButton2 = (e2_2) obj;
                k1.k composer3 = (k1.k) composer;
                int intValue2 = (Integer) changed;
                l_2.e(TextButton2, "$this$TextButton");
                if (((h0_2) composer3).U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    int i2 = R.string.confirm;
                    // Same call shape as case 0 but with the confirm id. Cases 8 and 10 repeat
                    // this exact body.
                    i9_2.b(a_2.I(composer3, i2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    ((h0_2) composer3).X();
                }
                return q.a;
            case 2:
                e2_2 TextButton3 = (e2_2) obj;
                k1.k composer4 = (k1.k) composer;
                int intValue3 = (Integer) changed;
                l_2.e(TextButton3, "$this$TextButton");
                if (((h0_2) composer4).U(intValue3 & 1, (intValue3 & 17) != 16)) {
                    int i3 = R.string.cancel;
                    // Repeats case 0 exactly. Cases 5, 7, 9 and 11 emit the same cancel label too,
                    // so a change to that label has to be made in each of them.
                    i9_2.b(a_2.I(composer4, i3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    ((h0_2) composer4).X();
                }
                return q.a;
            case 3:
                e2_2 OutlinedButton = (e2_2) obj;
                k1.k composer5 = (k1.k) composer;
                int intValue4 = (Integer) changed;
                l_2.e(OutlinedButton, "$this$OutlinedButton");
                if (((h0_2) composer5).U(intValue4 & 1, (intValue4 & 17) != 16)) {
                    int i4 = R.string.hub_account_delete_account;
                    // The string is kept in a local because it goes to h1.s1_2.a, not to i9_2.b
                    // like the text-button cases.
                    String text = a_2.I(composer5, i4);
                    p3.k outlineDark = p3.k.f;
                    // Besides the text, this call takes vh.c_2.t(12) in the fourth slot, p3.k.f in
                    // the fifth and the integers 1597440, 0 and 262062. These differ from every
                    // other case, so none of the shared call shapes apply here.
                    h1.s1_2.a(text, null, 0L, vh.c_2.t(12), outlineDark, 0L, 0L, 0, false, 0, 0, null, composer5, 1597440, 0, 262062);
                } else {
                    ((h0_2) composer5).X();
                }
                return q.a;
            case 4:
                e2_2 TextButton4 = (e2_2) obj;
                k1.k composer6 = (k1.k) composer;
                int intValue5 = (Integer) changed;
                l_2.e(TextButton4, "$this$TextButton");
                if (((h0_2) composer6).U(intValue5 & 1, (intValue5 & 17) != 16)) {
                    int i5 = R.string.hub_account_logout_confirm;
                    // Same shape as the cancel and confirm bodies, with the logout-confirm string
                    // id as the only difference.
                    i9_2.b(a_2.I(composer6, i5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    ((h0_2) composer6).X();
                }
                return q.a;
            case 5:
                e2_2 TextButton5 = (e2_2) obj;
                k1.k composer7 = (k1.k) composer;
                int intValue6 = (Integer) changed;
                l_2.e(TextButton5, "$this$TextButton");
                if (((h0_2) composer7).U(intValue6 & 1, (intValue6 & 17) != 16)) {
                    int i6 = R.string.cancel;
                    i9_2.b(a_2.I(composer7, i6), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    ((h0_2) composer7).X();
                }
                return q.a;
            case 6:
                e2_2 TextButton6 = (e2_2) obj;
                k1.k composer8 = (k1.k) composer;
                int intValue7 = (Integer) changed;
                l_2.e(TextButton6, "$this$TextButton");
                if (((h0_2) composer8).U(intValue7 & 1, (intValue7 & 17) != 16)) {
                    int i7 = R.string.hub_account_delete_confirm_action;
                    // Same shape again, using the delete-confirm-action string id.
                    i9_2.b(a_2.I(composer8, i7), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    ((h0_2) composer8).X();
                }
                return q.a;
            case 7:
                e2_2 TextButton7 = (e2_2) obj;
                k1.k composer9 = (k1.k) composer;
                int intValue8 = (Integer) changed;
                l_2.e(TextButton7, "$this$TextButton");
                if (((h0_2) composer9).U(intValue8 & 1, (intValue8 & 17) != 16)) {
                    int i8 = R.string.cancel;
                    i9_2.b(a_2.I(composer9, i8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    ((h0_2) composer9).X();
                }
                return q.a;
            case 8:
                e2_2 TextButton8 = (e2_2) obj;
                k1.k composer10 = (k1.k) composer;
                int intValue9 = (Integer) changed;
                l_2.e(TextButton8, "$this$TextButton");
                if (((h0_2) composer10).U(intValue9 & 1, (intValue9 & 17) != 16)) {
                    int i9 = R.string.confirm;
                    i9_2.b(a_2.I(composer10, i9), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    ((h0_2) composer10).X();
                }
                return q.a;
            case 9:
                e2_2 TextButton9 = (e2_2) obj;
                k1.k composer11 = (k1.k) composer;
                int intValue10 = (Integer) changed;
                l_2.e(TextButton9, "$this$TextButton");
                if (((h0_2) composer11).U(intValue10 & 1, (intValue10 & 17) != 16)) {
                    int i10 = R.string.cancel;
                    i9_2.b(a_2.I(composer11, i10), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    ((h0_2) composer11).X();
                }
                return q.a;
            case 10:
                e2_2 TextButton10 = (e2_2) obj;
                k1.k composer12 = (k1.k) composer;
                int intValue11 = (Integer) changed;
                l_2.e(TextButton10, "$this$TextButton");
                if (((h0_2) composer12).U(intValue11 & 1, (intValue11 & 17) != 16)) {
                    int i11 = R.string.confirm;
                    i9_2.b(a_2.I(composer12, i11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    ((h0_2) composer12).X();
                }
                return q.a;
            case 11:
                e2_2 TextButton11 = (e2_2) obj;
                k1.k composer13 = (k1.k) composer;
                int intValue12 = (Integer) changed;
                l_2.e(TextButton11, "$this$TextButton");
                if (((h0_2) composer13).U(intValue12 & 1, (intValue12 & 17) != 16)) {
                    int i12 = R.string.cancel;
                    i9_2.b(a_2.I(composer13, i12), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    ((h0_2) composer13).X();
                }
                return q.a;
            case 12:
                g0.c_2 item = (g0.c_2) obj;
                k1.k composer14 = (k1.k) composer;
                int intValue13 = (Integer) changed;
                l_2.e(item, "$this$item");
                if (((h0_2) composer14).U(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Item bodies take a g0.c_2 receiver instead of e2_2 and pass h2_2.f(m_2.a, 4)
                    // to e0.c_2.g. Cases 15, 17, 18, 20, 21, 23, 25 and 27 differ only in the
                    // number: 16, 10, 20, 16, 16, 12, 12 and 8.
                    e0.c_2.g(h2_2.f(m_2.a, 4), composer14);
                } else {
                    ((h0_2) composer14).X();
                }
                return q.a;
            case 13:
                e2_2 Button = (e2_2) obj;
                k1.k composer15 = (k1.k) composer;
                int intValue14 = (Integer) changed;
                l_2.e(Button, "$this$Button");
                if (((h0_2) composer15).U(intValue14 & 1, (intValue14 & 17) != 16)) {
                    int i13 = R.string.pro_membership_subscribe_cta;
                    String subscribeText = a_2.I(composer15, i13);
                    // The third argument is the fixed v_2.e instead of 0L, and p3.k.f goes in the
                    // sixth slot. The two flag integers become 196992 and 131034 instead of the 0
                    // and 131070 of the plain-label cases.
                    long j = v_2.e;
                    p3.k outlineDark2 = p3.k.f;
                    i9_2.b(subscribeText, null, j, 0L, null, outlineDark2, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 196992, 0, 131034);
                } else {
                    ((h0_2) composer15).X();
                }
                return q.a;
            case 14:
                g0.c_2 item2 = (g0.c_2) obj;
                k1.k composer16 = (k1.k) composer;
                int intValue15 = (Integer) changed;
                l_2.e(item2, "$this$item");
                if (((h0_2) composer16).U(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // Passes only the composer and 0, so everything ProHeroHeader shows is decided
                    // inside that function.
                    SettingsScreensKt.ProHeroHeader(composer16, 0);
                } else {
                    ((h0_2) composer16).X();
                }
                return q.a;
            case 15:
                g0.c_2 item3 = (g0.c_2) obj;
                k1.k composer17 = (k1.k) composer;
                int intValue16 = (Integer) changed;
                l_2.e(item3, "$this$item");
                if (((h0_2) composer17).U(intValue16 & 1, (intValue16 & 17) != 16)) {
                    // Same as case 12 with 16 in place of 4.
                    e0.c_2.g(h2_2.f(m_2.a, 16), composer17);
                } else {
                    ((h0_2) composer17).X();
                }
                return q.a;
            case 16:
                g0.c_2 item4 = (g0.c_2) obj;
                k1.k composer18 = (k1.k) composer;
                int intValue17 = (Integer) changed;
                l_2.e(item4, "$this$item");
                if (((h0_2) composer18).U(intValue17 & 1, (intValue17 & 17) != 16)) {
                    int i14 = R.string.pro_membership_plan_section_title;
                    String title = a_2.I(composer18, i14);
                    // The composer is cast to h0_2 once and reused for both k lookups below.
                    h0_2 composerImpl = (h0_2) composer18;
                    // The style comes from m0_2.a applied to field g of the j9_2 read through
                    // k9_2.b. It sets p3.k.f in the fourth slot and passes 16777211 as the last
                    // argument.
                    m0_2 style = m0_2.a(((j9_2) composerImpl.k(k9_2.b)).g, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211);
                    long c2 = ((z0_2) composerImpl.k(a1_2.a)).c();
                    // The long read through a1_2.a goes in the third slot and the style in the
                    // sixteenth. The last integer is 65530, which differs from the 131070 used by
                    // the plain labels.
                    i9_2.b(title, null, c2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer18, 0, 0, 65530);
                } else {
                    ((h0_2) composer18).X();
                }
                return q.a;
            case 17:
                g0.c_2 item5 = (g0.c_2) obj;
                k1.k composer19 = (k1.k) composer;
                int intValue18 = (Integer) changed;
                l_2.e(item5, "$this$item");
                if (((h0_2) composer19).U(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Same e0.c_2.g call as case 12, here with 10.
                    e0.c_2.g(h2_2.f(m_2.a, 10), composer19);
                } else {
                    ((h0_2) composer19).X();
                }
                return q.a;
            case 18:
                g0.c_2 item6 = (g0.c_2) obj;
                k1.k composer20 = (k1.k) composer;
                int intValue19 = (Integer) changed;
                l_2.e(item6, "$this$item");
                if (((h0_2) composer20).U(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Same item pattern, with 20.
                    e0.c_2.g(h2_2.f(m_2.a, 20), composer20);
                } else {
                    ((h0_2) composer20).X();
                }
                return q.a;
            case 19:
                g0.c_2 item7 = (g0.c_2) obj;
                k1.k composer21 = (k1.k) composer;
                int intValue20 = (Integer) changed;
                l_2.e(item7, "$this$item");
                if (((h0_2) composer21).U(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Like case 14, this passes only the composer and 0 to a SettingsScreensKt
                    // function.
                    SettingsScreensKt.ProgressBar(composer21, 0);
                } else {
                    ((h0_2) composer21).X();
                }
                return q.a;
            case 20:
                g0.c_2 item8 = (g0.c_2) obj;
                k1.k composer22 = (k1.k) composer;
                int intValue21 = (Integer) changed;
                l_2.e(item8, "$this$item");
                if (((h0_2) composer22).U(intValue21 & 1, (intValue21 & 17) != 16)) {
                    e0.c_2.g(h2_2.f(m_2.a, 16), composer22);
                } else {
                    ((h0_2) composer22).X();
                }
                return q.a;
            case 21:
                g0.c_2 item9 = (g0.c_2) obj;
                k1.k composer23 = (k1.k) composer;
                int intValue22 = (Integer) changed;
                l_2.e(item9, "$this$item");
                if (((h0_2) composer23).U(intValue22 & 1, (intValue22 & 17) != 16)) {
                    e0.c_2.g(h2_2.f(m_2.a, 16), composer23);
                } else {
                    ((h0_2) composer23).X();
                }
                return q.a;
            case 22:
                g0.c_2 item10 = (g0.c_2) obj;
                k1.k composer24 = (k1.k) composer;
                int intValue23 = (Integer) changed;
                l_2.e(item10, "$this$item");
                if (((h0_2) composer24).U(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // Passes only the composer and 0, like the other SettingsScreensKt calls.
                    SettingsScreensKt.ColorBox(composer24, 0);
                } else {
                    ((h0_2) composer24).X();
                }
                return q.a;
            case 23:
                g0.c_2 item11 = (g0.c_2) obj;
                k1.k composer25 = (k1.k) composer;
                int intValue24 = (Integer) changed;
                l_2.e(item11, "$this$item");
                if (((h0_2) composer25).U(intValue24 & 1, (intValue24 & 17) != 16)) {
                    // Same item pattern, with 12; case 25 uses the same value.
                    e0.c_2.g(h2_2.f(m_2.a, 12), composer25);
                } else {
                    ((h0_2) composer25).X();
                }
                return q.a;
            case 24:
                g0.c_2 item12 = (g0.c_2) obj;
                k1.k composer26 = (k1.k) composer;
                int intValue25 = (Integer) changed;
                l_2.e(item12, "$this$item");
                if (((h0_2) composer26).U(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // Passes only the composer and 0, so this case adds no arguments of its own.
                    SettingsScreensKt.PaymentHeader(composer26, 0);
                } else {
                    ((h0_2) composer26).X();
                }
                return q.a;
            case 25:
                g0.c_2 item13 = (g0.c_2) obj;
                k1.k composer27 = (k1.k) composer;
                int intValue26 = (Integer) changed;
                l_2.e(item13, "$this$item");
                if (((h0_2) composer27).U(intValue26 & 1, (intValue26 & 17) != 16)) {
                    e0.c_2.g(h2_2.f(m_2.a, 12), composer27);
                } else {
                    ((h0_2) composer27).X();
                }
                return q.a;
            case 26:
                e2_2 Button2 = (e2_2) obj;
                k1.k composer28 = (k1.k) composer;
                int intValue27 = (Integer) changed;
                l_2.e(Button2, "$this$TextButton");
                if (((h0_2) composer28).U(intValue27 & 1, (intValue27 & 17) != 16)) {
                    int i15 = R.string.subscription_open_hub_recharge_cta;
                    String label = a_2.I(composer28, i15);
                    // The long value is read from the composer through a1_2.a each time the body
                    // runs, unlike the fixed v_2.e of case 13. The first flag integer is 196608
                    // here, against 196992 there.
                    long g = ((z0_2) ((h0_2) composer28).k(a1_2.a)).g();
                    p3.k outlineDark3 = p3.k.f;
                    i9_2.b(label, null, g, 0L, null, outlineDark3, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 196608, 0, 131034);
                } else {
                    ((h0_2) composer28).X();
                }
                return q.a;
            case 27:
                g0.c_2 item14 = (g0.c_2) obj;
                k1.k composer29 = (k1.k) composer;
                int intValue28 = (Integer) changed;
                l_2.e(item14, "$this$item");
                if (((h0_2) composer29).U(intValue28 & 1, (intValue28 & 17) != 16)) {
                    // Same item pattern, with the smallest value in this class, 8.
                    e0.c_2.g(h2_2.f(m_2.a, 8), composer29);
                } else {
                    ((h0_2) composer29).X();
                }
                return q.a;
            case 28:
                g0.c_2 item15 = (g0.c_2) obj;
                k1.k composer30 = (k1.k) composer;
                int intValue29 = (Integer) changed;
                l_2.e(item15, "$this$item");
                if (((h0_2) composer30).U(intValue29 & 1, (intValue29 & 17) != 16)) {
                    // The footer string comes from UiUtils.groupedStringResource. That call gets
                    // the composer twice (once cast to h0_2), the constant 361520089, the footer
                    // string id and false.
                    String footer = UiUtils.groupedStringResource((h0_2) composer30, 361520089, R.string.pro_membership_footer_secure_domestic, composer30, false);
                    m0_2 style2 = ((j9_2) ((h0_2) composer30).k(k9_2.b)).l;
                    // Takes c() of the z0_2 read through a1_2.a and passes it with 0.55f to v_2.b.
                    // The result becomes the third argument of the i9_2.b call below.
                    long d = v_2.b(((z0_2) ((h0_2) composer30).k(a1_2.a)).c(), 0.55f);
                    // The second argument is e0.c_2.E on m_2.a with 0, 0, 0, 88 and 7. style2
                    // fills the sixteenth slot, and the first flag integer is 48.
                    i9_2.b(footer, e0.c_2.E(m_2.a, 0.0f, 0.0f, 0.0f, 88, 7), d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer30, 48, 0, 65528);
                } else {
                    ((h0_2) composer30).X();
                }
                return q.a;
            default:
                // Reached for every id outside 0 to 28. The receiver must be a String, or the cast
                // throws.
                String it = (String) obj;
                k1.k composer31 = (k1.k) composer;
                int intValue30 = (Integer) changed;
                l_2.e(it, "it");
                // When bits 1 and 2 of changed are both clear, the body fills them in from
                // h0_2.g(it): true sets 4 and false sets 2. For example, changed 0 with g true
                // becomes 4.
                if ((intValue30 & 6) == 0) {
                    if (((h0_2) composer31).g(it)) {
                        intValue30 |= 4;
                    } else {
                        intValue30 |= 2;
                    }
                }
                // This test masks with 19 and compares with 18, so bit 1 matters here. With
                // changed 18 the second argument is false, while the 4 from the example gives 4 &
                // 19 = 4, so it is true.
                if (((h0_2) composer31).U(intValue30 & 1, (intValue30 & 19) != 18)) {
                    // Bits 1 to 3 of the mask are passed on through & 14 and combined with 384, so
                    // 4 becomes 388. Dimens.segmentTextValue and the trailing 2 are fixed.
                    SegmentedControlKt.segmentText(it, null, Dimens.segmentTextValue, composer31, (intValue30 & 14) | 384, 2);
                } else {
                    ((h0_2) composer31).X();
                }
                return q.a;
        }
    }
}
