/*
 * Renders one of thirty fixed blocks of composable content through the single Function3.invoke
 * entry point, picked by the number given to the constructor. Each branch casts its three
 * arguments to a receiver, a Composer and a packed int of flags, and checks the receiver. It then
 * either emits its content or calls skipToGroupEnd, and returns Unit.INSTANCE. Most branches pass
 * the result of a_2.I for a string resource id to i9_2.b. Branch 4 instead forwards a String to
 * SegmentedControlKt.SegmentLabel, and branches 23 and 24 call c_2.g. The final variant is the
 * only state, so one instance gives the same kind of output on every call.
 */
package app.history.ui;

import a.a_2;
import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.k9_2;
import a2.m_2;
import app.dispatch.TextStyle;
import app.function.Function3;
import app.insets.RowScope;
import app.ui.ColorScheme;
import app.ui.Typography;
import app.ui.compose2.SegmentedControlKt;
import app.insets.c_2;
import app.insets.h2_2;
import h2.v_2;
import jvm.Intrinsics;
import lazy.LazyItemScope;
import net.fenriria.app.R;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Unit;

/**
 * The branch is fixed when the object is built and cannot change afterwards, so a different piece
 * of content needs a separate instance built with another number.
 */
public final class ButtonContent implements Function3 {
    // Selects which piece of content this instance renders.
    public final int variant;

    /**
     * Any int is accepted without a range check. A value outside 0 to 28, including a negative
     * one, reaches the default branch in invoke and renders the platform OK label, so a wrong
     * number shows the wrong text instead of failing.
     */
    public ButtonContent(int variant) {
        this.variant = variant;
    }

