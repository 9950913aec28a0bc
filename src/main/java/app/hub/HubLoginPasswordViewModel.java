/*
 * Sets up the state for a code-entry screen from navigation arguments, then starts a background
 * job. email, legacy and purpose are read from the SavedStateHandle, defaulting to empty, false
 * and "login"; a non-empty email is URL-decoded. The decoded email and purpose seed a
 * HubLoginCodeUiState in a state flow that is wrapped for readers. A HubLoginPasswordJob is
 * launched on this view model's scope and cancelled in onCleared.
 */
package app.hub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubLoginPasswordViewModel extends ViewModel {
    public final HubAuthApiService api;
    public final HubSessionRepository hubSessionRepository;
    public final HubBlockCaptchaInteractor blockCaptcha;
    public final boolean legacy;
    public final xj.u0_2 stateFlow;
    public final xj.g0_2 state;
    public uj.s1_2 job;

    public HubLoginPasswordViewModel(SavedStateHandle savedStateHandle, HubAuthApiService api,
            HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor blockCaptcha) {
        super();
        jj.l_2.e(savedStateHandle, "savedStateHandle");
        jj.l_2.e(api, "api");
        jj.l_2.e(hubSessionRepository, "hubSessionRepository");
        jj.l_2.e(blockCaptcha, "blockCaptcha");
        this.api = api;
        this.hubSessionRepository = hubSessionRepository;
        this.blockCaptcha = blockCaptcha;
        String email = (String) savedStateHandle.a("email");
        Object rawEmail = email;
        String decodedEmail = "";
        if (rawEmail == null) {
            email = "";
            rawEmail = email;
        }
        Boolean legacyArg = (Boolean) savedStateHandle.a("legacy");
        legacy = legacyArg != null ? legacyArg.booleanValue() : false;
        String purposeArg = (String) savedStateHandle.a("purpose");
        String purpose = purposeArg == null ? "login" : purposeArg;
        // An empty email skips decoding, so decodedEmail stays empty.
        if (email.length() != 0) {
            Object decodeResult;
            try {
                decodeResult = URLDecoder.decode(email, StandardCharsets.UTF_8.name());
            } catch (Throwable e) {
                decodeResult = com.bumptech.glide.e_2.k(e);
            }
            // Falls back to the raw argument when decoding fails.
            decodedEmail = (String) (ui.l_2.a(decodeResult) == null ? decodeResult : rawEmail);
        }
        this.stateFlow = xj.l0_2.c(new HubLoginCodeUiState(purpose, decodedEmail, "", 0, false, false, null, false, false, false, null));
        state = new xj.g0_2(this.stateFlow);
        uj.l1_2 previousJob = this.job;
        if (previousJob != null) {
            previousJob.e(null);
        }
        // The launched job is kept so that onCleared can cancel it with e(null).
        this.job = uj.b0_2.v(androidx.lifecycle.u0_2.g(this), null, new HubLoginPasswordJob(this, null), 3);
    }

    @Override
    public final void onCleared() {
        uj.l1_2 job = this.job;
        if (job != null) {
            job.e(null);
        }
    }
}
