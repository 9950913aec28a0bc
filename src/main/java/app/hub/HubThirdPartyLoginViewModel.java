/*
 * Holds a HubLoginPasswordUiState flow for third-party login, seeded with an empty email and
 * password and every flag false or null, and wrapped for readers. launchThirdPartyLogin starts
 * each given action as a SuspendTaskContinuation on this view model's scope.
 */
package app.hub;

import androidx.lifecycle.ViewModel;

import app.tasks.SuspendTaskContinuation;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubThirdPartyLoginViewModel extends ViewModel {
    public final HubAuthApiService api;
    public final HubSessionRepository hubSessionRepository;
    public final xj.u0_2 stateFlow;
    public final xj.g0_2 state;

    public HubThirdPartyLoginViewModel(HubAuthApiService api, HubSessionRepository hubSessionRepository) {
        super();
        jj.l_2.e(api, "api");
        jj.l_2.e(hubSessionRepository, "hubSessionRepository");
        this.api = api;
        this.hubSessionRepository = hubSessionRepository;
        stateFlow = xj.l0_2.c(new HubLoginPasswordUiState("", "", false, null, false, null, false, null, false));
        state = new xj.g0_2(stateFlow);
    }

    /**
     * Each call starts a new coroutine. No handle is kept here, so earlier calls are neither
     * merged nor cancelled by this method.
     */
    public final void launchThirdPartyLogin(ij.c_2 action) {
        uj.b0_2.v(androidx.lifecycle.u0_2.g(this), null, new SuspendTaskContinuation(this, action, null), 3);
    }
}
