/*
 * Builds the body of one password field in the change-password form, with mode choosing which
 * field. Mode 0 edits confirmPassword through the view model's onConfirmPasswordChange, and any
 * other mode edits newPassword through onNewPasswordChange. Both branches read a
 * HubChangePasswordUiState from passwordState and disable the field while submitting is true. In
 * both, the Boolean in the second state picks the visual transformation and feeds a
 * PageContentLambda shown with the field. The text shown always comes from the state, and each
 * edit is sent to the view model.
 */
package app.hub;

import app.ui.PageContentLambda;

import app.insets.h2_2;

import jj.j;

import k1.o2_2;

public final class PasswordFieldsContent implements ij.e_2 {
    public final int mode;
    public final HubVerificationViewModel viewModel;
    public final h1.f1_2 content;
    public final k1.y0_2 passwordState;
    public final k1.y0_2 isDark;

    public PasswordFieldsContent(HubVerificationViewModel hubVerificationViewModel, h1.f1_2 contentColors, k1.y0_2 mutableState, k1.y0_2 mutableState2, int i) {
        this.mode = i;
        this.viewModel = hubVerificationViewModel;
        this.content = contentColors;
        this.passwordState = mutableState;
        this.isDark = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                k1.k composer = (k1.k) obj;
                int intValue = (Integer) obj2;
                // Skips only when the flags masked by 3 equal 2, meaning no change was reported
                // and bit 0 is clear.
                boolean shouldCompose = (intValue & 3) != 2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(intValue & 1, shouldCompose)) {
                    o2_2 mutableState = this.passwordState;
                    String str = ((HubChangePasswordUiState) mutableState.getValue()).confirmPassword;
                    HubVerificationViewModel hubVerificationViewModel = this.viewModel;
                    boolean changed = composerImpl.i(hubVerificationViewModel);
                    Object cached = net.fenriria.app.R();
                    // The method reference is rebuilt only when the view model changed or the
                    // cached value is the empty marker k1.j.a. Storing it with o0 lets later
                    // recompositions reuse the same instance.
                    if (changed || cached == k1.j.a) {
                        // Binds onConfirmPasswordChange on this view model; the descriptor names
                        // one String parameter and a void result.
                        PasswordChangeReference passwordChangeReference = new PasswordChangeReference(1, hubVerificationViewModel, HubVerificationViewModel.class, "onConfirmPasswordChange", "onConfirmPasswordChange(Ljava/lang/String;)V", 0, 0, 1);
                        composerImpl.o0(passwordChangeReference);
                        cached = passwordChangeReference;
                    }
                    j onValueChange = (j) cached;
                    a2.p_2 modifier = h2_2.d(a2.m_2.a, 1.0F);
                    k1.y0_2 mutableState2 = this.isDark;
                    // True gives q3.f0_2.a, while false builds a new q3.r_2 on every composition.
                    q3.g0_2 visualTransformation = ((Boolean) mutableState2.getValue()).booleanValue() ? q3.f0_2.a : new q3.r_2();
                    o0.n0_2 keyboardOptions = new o0.n0_2(7, 123);
                    // Editing stops while a submit is in progress, matching the submitting
                    // condition in the button's enabled rule.
                    boolean enabled = !((HubChangePasswordUiState) mutableState.getValue()).submitting;
                    h1.n1_2.a(str, (ij.c_2) onValueChange, modifier, enabled, null, BackEventData.confirmPasswordLabel, null, u1.e_2.e(513959915, new PageContentLambda(mutableState2, 4, (byte) 0), composer), visualTransformation, keyboardOptions, null, true, 0, 0, null, this.content, composer, 806879616, 12779520, 4013488);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                k1.k composer2 = (k1.k) obj;
                int intValue2 = (Integer) obj2;
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer2;
                if (composerImpl2.U(intValue2 & 1, shouldCompose2)) {
                    o2_2 mutableState3 = this.passwordState;
                    String str2 = ((HubChangePasswordUiState) mutableState3.getValue()).newPassword;
                    HubVerificationViewModel hubVerificationViewModel2 = this.viewModel;
                    boolean changed2 = composerImpl2.i(hubVerificationViewModel2);
                    Object cached2 = net.fenriria.app.R();
                    if (changed2 || cached2 == k1.j.a) {
                        // Same pattern, bound to onNewPasswordChange. Only the last constructor
                        // argument differs from the confirm branch: 0 here and 1 there.
                        PasswordChangeReference passwordChangeReference2 = new PasswordChangeReference(1, hubVerificationViewModel2, HubVerificationViewModel.class, "onNewPasswordChange", "onNewPasswordChange(Ljava/lang/String;)V", 0, 0, 0);
                        composerImpl2.o0(passwordChangeReference2);
                        cached2 = passwordChangeReference2;
                    }
                    j onValueChange2 = (j) cached2;
                    a2.p_2 modifier2 = h2_2.d(a2.m_2.a, 1.0F);
                    k1.y0_2 mutableState4 = this.isDark;
                    q3.g0_2 visualTransformation2 = ((Boolean) mutableState4.getValue()).booleanValue() ? q3.f0_2.a : new q3.r_2();
                    o0.n0_2 keyboardOptions2 = new o0.n0_2(7, 123);
                    boolean enabled2 = !((HubChangePasswordUiState) mutableState3.getValue()).submitting;
                    // Uses PageContentLambda mode 5 and the new-password label; the other
                    // arguments match the confirm field.
                    h1.n1_2.a(str2, (ij.c_2) onValueChange2, modifier2, enabled2, null, BackEventData.newPasswordLabel, null, u1.e_2.e(367170484, new PageContentLambda(mutableState4, 5, (byte) 0), composer2), visualTransformation2, keyboardOptions2, null, true, 0, 0, null, this.content, composer2, 806879616, 12779520, 4013488);
                } else {
                    composerImpl2.X();
                }
                return ui.q.a;
            }
        }
    }
}
