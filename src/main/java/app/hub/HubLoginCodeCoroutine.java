/*
 * Runs one of two short reactions, chosen by mode, to a HubLoginPasswordUiState held in a Compose
 * state. Mode 0 acts on navigateToVerifyEmail: when it is set, the code navigates to the
 * hub_login_code route with that email URL-encoded plus legacy=true and purpose=login, then sets
 * the field back to null in the view model's flow. Any other mode acts on
 * hubThirdPartyLoginSucceeded: when it is true, the code calls onLoginSucceeded and then sets the
 * flag back to false. Clearing each flag after acting keeps the same event from being handled
 * again. Neither branch suspends, so invoke runs the body to completion and returns unit.
 */
package app.hub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.filebrowser.ScreenActionFunction;
import app.home2.AppHomeState;

import k1.o2_2;

public final class HubLoginCodeCoroutine extends aj.i_2 implements ij.e_2 {
    public final int mode;
    public final AppHomeState apiService;
    public final HubThirdPartyLoginViewModel viewModel;
    public final k1.y0_2 state;

    public HubLoginCodeCoroutine(AppHomeState appHomeState, HubThirdPartyLoginViewModel hubThirdPartyLoginViewModel, k1.y0_2 mutableState, yi.c_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.apiService = appHomeState;
        this.viewModel = hubThirdPartyLoginViewModel;
        this.state = mutableState;
    }

    /**
     * Builds a fresh instance for a new run with the same captured values. Mode 0 stays 0, and any
     * other mode becomes 1, which invokeSuspend treats the same way.
     */
    @Override
    public final yi.c_2 create(Object obj, yi.c_2 continuation) {
        switch (this.mode) {
            case 0: {
                k1.y0_2 mutableState = this.state;
                return new HubLoginCodeCoroutine(this.apiService, this.viewModel, mutableState, continuation, 0);
            }
            default: {
                k1.y0_2 mutableState2 = this.state;
                return new HubLoginCodeCoroutine(this.apiService, this.viewModel, mutableState2, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        uj.y_2 coroutineScope = (uj.y_2) obj;
        yi.c_2 continuation = (yi.c_2) obj2;
        switch (this.mode) {
            case 0: {
                HubLoginCodeCoroutine hubLoginCodeCoroutine = (HubLoginCodeCoroutine) create(coroutineScope, continuation);
                ui.q unit = ui.q.a;
                hubLoginCodeCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                HubLoginCodeCoroutine hubLoginCodeCoroutine2 = (HubLoginCodeCoroutine) create(coroutineScope, continuation);
                ui.q unit2 = ui.q.a;
                hubLoginCodeCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            o2_2 uiState = this.state;
            switch (this.mode) {
                case 0: {
                    zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    String str = ((HubLoginPasswordUiState) uiState.getValue()).navigateToVerifyEmail;
                    // A null email means no navigation is pending, so the run ends with no effect.
                    if (str != null) {
                        j6.a0_2 navController = this.apiService.navController();
                        String charset = StandardCharsets.UTF_8.name();
                        // The email passes through sj.l_2.L0 and then URL encoding before it
                        // becomes a path segment, so characters such as '/' or '?' cannot split
                        // the route. 'login' is encoded with the same UTF-8 charset.
                        navController.b("hub_login_code/" + URLEncoder.encode(sj.l_2.L0(str).toString(), charset) + "?legacy=true&purpose=" + URLEncoder.encode("login", charset), new ScreenActionFunction(8));
                        xj.u0_2 mutableStateFlow = this.viewModel.stateFlow;
                        Object value;
                        // This is a compare-and-set retry: it re-reads the flow until h accepts
                        // the copy, so a concurrent update is not lost. Mask 479 (0x1DF) keeps
                        // every field except navigateToVerifyEmail (bit 0x20), which becomes null.
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.h(value, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value, null, null, false, null, null, false, null, false, 479)));
                    }
                    return ui.q.a;
                }
                default: {
                    zi.a_2 coroutineSingletons2 = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    if (((HubLoginPasswordUiState) uiState.getValue()).hubThirdPartyLoginSucceeded) {
                        this.apiService.onLoginSucceeded();
                        xj.u0_2 mutableStateFlow2 = this.viewModel.stateFlow;
                        Object value2;
                        // Same retry as above. Mask 255 keeps the fields at bits 0x1 through 0x80
                        // and replaces only hubThirdPartyLoginSucceeded (0x100) with false.
                        do {
                            value2 = mutableStateFlow2.getValue();
                        } while (!mutableStateFlow2.h(value2, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value2, null, null, false, null, null, false, null, false, 255)));
                    }
                    return ui.q.a;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
