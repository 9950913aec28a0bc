/*
 * Fills the action area of a CenterAlignedTopAppBar, but only while showBack is false. It places a
 * d3.a button with a remembered ActionLambda, then a rounded, bordered, clickable box holding a
 * more icon and a menu from a1.h0_2.a. The box and menu share the expanded state: a box click runs
 * SetFlagAction kind 1, which sets it true, and the menu gets the current value plus SetFlagAction
 * kind 2, which sets it false. The button is enabled only while visible holds false. When showBack
 * is true, nothing is built and only Unit is returned.
 */
package app.home;

import app.ui.d3;
import app.ui.g3_2;
import app.ui.z0_2;

import android.content.Context;

import app.actions.ActionLambda;
import app.addserver.ServerViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.theme.AppThemeKt;
import app.ui.WorkSeriesLambda;

import app.insets.e2_2;
import app.insets.h2_2;

import h2.f0_2;
import h2.v_2;

import k1.h0_2;
import k1.m1_2;
import k1.o2_2;
import k1.p2_2;
import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;

import uj.y_2;

import y2.o0_2;

import java.util.List;

public final class TopBarContent implements Function3 {
    /**
     * SettingsRowContent passes the same flag that makes ConditionalIconContent show its button,
     * so that button and these actions never both have content.
     */
    public final boolean showBack;
    public final ServerViewModel shape;
    public final Function0 onBack;
    public final y_2 scope;
    public final ReaderViewModel viewModel;
    public final Context context;
    public final y0_2 expanded;
    public final o2_2 visible;
    public final long titleColor;
    public final List items;
    public final AppHomeState navigator;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e2_2 CenterAlignedTopAppBar = (e2_2) obj;
        k1.k composer = (k1.k) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
        // The second argument is false only when the masked value is exactly 16.
        if (((h0_2) composer).U(intValue & 1, (intValue & 17) != 16)) {
            h0_2 composerImpl = (h0_2) composer;
            if (!this.showBack) {
                // One shape from n0.f_2.a(19) is used for both the fill and the border, so the two
                // match.
                n0.e_2 rounded = n0.f_2.a(19);
                p2_2 compositionLocalKey = a1.a1_2.a;
                long surface;
                // When i() is true, plain v_2.e is used. Otherwise v_2.e at 0.12 alpha is combined
                // with a() through f0_2.k. Each branch keeps its own d0 key paired with q(false).
                if (((z0_2) composerImpl.k(compositionLocalKey)).i()) {
                    composerImpl.d0(1075121375);
                    composerImpl.q(false);
                    surface = v_2.e;
                } else {
                    composerImpl.d0(1075179996);
                    surface = f0_2.k(v_2.b(v_2.e, 0.12f), ((z0_2) composerImpl.k(compositionLocalKey)).a());
                    composerImpl.q(false);
                }
                h0_2 composerImpl2 = (h0_2) composer;
                // The non-short-circuit | operator means all five checks run on every pass, and a
                // change in any one of them rebuilds the ActionLambda.
                boolean changedInstance = composerImpl2.i(this.shape) | composerImpl2.g(this.onBack) | composerImpl2.i(this.scope) | composerImpl2.i(this.viewModel) | composerImpl2.i(this.context);
                Object rememberedValue = composerImpl2.R();
                // The stored ActionLambda (mode 1) is reused unless a key changed or the slot
                // still holds k1.j.a, so the handler keeps its instance between passes.
                if (changedInstance || rememberedValue == k1.j.a) {
                    rememberedValue = new ActionLambda(this.shape, this.onBack, this.scope, this.viewModel, this.context, 1);
                    composerImpl2.o0(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                o2_2 captchaResult = this.visible;
                // visible is read on each pass, so the button is disabled while it holds true and
                // enabled while it holds false. SyncStatusContent receives the same state object.
                d3.a(function0, null, !((Boolean) captchaResult.getValue()).booleanValue(), u1.e_2.e(1962461484, new SyncStatusContent(this.titleColor, captchaResult, 0), composer), composer, 24576, 10);
                // Each call wraps the previous result. The chain starts from a2.m_2.a, goes
                // through e0.c_2.E and h2_2.l with 38, then y.n_2.f with surface and the shape,
                // then y.n_2.h with width 1 in highlightColor. Reordering the calls changes which
                // layer each step applies to.
                a2.p_2 border = y.n_2.h(y.n_2.f(h2_2.l(e0.c_2.E(a2.m_2.a, 0.0f, 0.0f, 8, 0.0f, 11), 38), surface, rounded), 1, AppThemeKt.highlightColor((z0_2) composerImpl2.k(compositionLocalKey)), rounded);
                y0_2 mutableState = this.expanded;
                boolean changed = composerImpl2.g(mutableState);
                Object rememberedValue2 = composerImpl2.R();
                // The action is keyed only on expanded, so the same kind-1 action is reused while
                // the state object stays the same.
                if (changed || rememberedValue2 == k1.j.a) {
                    rememberedValue2 = new SetFlagAction(mutableState, 1);
                    composerImpl2.o0(rememberedValue2);
                }
                // The click action is added last, on top of the bordered chain.
                a2.p_2 clickable = y.n_2.l(border, false, null, (Function0) rememberedValue2, 15);
                o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                // The hash of T, the composition context and the materialized modifier are all
                // taken before h0 is called, then written by the k1.q.I calls that follow.
                int hashCode = Long.hashCode(composerImpl2.T);
                m1_2 compositionContext = composerImpl2.m();
                a2.p_2 materialize = a2.a_2.c(clickable, composerImpl2);
                a3.i_2.a0.getClass();
                a3.g_2 composableFactory = a3.h_2.b;
                composerImpl2.h0();
                // When S is set, l is called with the factory; otherwise r0 is called.
                if (composerImpl2.S) {
                    composerImpl2.l(composableFactory);
                } else {
                    composerImpl2.r0();
                }
                // These writes follow h0 and the l or r0 call. The icon and menu after them come
                // before q(true), which closes the pairing with h0, so those calls must stay
                // between the two.
                k1.q.I(a3.h_2.f, measurePolicy, composerImpl2);
                k1.q.I(a3.h_2.e, compositionContext, composerImpl2);
                Integer integer = hashCode;
                k1.q.I(a3.h_2.g, integer, composerImpl2);
                k1.q.E(composerImpl2, a3.h_2.h);
                k1.q.I(a3.h_2.d, materialize, composerImpl2);
                // The icon tint comes from secondaryHighlight, read from the same theme value used
                // for the border.
                g3_2.a(yh.a_2.K(R.drawable.ic_menu_more, composerImpl2, 0), "more", null, AppThemeKt.secondaryHighlight((z0_2) composerImpl2.k(compositionLocalKey)), composer, 56, 4);
                // The menu's open flag is read from expanded here. Its dismiss action writes
                // false, while the box click writes true.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean changed2 = composerImpl2.g(mutableState);
                Object rememberedValue3 = composerImpl2.R();
                if (changed2 || rememberedValue3 == k1.j.a) {
                    rememberedValue3 = new SetFlagAction(mutableState, 2);
                    composerImpl2.o0(rememberedValue3);
                }
                // WorkSeriesLambda in mode 1 receives the same expanded state and scope as the box
                // and the menu.
                a1.h0_2.a(booleanValue, (Function0) rememberedValue3, null, 0L, null, null, u1.e_2.e(-760651895, new WorkSeriesLambda(this.items, this.expanded, this.scope, this.navigator, this.viewModel, 1), composer), composer, 1572864, 60);
                composerImpl2.q(true);
            }
        } else {
            ((h0_2) composer).X();
        }
        return Unit.INSTANCE;
    }

    public TopBarContent(boolean z, ServerViewModel serverViewModel, Function0 function0, y_2 coroutineScope, ReaderViewModel readerViewModel, Context context, y0_2 mutableState, o2_2 captchaResult, long j, List list, AppHomeState appHomeState) {
        this.showBack = z;
        this.shape = serverViewModel;
        this.onBack = function0;
        this.scope = coroutineScope;
        this.viewModel = readerViewModel;
        this.context = context;
        this.expanded = mutableState;
        this.visible = captchaResult;
        this.titleColor = j;
        this.items = list;
        this.navigator = appHomeState;
    }
}
