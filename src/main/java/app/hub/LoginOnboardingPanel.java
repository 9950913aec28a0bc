/*
 * Renders the login onboarding form as a composable body: an intro line, then three rounded cards
 * (corner radius 16) filled with $actionColor that host the email, password and nickname content,
 * then the optional mismatch and status lines and a full-width submit button. The ten constructor
 * values are stored unchanged and read on each invocation. The state holders are handed on to the
 * card contents and the submit action, so those lambdas and this panel read the same values. Both
 * the submit button's enabled flag and its label read the holder in $agree$delegate, which must
 * carry a HubLoginOnboardingUiState.
 */
package app.hub;

import app.ui.j9_2;
import app.ui.k9_2;

import app.actions.ActionLambda;
import app.ui.ComposeLambdaHost;

import app.insets.h2_2;
import app.insets.x1_2;

import k1.p2_2;

import net.fenriria.app.R;

public final class LoginOnboardingPanel implements ij.f_2 {
    public final long $actionColor;
    public final String statusText;
    public final HubLoginViewModel $viewModel;
    public final h1.f1_2 $focusManager;
    public final k1.y0_2 $email$delegate;
    public final k1.y0_2 $agree$delegate;
    public final k1.y0_2 $password$delegate;
    public final k1.y0_2 $confirm$delegate;
    public final k1.y0_2 $expanded$delegate;
    public final k1.y0_2 $nickname$delegate;

    /**
     * Parameter names do not match the fields they fill: onSubmit becomes $viewModel, formState
     * becomes $focusManager and mismatchState becomes $expanded$delegate. Only the order of
     * arguments matters to callers.
     */
    public LoginOnboardingPanel(long backgroundColor, String statusText, HubLoginViewModel onSubmit, h1.f1_2 formState, k1.y0_2 emailState, k1.y0_2 agreeState, k1.y0_2 passwordState, k1.y0_2 confirmState, k1.y0_2 mismatchState, k1.y0_2 nicknameState) {
        this.$actionColor = backgroundColor;
        this.statusText = statusText;
        this.$viewModel = onSubmit;
        this.$focusManager = formState;
        this.$email$delegate = emailState;
        this.$agree$delegate = agreeState;
        this.$password$delegate = passwordState;
        this.$confirm$delegate = confirmState;
        this.$expanded$delegate = mismatchState;
        this.$nickname$delegate = nicknameState;
    }

