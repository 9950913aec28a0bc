package app.ui2;

import androidx.lifecycle.ViewModel;
import app.flows.MutableFlowState;
import app.flows.ReadOnlyFlowView;
import app.flows.StateFlowFactory;
import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;

/**
 * Holds the hub session repository and the captcha interactor. blocked exposes isBlockedState
 * read-only.
 */
public final class HubCaptchaViewModel extends ViewModel {
    public final HubSessionRepository sessionRepository;
    public final HubBlockCaptchaInteractor blockCaptchaInteractor;
    public final MutableFlowState isBlockedState;
    public final ReadOnlyFlowView blocked;

    public HubCaptchaViewModel(HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor blockCaptcha) {
        Intrinsics.checkNotNullParameter(hubSessionRepository, "hubSessionRepository");
        Intrinsics.checkNotNullParameter(blockCaptcha, "blockCaptcha");
        this.sessionRepository = hubSessionRepository;
        this.blockCaptchaInteractor = blockCaptcha;
        // The blocked state starts as false until something sets it.
        this.isBlockedState = StateFlowFactory.create(Boolean.FALSE);
        this.blocked = new ReadOnlyFlowView(this.isBlockedState);
    }
}
