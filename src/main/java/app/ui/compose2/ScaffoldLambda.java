/*
 * Two composable bodies for a page with a back button above a web view. switching_field 0 calls
 * a1.d1.m with modifier h2_2.c, and its content is a new ScaffoldLambda with switching_field 1
 * wrapped by u1.e_2.e under a fixed key. The default branch emits a column holding a full-width
 * row with the back button, then ReaderWebView with a weighted full-width modifier. Both branches
 * skip their work and call X when composerImpl.U returns false.
 */
package app.ui.compose2;

import a3.p2_2;
import app.home2.SwitchFunction1;
import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class ScaffoldLambda implements Function2 {
    public final WebViewState state;
    public final WebViewController navigator;
    public final ReaderWebViewClient client;
    public final WebViewChromeClient chromeClient;
    public final Function0 onBackPress;
    public final int switching_field;

    public ScaffoldLambda(WebViewState webViewState, WebViewController webViewController, ReaderWebViewClient readerWebViewClient, WebViewChromeClient webViewChromeClient, Function0 function0, int i) {
        this.switching_field = i;
        this.state = webViewState;
        this.navigator = webViewController;
        this.client = readerWebViewClient;
        this.chromeClient = webViewChromeClient;
        this.onBackPress = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Only a masked value of exactly 2 counts as unchanged. 0, 1 and 3 count as
                // changed.
                boolean changed = (intValue & 3) != 2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(intValue & 1, changed)) {
                    // The nested lambda gets the same state, navigator, clients and back action,
                    // so both levels share one WebViewState.
                    a1.d1.m(h2_2.c, null, 0L, 0L, null, 0.0f, u1.e_2.e(543857291, new ScaffoldLambda(this.state, this.navigator, this.client, this.chromeClient, this.onBackPress, 1), composer), composer, 1572870, 62);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer2;
                p2_2 applier = composerImpl2.a;
                if (composerImpl2.U(intValue2 & 1, changed2)) {
                    // Outer column node
                    e0.h0_2 fillModifier = h2_2.c;
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer2, 0);
                    // This hash of composerImpl.T is stored on the column node through setKeyHash
                    // below.
                    int keyHash = Long.hashCode(composerImpl2.T);
                    k1.m1_2 localMap = composerImpl2.m();
                    a2.p_2 columnModifier = a2.a_2.c(fillModifier, composer2);
                    a3.g_2 nodeFactory = a3.h_2.b;
                    // Each node follows the same order. h0 opens it. l creates it when S is set,
                    // otherwise r0 reuses it. The setters then apply policy, local map, key hash
                    // and modifier, and a later q(true) closes it.
                    composerImpl2.h0();
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.r0();
                    }
                    a3.f_2 setPolicy = a3.h_2.f;
                    k1.q.I(setPolicy, columnPolicy, composer2);
                    a3.f_2 setLocalMap = a3.h_2.e;
                    k1.q.I(setLocalMap, localMap, composer2);
                    Integer boxedKeyHash = keyHash;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, boxedKeyHash, composer2);
                    a3.e_2 applyKeyHash = a3.h_2.h;
                    k1.q.E(composer2, applyKeyHash);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, columnModifier, composer2);
                    // Top row holding the back button
                    a2.p_2 rowBaseModifier = h2_2.d(a2.m_2.a, 1.0f);
                    d2_2 rowPolicy = b2_2.a(e0.i_2.a, a2.b_2.j, composer2, 0);
                    int rowKeyHash = Long.hashCode(composerImpl2.T);
                    k1.m1_2 rowLocalMap = composerImpl2.m();
                    a2.p_2 rowModifier = a2.a_2.c(rowBaseModifier, composer2);
                    composerImpl2.h0();
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.r0();
                    }
                    k1.q.I(setPolicy, rowPolicy, composer2);
                    k1.q.I(setLocalMap, rowLocalMap, composer2);
                    // For the row, the key hash goes through i4.b_2.t with the same setKeyHash and
                    // applyKeyHash objects, instead of the two separate calls used for the column.
                    i4.b_2.t(rowKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                    k1.q.I(setModifier, rowModifier, composer2);
                    u1.d_2 backContent = ComposeScreens.lambdaTwelve;
                    // onBackPress is the first argument of a1.d1.o, and lambdaTwelve is passed as
                    // its content.
                    a1.d1.o(this.onBackPress, null, false, null, backContent, composer2, 805306368, 510);
                    // Closes the row before the web view is added, so the web view sits below it
                    // in the column rather than inside it.
                    composerImpl2.q(true);
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with true as the second argument, combined with a full-width
                    // fraction of 1.0 from h2_2.d.
                    a2.p_2 webViewModifier = h2_2.d(new e0.m1_2(1.0f, true), 1.0f);
                    Object rememberedValue = net.fenriria.app.R();
                    // The callback is created only when the remembered value equals k1.j.a. It is
                    // then stored with o0, so later passes reuse the same SwitchFunction1.
                    if (rememberedValue == k1.j.a) {
                        rememberedValue = new SwitchFunction1(26);
                        composerImpl2.o0(rememberedValue);
                    }
                    ComposeScreens.ReaderWebView(this.state, webViewModifier, false, this.navigator, (Function1) rememberedValue, this.client, this.chromeClient, composer2, 24960, 0);
                    // Closes the column opened at the start of this branch.
                    composerImpl2.q(true);
                } else {
                    composerImpl2.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
