/*
 * Implements a two-argument composable function whose body depends on which constructor built it.
 * resumeState 0 emits one layout node: its modifier is built from modifier, selected, indication,
 * enabled, a role and onClick, and content runs inside it. resumeState 1 composes
 * AppBars.topAppBar from a title, a hub-content lambda and a lookup bar content lambda. Four
 * Object fields are shared by both modes and hold different types in each, so invoke casts them
 * back according to resumeState. Both modes test the changed flags through U and call X instead of
 * composing when it returns false.
 */
package app.ui;

import app.ui.compose.HubContentLambda;
import app.home2.AppHomeState;
import app.work.LookupTopBarContent;
import app.work.WorkLookupViewModel;

public final class ContentLambda implements ij.e_2 {
    /**
     * Set only by the constructors, to 0 or 1. invoke treats any value other than 0 as the top-bar
     * mode.
     */
    public final int resumeState;

    /**
     * Generic slots shared by both modes. Their runtime type follows resumeState, so the casts in
     * invoke depend on the constructor that filled them.
     */
    public final Object modifierOrState;

    public final boolean selected;

    public final Object indicationOrViewModel;

    public final boolean enabled;

    public final Object onClickOrState;

    public final Object contentOrState;

    public ContentLambda(a2.p_2 modifier, boolean selected, TranslateStage indication, boolean enabled, ij.a_2 onClick, u1.d_2 content) {
        resumeState = 0;
        modifierOrState = modifier;
        this.selected = selected;
        indicationOrViewModel = indication;
        this.enabled = enabled;
        onClickOrState = onClick;
        contentOrState = content;
    }

    /**
     * In this mode selected goes to TitleLambda, and enabled goes to LookupTopBarContent.
     */
    public ContentLambda(boolean selected, AppHomeState homeState, WorkLookupViewModel lookupViewModel, k1.y0_2 firstState, k1.y0_2 secondState, boolean enabled) {
        resumeState = 1;
        this.selected = selected;
        modifierOrState = homeState;
        indicationOrViewModel = lookupViewModel;
        onClickOrState = firstState;
        contentOrState = secondState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (resumeState) {
            case 0:
                {
                    a2.p_2 modifier = (a2.p_2) this.modifierOrState;
                    y.a1_2 indication = (y.a1_2) indicationOrViewModel;
                    ij.a_2 onClick = (ij.a_2) onClickOrState;
                    u1.d_2 content = (u1.d_2) contentOrState;
                    k1.k composer = (k1.k) composerArg;
                    int changed = (Integer) changedArg;
                    // For example, changed = 2 gives 2 & 3 == 2, so shouldCompose is false and
                    // skipBit is 0; changed = 3 gives true and 1. Both values are handed to U, and
                    // its answer decides between composing and X.
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(skipBit, shouldCompose)) {
                        i3.j role = new i3.j(4);
                        a2.p_2 rowModifier = e0.h2_2.d(m0.c_2.a(modifier, this.selected, indication, this.enabled, role, onClick), 1.0F);
                        a2.e_2 verticalAlignment = a2.b_2.n;
                        e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.e, verticalAlignment, composer, 54);
                        int compositeKeyHash = k1.q.u(composer);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 materializedModifier = a2.a_2.c(rowModifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        // When composerImpl.S is set, the node is created through l(nodeFactory);
                        // otherwise r0 is called. The same flag also forces the composite key hash
                        // to be written below.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        // Measure policy, local map, key hash and modifier are set in this order
                        // after the l or r0 call. The node is closed with q(true) only after
                        // content has run.
                        k1.q.I(a3.h_2.f, measurePolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        a3.f_2 setCompositeKeyHash = a3.h_2.g;
                        // The key hash is written only when S is set or when the value from R
                        // differs under jj.l_2.a, so an unchanged hash is not rewritten.
                        if (composerImpl.S || !jj.l_2.a(composerImpl.R(), compositeKeyHash)) {
                            ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        k1.q.I(a3.h_2.d, materializedModifier, composer);
                        Integer contentChanged = 6;
                        // content receives e0.y_2.a as its scope and 6 as its changed flags.
                        content.invoke(e0.y_2.a, composer, contentChanged);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    AppHomeState homeState = (AppHomeState) this.modifierOrState;
                    WorkLookupViewModel lookupViewModel = (WorkLookupViewModel) indicationOrViewModel;
                    k1.y0_2 firstState = (k1.y0_2) onClickOrState;
                    k1.y0_2 secondState = (k1.y0_2) contentOrState;
                    k1.k composer = (k1.k) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(skipBit, shouldCompose)) {
                        a2.p_2 modifier = e0.c_2.F(a2.m_2.a);
                        long color = h2.v_2.l;
                        // Each of the three lambdas is wrapped by u1.e_2.e with its own constant
                        // key. homeState reaches only HubContentLambda, while the view model and
                        // both states reach only LookupTopBarContent.
                        AppBars.topAppBar(u1.e_2.e(-1466307567, new TitleLambda(this.selected, 2), composer), modifier,
                                u1.e_2.e(-782346861, new HubContentLambda(homeState, 12), composer),
                                u1.e_2.e(-1938054148, new LookupTopBarContent(lookupViewModel, firstState, secondState, this.enabled), composer), color, 0L, 0, composer, 1600902);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
