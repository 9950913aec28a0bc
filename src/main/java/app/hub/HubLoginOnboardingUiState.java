/*
 * Holds the login onboarding screen's state as three values: whether saving is in progress, an
 * optional error message, and whether onboarding has finished. Instances never change after
 * construction, so copy builds a new one from an existing state. HubLoginViewModel uses copy to
 * derive each new state, and equals, hashCode and toString cover all three fields.
 */
package app.hub;

import app.ui.ComposerHelper;
import jj.l_2;

public final class HubLoginOnboardingUiState {
    public final boolean saving;
    public final MessageSpec error;
    public final boolean finished;

    public HubLoginOnboardingUiState(boolean z, MessageSpec messageSpec, boolean z2) {
        this.saving = z;
        this.error = messageSpec;
        this.finished = z2;
    }

    /**
     * Each set bit in i keeps the old field: 1 for saving, 2 for error, 4 for finished. There is
     * no finished argument, so with bit 4 clear finished becomes true. For example, mask 5 keeps
     * saving and finished and takes the given error.
     */
    public static HubLoginOnboardingUiState copy(HubLoginOnboardingUiState hubLoginOnboardingUiState, boolean z, MessageSpec messageSpec, int i) {
        boolean finished = true;
        if ((i & 1) != 0) {
            z = hubLoginOnboardingUiState.saving;
        }
        if ((i & 2) != 0) {
            messageSpec = hubLoginOnboardingUiState.error;
        }
        if ((i & 4) != 0) {
            finished = hubLoginOnboardingUiState.finished;
        }
        hubLoginOnboardingUiState.getClass();
        return new HubLoginOnboardingUiState(z, messageSpec, finished);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubLoginOnboardingUiState)) {
            return false;
        }
        HubLoginOnboardingUiState hubLoginOnboardingUiState = (HubLoginOnboardingUiState) obj;
        return this.saving == hubLoginOnboardingUiState.saving && l_2.a(this.error, hubLoginOnboardingUiState.error) && this.finished == hubLoginOnboardingUiState.finished;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.saving) * 31;
        MessageSpec messageSpec = this.error;
        // A null error adds 0 before the final multiply by 31.
        return Boolean.hashCode(this.finished) + ((hashCode + (messageSpec == null ? 0 : messageSpec.hashCode())) * 31);
    }

    public final String toString() {
        return ComposerHelper.finish(")", new StringBuilder("HubLoginOnboardingUiState(saving=").append(this.saving).append(", error=").append(this.error).append(", finished="), this.finished);
    }
}
