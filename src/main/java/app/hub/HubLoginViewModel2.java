/*
 * Holds the hub login screen's three dependencies and its UI state. uiState starts as a
 * HubLoginLandingUiState of false and null values, and uiStateFlow wraps that same flow read-only,
 * so values written to uiState reach its readers. launch runs a given block in the ViewModel's
 * scope.
 */
package app.hub;

import app.checks.Intrinsics;

import app.coroutines.CoroutineBuilders;

import app.flow.StateFlowFactory;

import app.function.Function1;

import app.tasks.PrefetchStep;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubLoginViewModel2 extends androidx.lifecycle.ViewModel {
    public final HubAuthApiService api;
    public final HubBlockCaptchaInteractor blockCaptcha;
    public final HubSessionRepository sessionRepository;
    public final app.flow.MutableStateFlow uiState;
    public final app.flow.ReadOnlyStateFlow uiStateFlow;

    public HubLoginViewModel2(HubAuthApiService hubAuthApiService, HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor hubBlockCaptchaInteractor) {
        // A null dependency fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(hubAuthApiService, "api");
        Intrinsics.checkNotNullParameter(hubSessionRepository, "hubSessionRepository");
        Intrinsics.checkNotNullParameter(hubBlockCaptchaInteractor, "blockCaptcha");
        this.api = hubAuthApiService;
        this.sessionRepository = hubSessionRepository;
        this.blockCaptcha = hubBlockCaptchaInteractor;
        app.flow.MutableStateFlow create = StateFlowFactory.create(new HubLoginLandingUiState(false, null, null, false, null, false));
        this.uiState = create;
        this.uiStateFlow = new app.flow.ReadOnlyStateFlow(create);
    }

    public final void launch(Function1 function1) {
        // Wraps the block in a PrefetchStep bound to this ViewModel and starts it in
        // viewModelScope, so the work is cancelled when the ViewModel is cleared.
        CoroutineBuilders.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new PrefetchStep(this, function1, null), 3);
    }
}
