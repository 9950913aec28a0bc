/*
 * Provides two coroutine bodies, chosen by kind, that turn navigation requests stored in
 * HubLoginCodeUiState into route changes. Each body reads its field from the Compose-held uiState
 * and navigates through the AppHomeState. It then resets that field in the view model's stateFlow,
 * so a later run finds nothing to act on. Kind 0 handles navigateToChangePasswordWithCode, and
 * kind 1 handles navigateToOnboarding. create clones the lambda with the same captured values for
 * each run, and invoke runs the body immediately.
 */
package app.hub;

import app.filebrowser.ScreenActionFunction;
import app.function.Function2;
import app.home2.AppHomeState;
import app.text.StringUtils;
import com.bumptech.glide.e_2;
import continuation.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import flow.MutableStateFlow;
import intrinsics.CoroutineSingletons;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import lambda.SuspendLambda;
import navigation.NavigationStoreHelper;
import runtime.MutableState;

public final class LoginNavigationEffect extends SuspendLambda implements Function2 {
    public final int kind;
    public final AppHomeState $analytics;
    public final MutableState $uiState;
    public final HubLoginPasswordViewModel $viewModel;

    public LoginNavigationEffect(AppHomeState analytics, HubLoginPasswordViewModel viewModel, MutableState uiState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$analytics = analytics;
        this.$viewModel = viewModel;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LoginNavigationEffect(this.$analytics, this.$viewModel, this.$uiState, continuation, 0);
            default:
                return new LoginNavigationEffect(this.$analytics, this.$viewModel, this.$uiState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((LoginNavigationEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((LoginNavigationEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    // The value is read from the Compose state, while the reset below writes to
                    // the view model's stateFlow.
                    String navigateToChangePasswordWithCode = ((HubLoginCodeUiState) this.$uiState.getValue()).navigateToChangePasswordWithCode;
                    if (navigateToChangePasswordWithCode != null) {
                        // The code is trimmed and URL-encoded as UTF-8, so the value " 12 34 "
                        // becomes the route hub_change_password/12+34. URLEncoder turns spaces
                        // into + and escapes /, which keeps the code a single route segment.
                        NavigationStoreHelper.navigate(this.$analytics.navController, "hub_change_password/" + URLEncoder.encode(StringUtils.trim(navigateToChangePasswordWithCode).toString(), StandardCharsets.UTF_8.name()));
                        MutableStateFlow mutableStateFlow3 = this.$viewModel.stateFlow;
                        Object obj3;
                        // Mask 1019 keeps every field except code and
                        // navigateToChangePasswordWithCode, which become an empty string and null.
                        // The loop retries if another update lands between the read and the write.
                        do {
                            obj3 = mutableStateFlow3.getValue();
                        } while (!mutableStateFlow3.compareAndSet(obj3, HubLoginCodeUiState.copy((HubLoginCodeUiState) obj3, "", 0, false, false, null, false, false, false, null, 1019)));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    if (((HubLoginCodeUiState) this.$uiState.getValue()).navigateToOnboarding) {
                        // Navigation happens before the flag is reset, so if navigate throws,
                        // navigateToOnboarding stays true.
                        this.$analytics.activeNavController().navigate("hub_login_onboarding", new ScreenActionFunction(5));
                        MutableStateFlow mutableStateFlow2 = this.$viewModel.stateFlow;
                        Object obj2;
                        // Mask 1791 replaces only navigateToOnboarding, which turns false; the
                        // null code passed alongside is ignored.
                        do {
                            obj2 = mutableStateFlow2.getValue();
                        } while (!mutableStateFlow2.compareAndSet(obj2, HubLoginCodeUiState.copy((HubLoginCodeUiState) obj2, null, 0, false, false, null, false, false, false, null, 1791)));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it, as the URL encoding may throw a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
