/*
 * Navigation side effects keyed by tag: each body reads a Compose state once and, when it shows a
 * finished flow, leaves the current screen. Tags 0 to 2 call onBackPressed after a code login,
 * completed onboarding or password login; tag 3 pops the back stack when the session is logged
 * out. create copies the navigator and state under the same tag, and invoke runs the fresh copy
 * immediately; no body suspends, so each check happens once per launch, not continuously.
 */
package app.hub;

import app.function.Function2;
import app.home2.AppHomeState;
import app.ui2.HubScreenContent;
import com.bumptech.glide.e_2;
import continuation.Continuation;
import core.Unit;
import intrinsics.CoroutineSingletons;
import net.fenriria.app.auth.hub.HubSessionState;
import runtime.CaptchaResult;
import runtime.MutableState;
import suspending.SuspendLambda;
import async.CoroutineScope;

public final class HubSessionWatcher extends SuspendLambda implements Function2 {
    public final int tag;
    public final AppHomeState navigator;
    /**
     * Holds the state to inspect; its value is cast to a different UI-state type per tag, so the
     * tag must match the kind of state passed in.
     */
    public final MutableState stateFlow;

    public HubSessionWatcher(AppHomeState navigator, MutableState stateFlow, Continuation continuation, int tag) {
        super(2, continuation);
        this.tag = tag;
        this.navigator = navigator;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every case keeps the tag, so a copy always runs the same body as the original.
        switch (this.tag) {
            case 0:
                MutableState stateFlow = this.stateFlow;
                return new HubSessionWatcher(navigator, stateFlow, continuation, 0);
            case 1:
                MutableState stateFlow2 = this.stateFlow;
                return new HubSessionWatcher(navigator, stateFlow2, continuation, 1);
            case 2:
                MutableState stateFlow3 = this.stateFlow;
                return new HubSessionWatcher(navigator, stateFlow3, continuation, 2);
            default:
                MutableState stateFlow4 = this.stateFlow;
                return new HubSessionWatcher(navigator, stateFlow4, continuation, 3);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object scope, Object completion) {
        int i = this.tag;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Every branch ignores the body's result and returns Unit.
        switch (i) {
            case 0:
                HubSessionWatcher watcher = (HubSessionWatcher) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                watcher.invokeSuspend(unit);
                return unit;
            case 1:
                HubSessionWatcher watcher2 = (HubSessionWatcher) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                watcher2.invokeSuspend(unit2);
                return unit2;
            case 2:
                HubSessionWatcher watcher3 = (HubSessionWatcher) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                watcher3.invokeSuspend(unit3);
                return unit3;
            default:
                HubSessionWatcher watcher4 = (HubSessionWatcher) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                watcher4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        AppHomeState navigator = this.navigator;
        CaptchaResult stateFlow = this.stateFlow;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(obj);
                // Both conditions are needed: a succeeded code flow whose purpose is anything
                // other than "login" does not navigate back.
                if (((HubLoginCodeUiState) stateFlow.getValue()).loginSucceeded && ((HubLoginCodeUiState) stateFlow.getValue()).purpose.equals("login")) {
                    navigator.onBackPressed();
                }
                return unit;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(obj);
                // Navigates back only once onboarding reports finished; an unfinished state leaves
                // the screen in place.
                if (((HubLoginOnboardingUiState) stateFlow.getValue()).finished) {
                    navigator.onBackPressed();
                }
                return unit;
            case 2:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(obj);
                // Reads the password-login state type and checks only its success flag, with no
                // purpose test as in case 0.
                if (((HubLoginPasswordUiState) stateFlow.getValue()).loginSucceeded) {
                    navigator.onBackPressed();
                }
                return unit;
            default:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(obj);
                float f = HubScreenContent.HubContentPadding;
                // Uses popBackStack on the nav controller directly rather than onBackPressed, and
                // only for the LoggedOut session variant; any other session state leaves the stack
                // as is.
                if (((HubSessionState) stateFlow.getValue()) instanceof HubSessionState.LoggedOut) {
                    navigator.navController.popBackStack();
                }
                return unit;
        }
    }
}
