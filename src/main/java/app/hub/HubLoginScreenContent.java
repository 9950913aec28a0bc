/*
 * Fills the body of a HubAuthGlassPanel column with a change-password form. In order, it draws
 * intro text, a rounded field for the new password, a second one for the confirmation, an optional
 * localized error line, and a submit button. Both fields come from PasswordFieldsContent, mode 1
 * for the new password and mode 0 for the confirmation. Both read a HubChangePasswordUiState from
 * the state held in the email field, while the password and error fields each supply one field's
 * Boolean flag. The button runs a LambdaAction built from the view model and context, and it is
 * enabled only while nothing is submitting and both entries pass the sj.l_2.p0 check.
 */
package app.hub;

import app.ui.j9_2;
import app.ui.k9_2;

import android.content.Context;

import app.filebrowser.ComposeLambda;
import app.ui.LambdaAction;

import app.insets.h2_2;

import errors.HubErrorMessages;

import k1.o2_2;
import k1.p2_2;

import net.fenriria.app.R;

public final class HubLoginScreenContent implements ij.f_2 {
    public final long contentColor;
    public final HubVerificationViewModel viewModel;
    public final Context context;
    public final long paddingStart;
    public final long paddingEnd;
    public final h1.f1_2 colors;
    public final k1.y0_2 email;
    public final k1.y0_2 password;
    public final k1.y0_2 error;

    public HubLoginScreenContent(long j, HubVerificationViewModel hubVerificationViewModel, Context context, long j2, long j3, h1.f1_2 contentColors, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3) {
        this.contentColor = j;
        this.viewModel = hubVerificationViewModel;
        this.context = context;
        this.paddingStart = j2;
        this.paddingEnd = j3;
        this.colors = contentColors;
        this.email = mutableState;
        this.password = mutableState2;
        this.error = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.y_2 columnScope = (e0.y_2) obj;
        k1.k composer = (k1.k) obj2;
        int intValue = (Integer) obj3;
        jj.l_2.e(columnScope, "$this$HubAuthGlassPanel");
        // Skipping is possible only when the masked flags equal 16, which requires bit 0 to be
        // clear. U then decides, and X skips the body.
        boolean shouldCompose = (intValue & 0x11) != 16;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(intValue & 1, shouldCompose)) {
            String introText = a.a_2.I(composer, R.string.hub_change_password_intro);
            p2_2 localTypography = k9_2.b;
            l3.m0_2 textStyle = ((j9_2) composerImpl.k(localTypography)).j;
            p2_2 localColorScheme = a1.a1_2.a;
            long introColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.78F);
            long lineHeight = vh.c_2.t(20);
            a2.m_2 modifier = a2.m_2.a;
            h1.s1_2.a(introText, h2_2.d(modifier, 1.0F), introColor, 0L, null, 0L, lineHeight, 0, false, 0, 0, textStyle, composer, 48, 48, 129016);
            e0.c_2.g(h2_2.f(modifier, 18), composer);
            float cornerRadius = 16;
            n0.e_2 fieldShape = n0.f_2.a(cornerRadius);
            a2.p_2 fieldModifier = h2_2.d(modifier, 1.0F);
            h1.f1_2 colors;
            k1.y0_2 uiState;
            HubVerificationViewModel viewModel;
            // The chained assignments capture viewModel, colors and the form state so the second
            // field and the button can reuse them.
            u1.d_2 newPasswordContent = u1.e_2.e(-2115819827, new PasswordFieldsContent(viewModel = this.viewModel, colors = this.colors, uiState = this.email, this.password, 1), composer);
            long contentColor = this.contentColor;
            h1.e1_2.a(fieldModifier, fieldShape, contentColor, 0L, 0.0F, newPasswordContent, composer, 12582918, 120);
            float spacing = 12;
            e0.c_2.g(h2_2.f(modifier, spacing), composer);
            n0.e_2 fieldShape2 = n0.f_2.a(cornerRadius);
            h1.e1_2.a(h2_2.d(modifier, 1.0F), fieldShape2, contentColor, 0L, 0.0F, u1.e_2.e(-1932879676, new PasswordFieldsContent(viewModel, colors, uiState, this.error, 0), composer), composer,
                    12582918, 120);
            String errorCode = ((HubChangePasswordUiState) uiState.getValue()).error;
            Context context = this.context;
            boolean enabledFallback;
            o2_2 state;
            // Each branch opens a group with its own key (-436302796 without an error, -436302795
            // with one) and closes it with q(false). This keeps the composer from mixing the error
            // line's slots with those of the empty branch.
            if (errorCode == null) {
                composerImpl.d0(-436302796);
                enabledFallback = false;
                composerImpl.q(false);
                state = uiState;
            } else {
                composerImpl.d0(-436302795);
                e0.c_2.g(h2_2.f(modifier, spacing), composer);
                // The error code is mapped to display text by HubErrorMessages using this context.
                String errorMessage = HubErrorMessages.localize(context, errorCode);
                l3.m0_2 errorStyle = ((j9_2) composerImpl.k(localTypography)).j;
                long errorColor = ((a1.z0_2) composerImpl.k(localColorScheme)).b();
                a2.p_2 errorModifier = e0.c_2.C(h2_2.d(modifier, 1.0F), 4, 0.0F, 2);
                state = uiState;
                h1.s1_2.a(errorMessage, errorModifier, errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, errorStyle, composer, 48, 0, 131064);
                enabledFallback = false;
                composerImpl.q(false);
            }
            e0.c_2.g(h2_2.f(modifier, 22), composer);
            // The click action is remembered. It is rebuilt only when viewModel or context
            // changed, or when the slot holds the empty marker k1.j.a, and is then stored with o0.
            boolean changed = composerImpl.i(viewModel) | composerImpl.i(context);
            Object cached = composerImpl.R();
            if (changed || cached == k1.j.a) {
                cached = new LambdaAction(viewModel, context, 5);
                composerImpl.o0(cached);
            }
            ij.a_2 onClick = (ij.a_2) cached;
            a2.p_2 buttonModifier = h2_2.f(h2_2.d(modifier, 1.0F), 48);
            // enabledFallback is false on both paths, so the result is true only when submitting
            // is false and p0 is false for both newPassword and confirmPassword.
            boolean enabled = !((HubChangePasswordUiState) state.getValue()).submitting
                    && !sj.l_2.p0(((HubChangePasswordUiState) state.getValue()).newPassword)
                    && !sj.l_2.p0(((HubChangePasswordUiState) state.getValue()).confirmPassword) ? true : enabledFallback;
            n0.e_2 buttonShape = n0.f_2.a(24);
            long paddingStart = this.paddingStart;
            long paddingEnd = this.paddingEnd;
            // Both long values go to h1.f_2.a for the button. paddingEnd and the same state also
            // feed the ComposeLambda used as the button's content.
            h1.v0_2.a(onClick, buttonModifier, enabled, buttonShape, h1.f_2.a(paddingStart, paddingEnd, composer), null, null, null,
                    u1.e_2.e(1608243618, new ComposeLambda(paddingEnd, state, 1), composer), composer, 805306416, 480);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
