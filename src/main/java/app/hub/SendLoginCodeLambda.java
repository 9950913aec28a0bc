/*
 * Defines two suspend bodies in one class, chosen by mode. Each checks the state read through the
 * captured delegate and writes a reset to viewModel.uiState. Mode 0 calls onBackPressed after a
 * third-party login succeeds, and any other mode opens the code route for a pending e-mail.
 */
package app.hub;

import app.home2.AppHomeState;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import k1.o2_2;

public final class SendLoginCodeLambda extends aj.i_2 implements ij.e_2 {
    public final int mode;
    public final AppHomeState $hub;
    public final HubLoginViewModel2 $viewModel;
    public final k1.y0_2 $uiState$delegate;

    public SendLoginCodeLambda(final AppHomeState hub, final HubLoginViewModel2 viewModel, final k1.y0_2 uiStateDelegate, final yi.c_2 continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$hub = hub;
        this.$viewModel = viewModel;
        this.$uiState$delegate = uiStateDelegate;
    }

    @Override
    public final yi.c_2 create(Object object, yi.c_2 continuation) {
        // Any non-zero mode yields a mode 1 copy, so modes other than 0 and 1 collapse to 1; the
        // same hub, view model and delegate references are passed on.
        switch (this.mode) {
            case 0:
                return new SendLoginCodeLambda(this.$hub, this.$viewModel, this.$uiState$delegate, continuation, 0);
            default:
                return new SendLoginCodeLambda(this.$hub, this.$viewModel, this.$uiState$delegate, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call runs a fresh copy from create, discards what invokeSuspend returns and returns
        // ui.q.a.
        switch (this.mode) {
            case 0:
                ((SendLoginCodeLambda) create(object, (yi.c_2) object2)).invokeSuspend(ui.q.a);
                return ui.q.a;
            default:
                ((SendLoginCodeLambda) create(object, (yi.c_2) object2)).invokeSuspend(ui.q.a);
                return ui.q.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            final AppHomeState appHomeState = this.$hub;
            final HubLoginViewModel2 viewModel = this.$viewModel;
            o2_2 uiStateDelegate = this.$uiState$delegate;
            Object unit = ui.q.a;
            switch (this.mode) {
                case 0: {
                    com.bumptech.glide.e_2.C(object);
                    // After a successful third-party login, go back and clear the flag
                    if (((HubLoginLandingUiState) uiStateDelegate.getValue()).hubThirdPartyLoginSucceeded) {
                        appHomeState.onBackPressed();
                        xj.u0_2 uiState = viewModel.uiState;
                        Object value;
                        // Retries until h accepts the new value, re-reading the current value on
                        // each pass; mask 31 keeps the other five fields and sets
                        // hubThirdPartyLoginSucceeded to false.
                        while (!uiState.h(value = uiState.getValue(),
                                HubLoginLandingUiState.copy$default((HubLoginLandingUiState) value, false, null, null, false, null, false, 31))) {}
                    }
                    return unit;
                }
                default: {
                    com.bumptech.glide.e_2.C(object);
                    // Open the code entry screen for the pending e-mail, then clear it
                    String navigateToCodeForEmail = ((HubLoginLandingUiState) uiStateDelegate.getValue()).navigateToCodeForEmail;
                    if (navigateToCodeForEmail != null) {
                        j6.a0_2 navController = appHomeState.activeNavController();
                        String str = StandardCharsets.UTF_8.name();
                        j6.a0_2.c(navController,
                                "hub_login_code/" + URLEncoder.encode(sj.l_2.L0(navigateToCodeForEmail).toString(), str)
                                + "?legacy=false&purpose=" + URLEncoder.encode("login", str));
                        xj.u0_2 uiState = viewModel.uiState;
                        Object value;
                        // Mask 59 leaves bit 4 clear, so navigateToCodeForEmail becomes null while
                        // the other five fields are kept, and a later run finds null and does not
                        // navigate unless a new e-mail is set.
                        while (!uiState.h(value = uiState.getValue(),
                                HubLoginLandingUiState.copy$default((HubLoginLandingUiState) value, false, null, null, false, null, false, 59))) {}
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // URLEncoder.encode declares a checked exception; rethrow anything unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast is not checked at run time and the original throwable
     * propagates unchanged; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
