/*
 * A two-argument function whose caseId picks one of many branches, all reading or writing the one
 * MutableState given at construction. Cases 0 and 1 store a value computed from two y3.k
 * arguments. Case 25 and default forward both arguments to a Function2 held in the state, if there
 * is one. Every other case takes a Composer and an Integer of flags, builds a click action over
 * the state, and passes it with fixed content to d1.o or h1.v0_2.b; cases 2, 6, 7, 9, 11 and 21
 * only read the state. Cases 4, 5, 8 and 10 nest a new PageContentLambda (cases 6, 7, 9 and 11)
 * over the same state, whose Boolean value then picks the nested icon.
 */
package app.ui;

import app.ui.a1_2;
import app.ui.c5_2;
import app.ui.d1;
import app.ui.g3_2;
import app.ui.q3_2;
import app.ui.y8_2;
import app.ui.z0_2;
import app.addserver.StateSetterLambda;
import app.archive.LocalLibraryScreenKt;
import app.filebrowser.UiUtils;
import app.filebrowser.UriPathUtils;
import app.home.HomeContent;
import app.home.SetFlagAction;
import app.orderhistory.OrderHistoryUi;
import app.ui.compose2.ComposeScreens;
import app.ui2.SettingsScreensKt;
import app.ui2.StateSetter;
import app.workdetail.StateUpdateAction;
import app.workdetail.WorkDetailKt;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import k1.Composer;
import k1.ComposerImpl;
import k1.MutableState;
import net.fenriria.app.R;
import ui.Unit;

public final class PageContentLambda implements Function2 {
    /**
     * Selects the branch of invoke. It is set once by a constructor and never changed.
     */
    public final int caseId;
    /**
     * The type of the held value differs by case: Boolean for 6, 7, 9, 11 and 21, Number for 22,
     * String for 23, and a nullable Function2 for 25 and default.
     */
    public final MutableState state;

