/*
 * Holds a blocked flag for a hub captcha screen as a mutable state flow that starts false, and
 * exposes it through blocked as a read-only StateFlow. The session repository and the
 * block-captcha interactor are null-checked and kept as final fields.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubCaptchaViewModel extends ViewModel {
    public final HubSessionRepository sessionRepository;
    public final HubBlockCaptchaInteractor blockCaptchaInteractor;
    public final MutableStateFlow isBlockedState;
    public final StateFlow blocked;

    public HubCaptchaViewModel(HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor blockCaptcha) {
        Intrinsics.checkNotNullParameter(hubSessionRepository, "hubSessionRepository");
        Intrinsics.checkNotNullParameter(blockCaptcha, "blockCaptcha");
        this.sessionRepository = hubSessionRepository;
        this.blockCaptchaInteractor = blockCaptcha;
        // Only code holding isBlockedState can change the value. Collectors of blocked see each
        // change, but cannot set it.
        this.isBlockedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.blocked = FlowKt.asStateFlow(this.isBlockedState);
    }
}