    /**
     * The arguments are untyped to fit Function3, and each branch casts them. The first must match
     * the branch's receiver type: RowScope, LazyItemScope, or String for branch 4. The second must
     * be a ComposerImpl, because every branch casts to it, and the third must be a non-null
     * Integer. A mismatch makes the cast throw ClassCastException or the unboxing throw
     * NullPointerException before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Dispatch uses variant alone, and several numbers produce the same text. Branches 5, 8
        // and 28 are identical, branch 6 shows the same R.string.cancel but names a Button
        // receiver, and branches 7 and 27 both show R.string.submit.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument packs change flags, and this branch reads only bit 0 (value
                // 1) and bit 4 (value 16) in the test below.
                int intValue = ((Integer) obj3).intValue();
                // The quoted name is the label given to the receiver in the null check and does
                // not feed into what is drawn.
                Intrinsics.checkNotNullParameter(rowScope, "$this$DropdownMenuItem");
                // Skips recomposition when the inputs are unchanged.
                if (((ComposerImpl) composer).U(intValue & 1, (intValue & 17) != 16)) {
                    // This dropdown item is the only plain label that passes a real color. It
                    // takes b() from the ColorScheme read through consume(a1_2.a), and its final
                    // int is 131066 instead of the 131070 used by the uncolored labels.
                    i9_2.b(a_2.I(composer, R.string.setting_translation_history_delete_book), null, ((ColorScheme) ((ComposerImpl) composer).consume(a1_2.a)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // The return value is the same whether content was emitted or skipped, so a caller
                // cannot tell the two paths apart from it.
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$OutlinedButton");
                // The second argument to U is false only when bit 4 is set and bit 0 is clear.
                // Flags 16 give 16 & 17 = 16, which is false with a first argument of 0. Flags 17
                // give 17, which is not 16, so true with a first argument of 1. Flags 0 give 0,
                // which is also true.
                if (((ComposerImpl) composer2).U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The style comes from TextStyle.a applied to Typography.k_2 together with
                    // p3.k.g. Branch 2 builds exactly the same style, so a change to one should be
                    // mirrored in the other if the two buttons must match.
                    i9_2.b(a_2.I(composer2, R.string.cloud_oauth_auth_switch_account), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.a(((Typography) ((ComposerImpl) composer2).consume(k9_2.b)).k_2, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211), composer2, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$Button");
                if (((ComposerImpl) composer3).U(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The string, the color scheme and the typography are read from the composer
                    // in that order. Passing them inline would keep the same order, because Java
                    // evaluates arguments left to right.
                    String text = a_2.I(composer3, R.string.save);
                    ColorScheme colorScheme = (ColorScheme) ((ComposerImpl) composer3).consume(a1_2.a);
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    // This branch combines the branch 1 style with the color ColorScheme.d(),
                    // which is why its final int is 65530 rather than the 65534 used by branch 1.
                    i9_2.b(text, null, colorScheme.d(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.a(((Typography) composerImpl.consume(k9_2.b)).k_2, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211), composerImpl, 0, 0, 65530);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope4, "$this$TextButton");
                if (((ComposerImpl) composer4).U(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // This uses the platform android.R.string.cancel, not the app's
                    // R.string.cancel used by branches 5, 6, 8 and 28, so its text comes from a
                    // different resource.
                    i9_2.b(a_2.I(composer4, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                // Here the receiver is the segment's label itself rather than a layout scope, so
                // the same value is both null-checked and forwarded.
                Intrinsics.checkNotNullParameter(str, "it");
                // Records whether the label changed since the last composition.
                if ((intValue5 & 6) == 0) {
                    // Bits 1 and 2 are filled in only when the caller left both clear. A changed
                    // label adds 4 and an unchanged one adds 2, so flags 0 with an unchanged label
                    // become 2, and flags 16 with a changed label become 20.
                    intValue5 |= ((ComposerImpl) composer5).changed(str) ? 4 : 2;
                }
                // Mask 19 adds bit 1 to the usual 17, so the second argument is false only when
                // the masked flags equal 18. Flags 16 with an unchanged label give 18, which is
                // false, while 16 with a changed label give 20, and 20 & 19 = 16, which is not 18,
                // so true.
                if (((ComposerImpl) composer5).U(intValue5 & 1, (intValue5 & 19) != 18)) {
                    // Only bits 1 to 3 are passed on through intValue5 & 14: flags 18 forward 2
                    // and flags 20 forward 4. The trailing 6 is a fixed value sent along with
                    // them.
                    SegmentedControlKt.SegmentLabel(str, null, 0L, composer5, intValue5 & 14, 6);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope5, "$this$TextButton");
                if (((ComposerImpl) composer6).U(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // This TextButton label matches branches 8 and 28 exactly, so the three can
                    // only be told apart by the variant number.
                    i9_2.b(a_2.I(composer6, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope rowScope6 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope6, "$this$Button");
                if (((ComposerImpl) composer7).U(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // The text matches branch 5, but the receiver is named as a Button row in the
                    // check.
                    i9_2.b(a_2.I(composer7, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                RowScope rowScope7 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope7, "$this$TextButton");
                if (((ComposerImpl) composer8).U(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Same resource and same call as branch 27, both on a TextButton receiver.
                    i9_2.b(a_2.I(composer8, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                RowScope rowScope9 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope9, "$this$TextButton");
                if (((ComposerImpl) composer9).U(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Same output as branches 5 and 28.
                    i9_2.b(a_2.I(composer9, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                RowScope rowScope10 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope10, "$this$TextButton");
                if (((ComposerImpl) composer10).U(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // Branches 9, 10 and 11 differ only in the resource id and use the plain
                    // uncolored label call with the default final int 131070.
                    i9_2.b(a_2.I(composer10, R.string.privacy_consent_agree), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                RowScope rowScope11 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope11, "$this$TextButton");
                if (((ComposerImpl) composer11).U(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // Same shape as branch 9; only the resource id differs.
                    i9_2.b(a_2.I(composer11, R.string.privacy_consent_disagree_exit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                RowScope rowScope12 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope12, "$this$TextButton");
                if (((ComposerImpl) composer12).U(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // Same shape as branch 9; only the resource id differs.
                    i9_2.b(a_2.I(composer12, R.string.privacy_consent_view_policy), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                RowScope rowScope13 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope13, "$this$TextButton");
                if (((ComposerImpl) composer13).U(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Plain TextButton label with no color or style override.
                    i9_2.b(a_2.I(composer13, R.string.back), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                RowScope rowScope14 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope14, "$this$DropdownMenuItem");
                // Unlike branch 0, this dropdown item passes 0L in the color slot and 131070 as
                // the final int, matching the plain button labels.
                if (((ComposerImpl) composer14).U(intValue14 & 1, (intValue14 & 17) != 16)) {
                    i9_2.b(a_2.I(composer14, R.string.reader_page_bookmark_delete), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                RowScope rowScope15 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope15, "$this$DropdownMenuItem");
                if (((ComposerImpl) composer15).U(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // Same shape as branch 13 with a different resource id.
                    i9_2.b(a_2.I(composer15, R.string.page_bookmark_list_refresh), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                // The receiver is a LazyItemScope named for an item block, not a row, and it is
                // only null-checked.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if (((ComposerImpl) composer16).U(intValue16 & 1, (intValue16 & 17) != 16)) {
                    String text2 = a_2.I(composer16, R.string.page_bookmark_list_filter_empty);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer16;
                    // m_2.a goes through h2_2.d with 1.0f and then c_2.C with 0.0f, 48 and 1.
                    // ColorScheme.f() goes through v_2.b with 0.6f. The call also passes new
                    // w3.k(3) and Typography.j, with 48 rather than 0 as the first int after the
                    // composer.
                    i9_2.b(text2, c_2.C(h2_2.d(m_2.a, 1.0f), 0.0f, 48, 1), v_2.b(((ColorScheme) composerImpl2.consume(a1_2.a)).f(), 0.6f), 0L, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, ((Typography) composerImpl2.consume(k9_2.b)).j, composer16, 48, 0, 65016);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if (((ComposerImpl) composer17).U(intValue17 & 1, (intValue17 & 17) != 16)) {
                    String text3 = a_2.I(composer17, R.string.page_bookmark_list_no_more);
                    ComposerImpl composerImpl3 = (ComposerImpl) composer17;
                    // Differs from branch 15 in three inputs: c_2.E gets 0.0f, 8, 0.0f, 16 and 5,
                    // v_2.b gets 0.45f instead of 0.6f, and the style is Typography.l instead of
                    // Typography.j.
                    i9_2.b(text3, c_2.E(h2_2.d(m_2.a, 1.0f), 0.0f, 8, 0.0f, 16, 5), v_2.b(((ColorScheme) composerImpl3.consume(a1_2.a)).f(), 0.45f), 0L, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, ((Typography) composerImpl3.consume(k9_2.b)).l, composer17, 48, 0, 65016);
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                RowScope rowScope16 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope16, "$this$Button");
                if (((ComposerImpl) composer18).U(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Branches 17, 19, 20 and 21 are plain labels on a Button receiver, and 18 and
                    // 22 are plain labels on a TextButton receiver. They differ only in resource
                    // id.
                    i9_2.b(a_2.I(composer18, R.string.work_catalog_lookup_refresh), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                RowScope rowScope17 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope17, "$this$TextButton");
                if (((ComposerImpl) composer19).U(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Same plain label call as branch 17, on a TextButton receiver.
                    i9_2.b(a_2.I(composer19, R.string.work_catalog_supplement_info), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                RowScope rowScope18 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope18, "$this$Button");
                if (((ComposerImpl) composer20).U(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Same plain label call as branch 17 with a different resource id.
                    i9_2.b(a_2.I(composer20, R.string.work_catalog_search), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                RowScope rowScope19 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope19, "$this$Button");
                if (((ComposerImpl) composer21).U(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // Same plain label call as branch 17 with a different resource id.
                    i9_2.b(a_2.I(composer21, R.string.work_catalog_supplement_confirm_bind), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                RowScope rowScope20 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope20, "$this$Button");
                if (((ComposerImpl) composer22).U(intValue22 & 1, (intValue22 & 17) != 16)) {
                    // Same plain label call as branch 17 with a different resource id.
                    i9_2.b(a_2.I(composer22, R.string.work_catalog_supplement_done), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                RowScope rowScope21 = (RowScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope21, "$this$TextButton");
                if (((ComposerImpl) composer23).U(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // Same plain label call as branch 18 with a different resource id.
                    i9_2.b(a_2.I(composer23, R.string.work_catalog_supplement_cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if (((ComposerImpl) composer24).U(intValue24 & 1, (intValue24 & 17) != 16)) {
                    // Branches 23 and 24 show no text. They differ only in the number passed to
                    // h2_2.f, 24 here and 48 in branch 24.
                    c_2.g(h2_2.f(m_2.a, 24), composer24);
                } else {
                    ((ComposerImpl) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                if (((ComposerImpl) composer25).U(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // Same as branch 23 with 48 in place of 24.
                    c_2.g(h2_2.f(m_2.a, 48), composer25);
                } else {
                    ((ComposerImpl) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                RowScope rowScope22 = (RowScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope22, "$this$TextButton");
                if (((ComposerImpl) composer26).U(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // Branches 25 and 26 are a matching pair of TextButton labels that differ only
                    // in resource id.
                    i9_2.b(a_2.I(composer26, R.string.reading_continue_yes), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                RowScope rowScope23 = (RowScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope23, "$this$TextButton");
                if (((ComposerImpl) composer27).U(intValue27 & 1, (intValue27 & 17) != 16)) {
                    // Paired with branch 25; same call, different resource id.
                    i9_2.b(a_2.I(composer27, R.string.reading_continue_no), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                RowScope rowScope24 = (RowScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope24, "$this$TextButton");
                if (((ComposerImpl) composer28).U(intValue28 & 1, (intValue28 & 17) != 16)) {
                    // Duplicates branch 7 exactly.
                    i9_2.b(a_2.I(composer28, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                RowScope rowScope25 = (RowScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope25, "$this$TextButton");
                if (((ComposerImpl) composer29).U(intValue29 & 1, (intValue29 & 17) != 16)) {
                    // Duplicates branches 5 and 8 exactly.
                    i9_2.b(a_2.I(composer29, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer29).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches every variant other than 0 to 28, so no constructor argument is left without
            // a branch. It shows the platform android.R.string.ok on a TextButton receiver.
            default:
                RowScope rowScope26 = (RowScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope26, "$this$TextButton");
                if (((ComposerImpl) composer30).U(intValue30 & 1, (intValue30 & 17) != 16)) {
                    i9_2.b(a_2.I(composer30, android.R.string.ok), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer30).skipToGroupEnd();
                }
                // Like every other branch, it returns Unit.INSTANCE after either emitting the
                // label or skipping the group.
                return Unit.INSTANCE;
        }
    }
}