    @Override
    public final Object invoke(Object $this$HubAuthGlassPanel, Object obj2, Object obj3) {
        k1.k composer = (k1.k) obj2;
        int i = (Integer) obj3;
        // The body runs unless bit 0 of the flags is clear and bit 4 is set. For example, i = 16
        // gives 16 & 17 = 16, so shouldExecute is false, while i = 17 gives 17 and true. That
        // result and bit 0 go to U, whose answer chooses between drawing and the call to X.
        boolean shouldExecute = (i & 17) != 16;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(i & 1, shouldExecute)) {
            String intro = a.a_2.I(composer, R.string.hub_login_onboarding_intro);
            p2_2 typographyKey = k9_2.b;
            l3.m0_2 introStyle = ((j9_2) composerImpl.k(typographyKey)).j;
            p2_2 colorSchemeKey = a1.a1_2.a;
            long introColor = h2.v_2.b(((a1.z0_2) composerImpl.k(colorSchemeKey)).f(), 0.78F);
            long introLineHeight = vh.c_2.t(20);
            a2.m_2 modifier = a2.m_2.a;
            h1.s1_2.a(intro, h2_2.d(modifier, 1.0F), introColor, 0L, null, 0L, introLineHeight, 0, false, 0, 0, introStyle, composer, 48, 48, 129016);
            e0.c_2.g(h2_2.f(modifier, 18), composer);
            float cornerRadius = 16;
            n0.e_2 emailShape = n0.f_2.a(cornerRadius);
            a2.p_2 emailModifier = h2_2.d(modifier, 1.0F);
            // The trailing integer given to ComposeLambdaHost and HomeScreenContent differs per
            // card (3 here, then 0 and 1). Apart from the password or nickname holder, it is the
            // only thing telling the two HomeScreenContent cards apart.
            u1.d_2 emailContent = u1.e_2.e(-2145088778, new ComposeLambdaHost(this.$viewModel, this.$focusManager, this.$email$delegate, this.$agree$delegate, 3), composer);
            h1.e1_2.a(emailModifier, emailShape, this.$actionColor, 0L, 0.0F, emailContent, composer, 12582918, 120);
            float spacing = 12;
            e0.c_2.g(h2_2.f(modifier, spacing), composer);
            n0.e_2 passwordShape = n0.f_2.a(cornerRadius);
            h1.e1_2.a(h2_2.d(modifier, 1.0F), passwordShape, this.$actionColor, 0L, 0.0F,
                    u1.e_2.e(1502653791, new HomeScreenContent(this.$viewModel, this.$focusManager, this.$password$delegate, this.$confirm$delegate, this.$agree$delegate, this.$expanded$delegate, 0), composer), composer, 12582918,
                    120);
            e0.c_2.g(h2_2.f(modifier, spacing), composer);
            n0.e_2 nicknameShape = n0.f_2.a(cornerRadius);
            h1.e1_2.a(h2_2.d(modifier, 1.0F), nicknameShape, this.$actionColor, 0L, 0.0F,
                    u1.e_2.e(48328510, new HomeScreenContent(this.$viewModel, this.$focusManager, this.$nickname$delegate, this.$confirm$delegate, this.$agree$delegate, this.$expanded$delegate, 1), composer), composer, 12582918, 120);
            // The mismatch line appears only while the holder in $expanded$delegate is true, and
            // its value is cast to Boolean. Both branches call d0 with different keys and end with
            // q(false), so the empty branch still pairs them.
            if ((Boolean) this.$expanded$delegate.getValue()) {
                composerImpl.d0(-183613769);
                String mismatch = a.a_2.I(composer, R.string.hub_login_onboarding_password_mismatch);
                long errorColor = ((a1.z0_2) composerImpl.k(colorSchemeKey)).b();
                l3.m0_2 captionStyle = ((j9_2) composerImpl.k(typographyKey)).l;
                h1.s1_2.a(mismatch, e0.c_2.E(modifier, 0.0F, 8, 0.0F, 0.0F, 13), errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0,
                        131064);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-183294159);
                composerImpl.q(false);
            }
            String str = this.statusText;
            // A null statusText draws nothing. Any other value, even an empty string, is drawn
            // with the same colour, style and modifier as the mismatch line.
            if (str == null) {
                composerImpl.d0(-183256929);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-183256928);
                long errorColor = ((a1.z0_2) composerImpl.k(colorSchemeKey)).b();
                l3.m0_2 captionStyle = ((j9_2) composerImpl.k(typographyKey)).l;
                h1.s1_2.a(str, e0.c_2.E(modifier, 0.0F, 8, 0.0F, 0.0F, 13), errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0,
                        131064);
                composerImpl.q(false);
            }
            e0.c_2.g(h2_2.f(modifier, 22), composer);
            // The submit action is remembered and only rebuilt when the view model changes.
            boolean viewModelChanged = composerImpl.i(this.$viewModel);
            Object remembered = composerImpl.R();
            // Only the view model is compared. If different state holders arrive on a later pass,
            // the stored action keeps the ones captured when it was built.
            if (viewModelChanged || remembered == k1.j.a) {
                remembered = new ActionLambda(this.$viewModel, this.$password$delegate, this.$nickname$delegate, this.$expanded$delegate, this.$email$delegate, 3);
                composerImpl.o0(remembered);
            }
            ij.a_2 onClick = (ij.a_2) remembered;
            a2.p_2 buttonModifier = h2_2.f(h2_2.d(modifier, 1.0F), 52);
            // The button is disabled while saving is true. The label content built below reads the
            // same holder.
            boolean enabled = !((HubLoginOnboardingUiState) this.$agree$delegate.getValue()).saving;
            n0.e_2 buttonShape = n0.f_2.a(26);
            x1_2 contentPadding = h1.f_2.a;
            h1.v0_2.a(onClick, buttonModifier, enabled, buttonShape, h1.f_2.a(((a1.z0_2) composerImpl.k(colorSchemeKey)).g(), ((a1.z0_2) composerImpl.k(colorSchemeKey)).d(), composer), null,
                    null, null, u1.e_2.e(-1291891903, new ComposeContent(this.$agree$delegate, 1), composer), composer, 805306416, 480);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
