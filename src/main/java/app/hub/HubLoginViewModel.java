/*
 * Keeps the login screen's state alongside an auth API service, a token store and a session
 * repository. The state starts as not saving, with no error and not finished. stateFlow is built
 * around that same state holder, and stopSaving replaces the current value with a copy that has no
 * error.
 */
package app.hub;

import androidx.lifecycle.ViewModel;
import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubAuthTokenStore;
import net.fenriria.app.auth.hub.HubSessionRepository;
import jj.l_2;
import xj.g0_2;
import xj.l0_2;
import xj.u0_2;

public final class HubLoginViewModel extends ViewModel {
    public final HubAuthApiService apiService;
    public final HubAuthTokenStore tokenStore;
    public final HubSessionRepository sessionRepository;
    public final u0_2 state;
    public final g0_2 stateFlow;

    public HubLoginViewModel(HubAuthApiService hubAuthApiService, HubAuthTokenStore hubAuthTokenStore, HubSessionRepository hubSessionRepository) {
        l_2.e(hubAuthApiService, "api");
        l_2.e(hubAuthTokenStore, "tokenStore");
        l_2.e(hubSessionRepository, "hubSessionRepository");
        this.apiService = hubAuthApiService;
        this.tokenStore = hubAuthTokenStore;
        this.sessionRepository = hubSessionRepository;
        this.state = l0_2.c(new HubLoginOnboardingUiState(false, null, false));
        this.stateFlow = new g0_2(this.state);
    }

    // Clears the error; saving and finished keep their values.
    public final void stopSaving() {
        u0_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, HubLoginOnboardingUiState.copy((HubLoginOnboardingUiState) value, false, null, 5)));
    }
}