    // This constructor always selects case 2, whatever the second argument is.
    public PageContentLambda(MutableState state, int i) {
        this.caseId = 2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            // Cases 0 and 1 always return Unit.a. The stored value is an h2.z0_2 built from q3_2.c
            // applied to the two y3.k arguments in call order.
            case 0:
                y3.k bounds = (y3.k) obj;
                h2.z0_2 newValue = new h2.z0_2(q3_2.c(bounds, (y3.k) obj2));
                this.state.setValue(newValue);
                return Unit.a;
            case 1:
                y3.k bounds2 = (y3.k) obj;
                h2.z0_2 newValue2 = new h2.z0_2(q3_2.c(bounds2, (y3.k) obj2));
                this.state.setValue(newValue2);
                return Unit.a;
            case 2:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = k1.q.K(1);
                HomeContent.EmptyServerState(this.state, composer1, changedFlags);
                return Unit.a;
            case 3:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // U receives the low bit and whether the next two bits differ from 2. For example,
                // flags 2 give (0, false), flags 0 give (0, true) and flags 3 give (1, true). The
                // same test guards every Composer branch below, and X is called on the false path.
                if (composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    // The action is created only when R returns the sentinel k1.j.a, and the new
                    // object is then handed to o0. Any other value R returns is used as the
                    // Function0 as it stands.
                    Object remembered = net.fenriria.app.R();
                    if (remembered == k1.j.a) {
                        remembered = new SetFlagAction(this.state, 3);
                        composerImpl.o0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    // Every d1.o call in this class passes 805306374 and 510 unchanged; only the
                    // action and the content differ.
                    d1.o(function0, null, false, null, UriPathUtils.captionStyle, composer, 805306374, 510);
                } else {
                    composerImpl.X();
                }
                return Unit.a;
            case 4:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The state and sentinel are read into locals because both the action and the
                    // nested content below need the same state.
                    Object remembered2 = net.fenriria.app.R();
                    k1.c_2 empty2 = k1.j.a;
                    MutableState mutableState = this.state;
                    if (remembered2 == empty2) {
                        remembered2 = new SetFlagAction(mutableState, 11);
                        composerImpl2.o0(remembered2);
                    }
                    // The content is a new PageContentLambda for case 6 over this same state,
                    // wrapped by u1.e_2.e under a fixed key. The inner icon therefore reads the
                    // same Boolean that the SetFlagAction with code 11 is built over.
                    h1.v0_2.b(1572870, null, null, null, (Function0) remembered2, composer2, u1.e_2.e(-1821289079, new PageContentLambda(mutableState, 6, (byte) 0), composer2), false);
                } else {
                    composerImpl2.X();
                }
                return Unit.a;
            case 5:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object remembered3 = net.fenriria.app.R();
                    k1.c_2 empty3 = k1.j.a;
                    MutableState mutableState2 = this.state;
                    if (remembered3 == empty3) {
                        remembered3 = new SetFlagAction(mutableState2, 12);
                        composerImpl3.o0(remembered3);
                    }
                    // Same layout as case 4, but the action uses code 12 and the nested content is
                    // case 7 under its own key.
                    h1.v0_2.b(1572870, null, null, null, (Function0) remembered3, composer3, u1.e_2.e(1982615762, new PageContentLambda(mutableState2, 7, (byte) 0), composer3), false);
                } else {
                    composerImpl3.X();
                }
                return Unit.a;
            case 6:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                ComposerImpl impl4 = (ComposerImpl) composer4;
                if (impl4.U(changed4 & 1, (changed4 & 3) != 2)) {
                    // When the state holds true the icon is yh.a_2.E(), otherwise vh.c_2.y(). A
                    // null state value throws on unboxing.
                    h1.e0_2.b(((Boolean) this.state.getValue()).booleanValue() ? yh.a_2.E() : vh.c_2.y(), null, null, 0L, composer4, 48, 12);
                } else {
                    impl4.X();
                }
                return Unit.a;
            case 7:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                ComposerImpl impl5 = (ComposerImpl) composer5;
                if (impl5.U(changed5 & 1, (changed5 & 3) != 2)) {
                    // Renders as case 6 does. This is the branch nested by case 5.
                    h1.e0_2.b(((Boolean) this.state.getValue()).booleanValue() ? yh.a_2.E() : vh.c_2.y(), null, null, 0L, composer5, 48, 12);
                } else {
                    impl5.X();
                }
                return Unit.a;
            case 8:
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer6;
                if (composerImpl4.U(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Object remembered4 = net.fenriria.app.R();
                    k1.c_2 empty4 = k1.j.a;
                    MutableState mutableState3 = this.state;
                    if (remembered4 == empty4) {
                        remembered4 = new SetFlagAction(mutableState3, 17);
                        composerImpl4.o0(remembered4);
                    }
                    // Nests case 9, whose icon also takes a tint, and builds the action with code
                    // 17.
                    h1.v0_2.b(1572870, null, null, null, (Function0) remembered4, composer6, u1.e_2.e(371210682, new PageContentLambda(mutableState3, 9, (byte) 0), composer6), false);
                } else {
                    composerImpl4.X();
                }
                return Unit.a;
            case 9:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                ComposerImpl impl7 = (ComposerImpl) composer7;
                if (impl7.U(changed7 & 1, (changed7 & 3) != 2)) {
                    n2.f_2 icon = ((Boolean) this.state.getValue()).booleanValue() ? yh.a_2.E() : vh.c_2.y();
                    // The tint is the f() color from a1_2.a passed to h2.v_2.b with 0.65f. The
                    // last flag is 4 rather than the 12 used by cases 6 and 7.
                    h1.e0_2.b(icon, null, null, h2.v_2.b(((z0_2) impl7.k(a1_2.a)).f(), 0.65f), impl7, 48, 4);
                } else {
                    impl7.X();
                }
                return Unit.a;
            case 10:
                Composer composer8 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer8;
                if (composerImpl5.U(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Object remembered5 = net.fenriria.app.R();
                    k1.c_2 empty5 = k1.j.a;
                    MutableState mutableState4 = this.state;
                    if (remembered5 == empty5) {
                        remembered5 = new SetFlagAction(mutableState4, 19);
                        composerImpl5.o0(remembered5);
                    }
                    // Nests case 11, which also gives the icon a text argument, and builds the
                    // action with code 19.
                    h1.v0_2.b(1572870, null, null, null, (Function0) remembered5, composer8, u1.e_2.e(270968757, new PageContentLambda(mutableState4, 11, (byte) 0), composer8), false);
                } else {
                    composerImpl5.X();
                }
                return Unit.a;
            case 11:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                ComposerImpl impl9 = (ComposerImpl) composer9;
                if (impl9.U(changed9 & 1, (changed9 & 3) != 2)) {
                    MutableState mutableState5 = this.state;
                    n2.f_2 passwordIcon = ((Boolean) mutableState5.getValue()).booleanValue() ? yh.a_2.E() : vh.c_2.y();
                    int groupKey;
                    int descriptionRes;
                    // Each branch picks a group key and a string resource together: true gives the
                    // hide-password text and false the show-password text. This matches the icon
                    // chosen just above from the same state.
                    if ((Boolean) mutableState5.getValue()) {
                        groupKey = -2107841575;
                        descriptionRes = R.string.hub_password_login_hide_password_cd;
                    } else {
                        groupKey = -2107688807;
                        descriptionRes = R.string.hub_password_login_show_password_cd;
                    }
                    // Unlike case 9, the second argument is the text built by
                    // UiUtils.buildTextAndRestore instead of null, and the flags argument is 0.
                    h1.e0_2.b(passwordIcon, UiUtils.buildTextAndRestore(impl9, groupKey, descriptionRes, composer9, false), null, h2.v_2.b(((z0_2) impl9.k(a1_2.a)).f(), 0.65f), impl9, 0, 4);
                } else {
                    impl9.X();
                }
                return Unit.a;
            case 12:
                Composer composer10 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) composer10;
                if (composerImpl6.U(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object remembered6 = net.fenriria.app.R();
                    if (remembered6 == k1.j.a) {
                        remembered6 = new SetFlagAction(this.state, 20);
                        composerImpl6.o0(remembered6);
                    }
                    Function0 function02 = (Function0) remembered6;
                    // Cases 12 to 20 and 24 follow case 3; only the action's class, its code and
                    // the fixed content passed to d1.o change. Here SetFlagAction code 20 is
                    // paired with buttonContentForFlag20.
                    d1.o(function02, null, false, null, SettingsScreensKt.buttonContentForFlag20, composer10, 805306374, 510);
                } else {
                    composerImpl6.X();
                }
                return Unit.a;
            case 13:
                Composer composer11 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl7 = (ComposerImpl) composer11;
                if (composerImpl7.U(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Object remembered7 = net.fenriria.app.R();
                    if (remembered7 == k1.j.a) {
                        // Here the action is a StateSetter with code 5 rather than a
                        // SetFlagAction.
                        remembered7 = new StateSetter(this.state, 5);
                        composerImpl7.o0(remembered7);
                    }
                    Function0 function03 = (Function0) remembered7;
                    d1.o(function03, null, false, null, SettingsScreensKt.buttonContentForSetter5, composer11, 805306374, 510);
                } else {
                    composerImpl7.X();
                }
                return Unit.a;
            case 14:
                Composer composer12 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl8 = (ComposerImpl) composer12;
                if (composerImpl8.U(intValue8 & 1, (intValue8 & 3) != 2)) {
                    Object remembered8 = net.fenriria.app.R();
                    if (remembered8 == k1.j.a) {
                        remembered8 = new StateSetter(this.state, 0);
                        composerImpl8.o0(remembered8);
                    }
                    Function0 function04 = (Function0) remembered8;
                    d1.o(function04, null, false, null, SettingsScreensKt.buttonContentForSetter0, composer12, 805306374, 510);
                } else {
                    composerImpl8.X();
                }
                return Unit.a;
            case 15:
                Composer composer13 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl9 = (ComposerImpl) composer13;
                if (composerImpl9.U(intValue9 & 1, (intValue9 & 3) != 2)) {
                    Object remembered9 = net.fenriria.app.R();
                    if (remembered9 == k1.j.a) {
                        remembered9 = new SetFlagAction(this.state, 29);
                        composerImpl9.o0(remembered9);
                    }
                    Function0 function05 = (Function0) remembered9;
                    d1.o(function05, null, false, null, SettingsScreensKt.buttonContentForFlag29, composer13, 805306374, 510);
                } else {
                    composerImpl9.X();
                }
                return Unit.a;
            case 16:
                Composer composer14 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl10 = (ComposerImpl) composer14;
                if (composerImpl10.U(intValue10 & 1, (intValue10 & 3) != 2)) {
                    Object remembered10 = net.fenriria.app.R();
                    if (remembered10 == k1.j.a) {
                        remembered10 = new StateSetter(this.state, 7);
                        composerImpl10.o0(remembered10);
                    }
                    Function0 function06 = (Function0) remembered10;
                    d1.o(function06, null, false, null, SettingsScreensKt.buttonContentForSetter7, composer14, 805306374, 510);
                } else {
                    composerImpl10.X();
                }
                return Unit.a;
            case 17:
                Composer composer15 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl11 = (ComposerImpl) composer15;
                if (composerImpl11.U(intValue11 & 1, (intValue11 & 3) != 2)) {
                    Object remembered11 = net.fenriria.app.R();
                    if (remembered11 == k1.j.a) {
                        remembered11 = new StateSetter(this.state, 4);
                        composerImpl11.o0(remembered11);
                    }
                    Function0 function07 = (Function0) remembered11;
                    d1.o(function07, null, false, null, SettingsScreensKt.buttonContentForSetter4, composer15, 805306374, 510);
                } else {
                    composerImpl11.X();
                }
                return Unit.a;
            case 18:
                Composer composer16 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl12 = (ComposerImpl) composer16;
                if (composerImpl12.U(intValue12 & 1, (intValue12 & 3) != 2)) {
                    Object remembered12 = net.fenriria.app.R();
                    if (remembered12 == k1.j.a) {
                        remembered12 = new StateSetter(this.state, 10);
                        composerImpl12.o0(remembered12);
                    }
                    Function0 function08 = (Function0) remembered12;
                    // The content comes from OrderHistoryUi rather than SettingsScreensKt, with
                    // StateSetter code 10.
                    d1.o(function08, null, false, null, OrderHistoryUi.buttonContent, composer16, 805306374, 510);
                } else {
                    composerImpl12.X();
                }
                return Unit.a;
            case 19:
                Composer composer17 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl13 = (ComposerImpl) composer17;
                if (composerImpl13.U(intValue13 & 1, (intValue13 & 3) != 2)) {
                    Object remembered13 = net.fenriria.app.R();
                    if (remembered13 == k1.j.a) {
                        remembered13 = new StateSetter(this.state, 15);
                        composerImpl13.o0(remembered13);
                    }
                    Function0 function09 = (Function0) remembered13;
                    // Cases 19 and 20 take their content from LocalLibraryScreenKt, with
                    // StateSetter codes 15 and 21.
                    d1.o(function09, null, false, null, LocalLibraryScreenKt.buttonContentForSetter15, composer17, 805306374, 510);
                } else {
                    composerImpl13.X();
                }
                return Unit.a;
            case 20:
                Composer composer18 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl14 = (ComposerImpl) composer18;
                if (composerImpl14.U(intValue14 & 1, (intValue14 & 3) != 2)) {
                    Object remembered14 = net.fenriria.app.R();
                    if (remembered14 == k1.j.a) {
                        remembered14 = new StateSetter(this.state, 21);
                        composerImpl14.o0(remembered14);
                    }
                    Function0 function010 = (Function0) remembered14;
                    d1.o(function010, null, false, null, LocalLibraryScreenKt.buttonContentForSetter21, composer18, 805306374, 510);
                } else {
                    composerImpl14.X();
                }
                return Unit.a;
            case 21:
                Composer composer19 = (Composer) obj;
                int changed19 = ((Integer) obj2).intValue();
                ComposerImpl impl19 = (ComposerImpl) composer19;
                if (impl19.U(changed19 & 1, (changed19 & 3) != 2)) {
                    MutableState mutableState6 = this.state;
                    // True shows c5_2.a with a modifier built by e0.h2_2.l with 22. False shows
                    // the sync icon and its string label, tinted with the f() color from a1_2.a.
                    // Each branch passes its own key to d0 and ends with q(false).
                    if ((Boolean) mutableState6.getValue()) {
                        impl19.d0(-2012843796);
                        c5_2.a(e0.h2_2.l(a2.m_2.a, 22), 0L, 2, 0L, 0, composer19, 390, 26);
                        impl19.q(false);
                    } else {
                        impl19.d0(-2012666631);
                        n2.f_2 syncIcon = vh.c_2.u();
                        String syncLabel = a.a_2.I(composer19, R.string.setting_translation_history_sync_button);
                        k1.p2_2 colorsLocal = a1_2.a;
                        g3_2.b(syncIcon, syncLabel, null, ((z0_2) impl19.k(colorsLocal)).f(), composer19, 0, 4);
                        impl19.q(false);
                    }
                } else {
                    impl19.X();
                }
                return Unit.a;
            case 22:
                Composer composer20 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposerImpl impl20 = (ComposerImpl) composer20;
                if (impl20.U(intValue15 & 1, (intValue15 & 3) != 2)) {
                    MutableState mutableState7 = this.state;
                    // The state holds a Number here. The switch gets true only for 0, so values
                    // such as 1, 2 or -1 all give false.
                    boolean firstTabSelected = ((Number) mutableState7.getValue()).intValue() == 0;
                    Object remembered15 = net.fenriria.app.R();
                    if (remembered15 == k1.j.a) {
                        // The Function1 handed to CoverModeSwitch is an a0.m3_2 over the same
                        // state with code 16. It is created only on the sentinel path, like the
                        // actions above.
                        remembered15 = new a0.m3_2(mutableState7, 16);
                        impl20.o0(remembered15);
                    }
                    // The books and images string resources are passed as the switch's two labels,
                    // and the modifier fills the width before e0.c_2.E adjusts it.
                    ComposeScreens.CoverModeSwitch(firstTabSelected, (Function1) remembered15, R.string.translation_history_tab_books, R.string.translation_history_tab_images, e0.c_2.E(e0.h2_2.d(a2.m_2.a, 1.0f), 8, 0.0f, 0.0f, 0.0f, 14), composer20, 24624, 0);
                } else {
                    impl20.X();
                }
                return Unit.a;
            case 23:
                Composer composer21 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl15 = (ComposerImpl) composer21;
                if (composerImpl15.U(intValue16 & 1, (intValue16 & 3) != 2)) {
                    MutableState mutableState8 = this.state;
                    String str = (String) mutableState8.getValue();
                    a2.Modifier fillWidth = e0.h2_2.d(a2.m_2.a, 1.0f);
                    boolean stateChanged = composerImpl15.g(mutableState8);
                    Object remembered16 = net.fenriria.app.R();
                    // Unlike the other cases, the setter is also rebuilt whenever
                    // composerImpl.g(mutableState8) returns true, not only on the sentinel. A true
                    // from g therefore replaces whatever R returned.
                    if (stateChanged || remembered16 == k1.j.a) {
                        remembered16 = new StateSetterLambda(mutableState8, 1);
                        composerImpl15.o0(remembered16);
                    }
                    // The current string and the setter over the same state go to y8_2.a with the
                    // fill-width modifier. A true is passed at one position, and the other slots
                    // are left as null, false or 0.
                    y8_2.a(str, (Function1) remembered16, fillWidth, false, false, null, null, null, null, null, null, null, true, 0, 0, null, null, composer21, 384, 24576, 1032184);
                } else {
                    composerImpl15.X();
                }
                return Unit.a;
            case 24:
                Composer composer22 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl16 = (ComposerImpl) composer22;
                if (composerImpl16.U(intValue17 & 1, (intValue17 & 3) != 2)) {
                    Object remembered17 = net.fenriria.app.R();
                    if (remembered17 == k1.j.a) {
                        // Case 24 uses a StateUpdateAction with code 1 and the content from
                        // WorkDetailKt.
                        remembered17 = new StateUpdateAction(this.state, 1);
                        composerImpl16.o0(remembered17);
                    }
                    Function0 function011 = (Function0) remembered17;
                    d1.o(function011, null, false, null, WorkDetailKt.buttonContent, composer22, 805306374, 510);
                } else {
                    composerImpl16.X();
                }
                return Unit.a;
            case 25:
                g2.b_2 receiver = (g2.b_2) obj;
                y3.l_2 argument = (y3.l_2) obj2;
                // The Function2 is read from the state at call time, so replacing the state's
                // value changes the target of later calls. When it is null, the arguments are
                // dropped and Unit.a is still returned.
                Function2 function2 = (Function2) this.state.getValue();
                if (function2 != null) {
                    function2.invoke(receiver, argument);
                }
                return Unit.a;
            default:
                // Default acts as case 25 does and catches every caseId not listed above, negative
                // ones included.
                g2.b_2 receiver2 = (g2.b_2) obj;
                y3.l_2 argument2 = (y3.l_2) obj2;
                Function2 function22 = (Function2) this.state.getValue();
                if (function22 != null) {
                    function22.invoke(receiver2, argument2);
                }
                return Unit.a;
        }
    }

    public PageContentLambda(MutableState mutableState, int i, byte b) {
        // The byte argument is unused. It only gives this overload a signature distinct from the
        // (MutableState, int) constructor, which fixes case 2.
        this.caseId = i;
        this.state = mutableState;
    }
}
