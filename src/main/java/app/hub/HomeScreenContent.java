/*
 * Draws one input field whose value is the String held in titleState, with the layout picked by
 * variant. Both branches read the Boolean in backdropVisible to choose the visual transformation.
 * They disable the field while the HubLoginOnboardingUiState in themeState has saving set, and
 * send edits to an InputResetHandler built from the view model, titleState and contentState.
 * Variant 0 adds the first label, a placeholder and an extra lambda built from backdropVisible.
 * Every other variant shows only the second label and gives the handler mode 1.
 */
package app.hub;

import app.insets.h2_2;

public final class HomeScreenContent implements ij.e_2 {
    /**
     * Only 0 is matched explicitly; any other value takes the default branch.
     */
    public final int variant;
    public final HubLoginViewModel appState;
    public final h1.f1_2 scaffoldState;
    public final k1.y0_2 titleState;
    public final k1.y0_2 backdropVisible;
    public final k1.y0_2 themeState;
    public final k1.y0_2 contentState;

    public HomeScreenContent(HubLoginViewModel hubLoginViewModel, h1.f1_2 scaffoldState, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3, k1.y0_2 mutableState4, int i) {
        this.variant = i;
        this.appState = hubLoginViewModel;
        this.scaffoldState = scaffoldState;
        this.titleState = mutableState;
        this.backdropVisible = mutableState2;
        this.themeState = mutableState3;
        this.contentState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = (Integer) obj2;
                    // The body runs unless U decides otherwise. shouldRun is false only when
                    // changed & 3 equals 2, for example 2 or 6, and true for 0, 1 or 3.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        k1.y0_2 titleState = this.titleState;
                        String value = (String) titleState.getValue();
                        a2.p_2 modifier = h2_2.d(a2.m_2.a, 1.0F);
                        k1.y0_2 backdropVisible = this.backdropVisible;
                        // A true value selects the shared q3.f0_2.a instance. A false value
                        // allocates a new q3.r_2 on each run of this branch.
                        q3.g0_2 visualTransformation = ((Boolean) backdropVisible.getValue()).booleanValue() ? q3.f0_2.a : new q3.r_2();
                        o0.n0_2 keyboardOptions = new o0.n0_2(7, 123);
                        // Editing stays enabled only while saving is false in the current
                        // onboarding state.
                        boolean enabled = !((HubLoginOnboardingUiState) themeState.getValue()).saving;
                        HubLoginViewModel appState = this.appState;
                        boolean changedState = composerImpl.i(appState);
                        Object onValueChange = net.fenriria.app.R();
                        // The handler is rebuilt when i(appState) reports a changed view model or
                        // the slot holds the empty marker k1.j.a. The new one is stored with o0,
                        // so later runs reuse it while the view model stays the same.
                        if (changedState || onValueChange == k1.j.a) {
                            onValueChange = new InputResetHandler(appState, titleState, contentState, 0);
                            composerImpl.o0(onValueChange);
                        }
                        h1.n1_2.a(value, (ij.c_2) onValueChange, modifier, enabled, null, HubScreens.fieldLabel, HubScreens.fieldPlaceholder,
                                u1.e_2.e(144887960, new a1.d0_2(backdropVisible, 8, (byte) 0), composer), visualTransformation, keyboardOptions, null, true, 0, 0, null,
                                scaffoldState, composer, 819462528, 12779520, 4013360);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Mirrors variant 0 except in four ways: it passes secondFieldLabel with null in place
            // of the placeholder and the extra lambda, it builds the handler with mode 1, and it
            // uses different final masks.
            default:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        k1.y0_2 titleState = this.titleState;
                        String value = (String) titleState.getValue();
                        a2.p_2 modifier = h2_2.d(a2.m_2.a, 1.0F);
                        q3.g0_2 visualTransformation = ((Boolean) this.backdropVisible.getValue()).booleanValue() ? q3.f0_2.a : new q3.r_2();
                        o0.n0_2 keyboardOptions = new o0.n0_2(7, 123);
                        boolean enabled = !((HubLoginOnboardingUiState) themeState.getValue()).saving;
                        HubLoginViewModel appState = this.appState;
                        boolean changedState = composerImpl.i(appState);
                        Object onValueChange = net.fenriria.app.R();
                        // Same caching rule as variant 0. Only the handler's last argument
                        // differs.
                        if (changedState || onValueChange == k1.j.a) {
                            onValueChange = new InputResetHandler(appState, titleState, contentState, 1);
                            composerImpl.o0(onValueChange);
                        }
                        h1.n1_2.a(value, (ij.c_2) onValueChange, modifier, enabled, null, HubScreens.secondFieldLabel, null, null, visualTransformation, keyboardOptions, null, true, 0, 0, null,
                                scaffoldState, composer, 1573248, 12779520, 4014000);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
